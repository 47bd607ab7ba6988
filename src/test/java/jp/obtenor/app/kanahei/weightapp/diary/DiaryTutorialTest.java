/*
 * Walks the diary tutorial end to end under Robolectric. It starts with the three-page
 * introduction dialog on the first diary open, then follows a chain of coach-mark dialogs across
 * the diary list, detail and editor screens. It checks that each step is recorded in UserData and
 * that none reappears. DiaryFlow.prepare(true) is used where the tutorial must appear, and
 * DiaryFlow opens screens and follows started intents to the next activity. The helpers only and
 * dismissCoachMark find the single added dialog fragment of a type, check which layout a coach
 * mark shows and tap it away. They then idle so the next dialog is in place before the following
 * check.
 */
package jp.obtenor.app.kanahei.weightapp.diary;

import static jp.obtenor.app.kanahei.weightapp.diary.DiaryFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.reactiveandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailActivity;
import jp.obtenor.app.kanahei.weightapp.controller.EditDiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.CoachMarkDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.SelectStampDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.SelectStampFragment;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.TutorialDialog;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

/** Job 8: the diary introduction on the first open of the diary, then its coach marks. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTutorialTest {

    /**
     * Titles of the introduction pages in the order they must appear; passIntroduction finds each
     * page by its title and not by child index.
     */
    private static final int[] TITLES = {R.string.tutorial_dialog_title_1, R.string.tutorial_dialog_title_2, R.string.tutorial_dialog_title_3};

    @Test
    public void introductionPagesThenCoachMarksThroughTheDiaryScreensEachSavedOnce() {
        DiaryFlow.prepare(true);
        DiaryActivity diaryActivity = DiaryFlow.openDiary();

        passIntroduction(diaryActivity);

        // the list's coach mark leads to the detail of today's diary, saved for it
        dismissCoachMark(diaryActivity, R.layout.tutorial_diary_list);
        // Step 0 counts as passed once the list's coach mark is dismissed.
        assertFalse(UserData.isTutorialNotPass(0));
        // No diary existed for today beforehand, so exactly one row dated today must now exist,
        // created for the detail screen to show.
        assertEquals(1, Select.from(Diary.class).where("date = ?", CalendarUtil.toYmd(CalendarUtil.getNowDate())).count());
        ActivityController<DiaryDetailActivity> detailController = DiaryFlow.nextController(diaryActivity, DiaryDetailActivity.class);
        DiaryDetailActivity detail = detailController.get();

        // the detail's coach mark opens the editor, whose marks lead through the stamp picker
        dismissCoachMark(detail, R.layout.tutorial_diary_detail);
        // The detail is paused and stopped while the editor runs, so the later restart mirrors
        // returning to it.
        detailController.pause().stop();
        EditDiaryActivity edit = DiaryFlow.next(detail, EditDiaryActivity.class);
        dismissCoachMark(edit, R.layout.tutorial_edit_diary);
        // After the editor's coach mark, the stamp picker is the first support fragment, and the
        // grid on its first page holds the stamps.
        SelectStampDialog picker = (SelectStampDialog) edit.getSupportFragmentManager().getFragments().get(0);
        SelectStampFragment firstPage = (SelectStampFragment) picker.getChildFragmentManager().getFragments().get(0);
        GridView stamps = firstPage.getView().findViewById(R.id.gridview);
        // Selects the first stamp and confirms it with the decision button; the editor's next two
        // coach marks follow from this.
        stamps.performItemClick(stamps.getChildAt(0), 0, 0);
        picker.getView().findViewById(R.id.decision).performClick();
        idle();
        dismissCoachMark(edit, R.layout.tutorial_edit_diary2);
        dismissCoachMark(edit, R.layout.tutorial_edit_diary3);
        edit.findViewById(R.id.complete).performClick();
        idle();
        // Completing finishes the editor, so the detail can be brought back.
        assertTrue(edit.isFinishing());

        // back on the detail: the saved diary's marks
        detailController.restart().start().resume();
        idle();
        // Layout names are used exactly as they stand in the resources.
        dismissCoachMark(detail, R.layout.tutorial_complete_inputl);
        dismissCoachMark(detail, R.layout.tutorial_detai_diary2);
        // All seven tutorial steps, 0 through 6, must be recorded as passed.
        for (int step = 0; step <= 6; step++) {
            assertFalse("step " + step, UserData.isTutorialNotPass(step));
        }

        // not shown again
        DiaryActivity again = DiaryFlow.openDiary();
        assertNoneShown(again);
        detail = DiaryFlow.openDetail(again, 0);
        assertNoneShown(detail);
        detail.findViewById(R.id.edit_diary).performClick();
        idle();
        // The first item of the alert raised by edit_diary leads to the editor, as the next check
        // expects.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertNoneShown(DiaryFlow.next(detail, EditDiaryActivity.class));
    }

    @Test
    public void todaysDiaryIfWrittenIsTheOneTheIntroductionOpens() {
        DiaryFlow.prepare(true);
        // Today's diary is written first, so the introduction must open that diary and not create
        // another.
        DiaryFlow.diary(CalendarUtil.toYmd(CalendarUtil.getNowDate()), -1, "today");
        DiaryActivity diaryActivity = DiaryFlow.openDiary();
        passIntroduction(diaryActivity);
        dismissCoachMark(diaryActivity, R.layout.tutorial_diary_list);
        DiaryDetailActivity detail = DiaryFlow.next(diaryActivity, DiaryDetailActivity.class);
        // A count of 1 confirms that no second diary was created.
        assertEquals(1, Select.from(Diary.class).count());
        assertEquals("today", ((TextView) DiaryFlow.shownPage(detail).findViewById(R.id.diary)).getText().toString());
    }

    /** The introduction: three pages, each with a next button; the last one closes it. */
    private static void passIntroduction(DiaryActivity diaryActivity) {
        TutorialDialog introduction = only(diaryActivity, TutorialDialog.class);
        ViewPager pager = introduction.getView().findViewById(R.id.viewpager);
        for (int page = 0; page < TITLES.length; page++) {
            assertEquals(page, pager.getCurrentItem());
            page(pager, diaryActivity.getString(TITLES[page])).findViewById(R.id.button).performClick();
            idle();
        }
        // The last page's button removes the dialog, so it is no longer added.
        assertFalse(introduction.isAdded());
    }

    private static void assertNoneShown(Activity activity) {
        // Only the platform fragment manager is searched, which is where both tutorial dialog
        // types are found.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            assertFalse(fragment.toString(), fragment instanceof TutorialDialog || fragment instanceof CoachMarkDialog);
        }
    }

    /** The one dialog of the type the screen shows. */
    private static <T extends Fragment> T only(Activity activity, Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            // Fragments that are not added, such as ones already removed, are skipped.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                // A second match fails here because found is no longer null.
                assertEquals("two shown", null, found);
                found = type.cast(fragment);
            }
        }
        assertNotNull("no " + type.getSimpleName() + " on " + activity.getClass().getSimpleName(), found);
        return found;
    }

    /** Checks the coach mark shown is the given layout and taps it away. */
    private static void dismissCoachMark(Activity activity, int layout) {
        CoachMarkDialog mark = only(activity, CoachMarkDialog.class);
        // Entry names are compared instead of raw ids, so a mismatch reports readable layout
        // names.
        assertEquals(activity.getResources().getResourceEntryName(layout),
                activity.getResources().getResourceEntryName(mark.getArguments().getInt("resourceId")));
        assertTrue(mark.getDialog().isShowing());
        // Equal widths show that the mark covers the full width of the window's decor view.
        assertEquals("a coach mark spans the screen", activity.getWindow().getDecorView().getWidth(), mark.getView().getWidth());
        // Tapping the mark's view dismisses it, and idle lets the next dialog appear.
        mark.getView().performClick();
        idle();
    }

    /** The introduction's page with the given title. */
    private static View page(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Matching by title finds the right page whatever order the pager holds its children
            // in.
            if (title.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) return page;
        }
        throw new AssertionError("no page " + title);
    }
}
