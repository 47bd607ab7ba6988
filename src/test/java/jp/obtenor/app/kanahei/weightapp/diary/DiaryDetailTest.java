/*
 * Checks the diary detail screen from a row of the diary list. Three diaries are saved out of date
 * order. Tapping the list's first row (the newest) opens a pager ordered oldest first on that
 * date. The arrow buttons move between pages and stop at the ends. The menu's first item edits the
 * shown date and its second, once confirmed, deletes that diary and closes the screen.
 */
package jp.obtenor.app.kanahei.weightapp.diary;

import static jp.obtenor.app.kanahei.weightapp.diary.DiaryFlow.diary;
import static jp.obtenor.app.kanahei.weightapp.diary.DiaryFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.reactiveandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailActivity;
import jp.obtenor.app.kanahei.weightapp.controller.EditDiaryActivity;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

/** Job 5: the diary's detail screen, opened from a row of the diary list. */
@RunWith(RobolectricTestRunner.class)
public class DiaryDetailTest {

    @Test
    public void pagesOldestFirstOpenedOnTheRowsDateWithArrowsEditAndDelete() {
        // false: the diary introduction is also marked as passed.
        DiaryFlow.prepare(false);
        // Saved out of date order, so the page order can only come from the dates.
        diary(20240110, -1, "third");
        diary(20240101, -1, "first");
        diary(20240105, -1, "second");

        DiaryActivity diaryActivity = DiaryFlow.openDiary();
        // the list shows newest first: row 0 is 2024/1/10, the last page
        DiaryDetailActivity detail = DiaryFlow.openDetail(diaryActivity, 0);
        // The tapped row's date reaches the detail screen as show_date.
        assertEquals(20240110, detail.getIntent().getIntExtra("show_date", 0));

        ViewPager pager = detail.findViewById(R.id.detail_diary);
        // Three pages, oldest first, so 20240110 is the last one, at index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("third", shownText(detail, R.id.diary));
        assertEquals("2024/1/10", shownText(detail, R.id.calendar));

        // Right on the last page leaves the index at 2.
        detail.findViewById(R.id.arrow_right).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        detail.findViewById(R.id.arrow_left).performClick();
        idle();
        assertEquals("second", shownText(detail, R.id.diary));
        detail.findViewById(R.id.arrow_left).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("first", shownText(detail, R.id.diary));

        // menu: edit opens the editor on the shown page's date
        detail.findViewById(R.id.edit_diary).performClick();
        idle();
        // Item 0 is edit; after two left moves the shown page is 20240101, so that date becomes
        // editing_date.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditDiaryActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(20240101, edit.getIntExtra("editing_date", -1));

        // menu: delete, confirmed, removes the shown diary and closes
        detail.findViewById(R.id.arrow_right).performClick();
        idle();
        detail.findViewById(R.id.edit_diary).performClick();
        idle();
        // One right move shows 20240105, and menu item 1 asks before deleting; the positive button
        // confirms.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the shown date's row is removed: 2 rows remain and none for 20240105.
        assertEquals(2, Select.from(Diary.class).count());
        assertEquals(0, Select.from(Diary.class).where("date = ?", 20240105).count());
        assertTrue(detail.isFinishing());
    }

    /**
     * Reads the page the pager shows, not just any page, because pages beside it also have views.
     */
    private static String shownText(DiaryDetailActivity detail, int id) {
        return ((TextView) DiaryFlow.shownPage(detail).findViewById(id)).getText().toString();
    }
}
