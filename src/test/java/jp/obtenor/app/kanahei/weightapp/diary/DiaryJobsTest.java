/*
 * Runs the diary features end to end in Robolectric, each test starting from the launcher intent.
 * TopActivity leads to DiaryActivity, and from there to the editor, the detail screen or the
 * album; each next screen is built from the intent the previous one started. Data is seeded as
 * Diary rows and UserData values and checked back through views, shadow dialogs and Select queries
 * on the Diary table. afterTutorial resets static state that outlives a test. Returning to a
 * screen is played as stop, then restart and resume.
 */
package jp.obtenor.app.kanahei.weightapp.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.reactiveandroid.query.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.AlbumActivity;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailActivity;
import jp.obtenor.app.kanahei.weightapp.controller.EditDiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.LockStampDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.NewAppearanceStampDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.SelectStampDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.SnsShareDialog;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.ShowedStamp;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.CalendarListViewAdapter;
import jp.obtenor.app.kanahei.weightapp.view.CalendarView;
import jp.obtenor.app.kanahei.weightapp.view.StampAdapter;
import jp.obtenor.app.kanahei.weightapp.view.StampViewPagerAdapter;

/** The diary jobs, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {

    /**
     * The Robolectric application, used for strings, colors and drawables.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void afterTutorial() {
        // First setting off and tutorial steps 0 through 6 passed, so the top screen opens with no
        // tutorial.
        UserData.saveFirstSetting(false);
        for (int i = 0; i <= 6; i++) UserData.saveTutorialPass(i);
        App.sInterstitial = null;
        App.sIsForceNotLock = false;
        // A static selection on the calendar adapter outlives a test; cleared so no day starts out
        // selected.
        CalendarListViewAdapter.sSelectedDate = null;
        // A user taps the screen, so the app runs in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void diaryListThenCalendarDayOpensDetailOrEditor() {
        // today, p15 (the 15th of last month) and p1, 14 days before p15, as ymd ints: for example
        // 20240215 - 14 = 20240201, the 1st of that month.
        Calendar today = CalendarUtil.getNowDate();
        Calendar prev = (Calendar) today.clone();
        prev.add(Calendar.MONTH, -1);
        prev.set(Calendar.DAY_OF_MONTH, 15);
        int t = CalendarUtil.toYmd(today), p15 = CalendarUtil.toYmd(prev), p1 = p15 - 14;
        // Saved out of date order; the list must show them newest first.
        new Diary(p1, 60f, 30f, -1, false, false, false, "first").save();
        new Diary(t, 50f, 20.5f, 13, true, false, true, "today").save();
        new Diary(p15, -1, -1, -1, false, true, false, "mid").save();
        // Pounds are chosen, so kilogram weights are converted on screen.
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));

        DiaryActivity diary = openDiary().get();
        layout(diary);
        ListView list = diary.findViewById(R.id.list_diary);
        assertEquals(3, list.getCount());
        View row0 = list.getChildAt(0), row1 = list.getChildAt(1), row2 = list.getChildAt(2);
        // The row's day number is the last two digits of the ymd date: 20240310 gives "10".
        assertEquals(String.valueOf(t % 100), text(row0, R.id.date));
        assertEquals(context.getString(CalendarUtil.getWeekTextResource(today)), text(row0, R.id.week));
        // 50 kg in pounds: 50 × 2.2046 ≈ 110.23, shown as "110.2". The fat percent below is not
        // converted.
        assertEquals("110.2", text(row0, R.id.ideal_weight));
        assertEquals("lb", text(row0, R.id.weight_unit));
        assertEquals("20.5", text(row0, R.id.fat_percent));
        assertEquals("today", text(row0, R.id.diary));
        // Drawables loaded from one resource share a ConstantState, so assertSame checks that the
        // row shows stamp 13's sub picture.
        assertSame(context.getDrawable(Album.getStamp(13).subPictureResource).getConstantState(),
                ((ImageView) row0.findViewById(R.id.stamp)).getDrawable().getConstantState());
        // The potty mark shows; the moon mark is INVISIBLE rather than GONE, so it keeps its
        // space.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.potty).getVisibility());
        assertEquals(View.INVISIBLE, row0.findViewById(R.id.moon).getVisibility());
        // A month header appears on the first row of each month: row 0 (this month) and row 1
        // (last month's newest) show it, and row 2, in the same month as row 1, hides it.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.calendar_month).getVisibility());
        assertEquals("mid", text(row1, R.id.diary));
        // A weight of -1 means none, shown as "--".
        assertEquals("--", text(row1, R.id.ideal_weight));
        assertEquals(View.VISIBLE, row1.findViewById(R.id.calendar_month).getVisibility());
        assertEquals("first", text(row2, R.id.diary));
        assertEquals(View.GONE, row2.findViewById(R.id.calendar_month).getVisibility());

        // The switch shows the calendar, opened on this month.
        diary.findViewById(R.id.switch_button).findViewById(R.id.right).performClick();
        idle();
        assertEquals(View.GONE, diary.findViewById(R.id.fragment_list).getVisibility());
        GridView month = thisMonth(diary, today);
        // Day d is at cell first + d - 1, where first is the weekday column of the 1st.
        int first = firstCell(today);
        View todayCell = month.getChildAt(first + today.get(Calendar.DAY_OF_MONTH) - 1);
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.stamp).getVisibility());
        assertEquals(color(R.color.calendar_today), ((ColorDrawable) todayCell.getBackground()).getColor());

        // A day without a diary: the panel opens the editor for that date.
        int emptyDay = today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        month.performItemClick(month.getChildAt(first + emptyDay - 1), first + emptyDay - 1, 0);
        idle();
        View panel = diary.findViewById(R.id.select_diary);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(String.valueOf(emptyDay), text(panel, R.id.date));
        // Fetched again after layout, because the selection rebinds the cells and the old
        // reference may be stale.
        month = thisMonth(diary, today);
        assertEquals(color(R.color.calendar_select_day),
                ((ColorDrawable) month.getChildAt(first + emptyDay - 1).getBackground()).getColor());
        panel.performClick();
        Intent edit = shadowOf(diary).getNextStartedActivity();
        assertEquals(EditDiaryActivity.class.getName(), edit.getComponent().getClassName());
        // Today's date with its day swapped for emptyDay: t 20240310 with emptyDay 1 gives
        // 20240301.
        assertEquals(t - today.get(Calendar.DAY_OF_MONTH) + emptyDay, edit.getIntExtra("editing_date", 0));

        // Today's saved diary: the panel shows it and opens its detail.
        month.performItemClick(month.getChildAt(first + today.get(Calendar.DAY_OF_MONTH) - 1),
                first + today.get(Calendar.DAY_OF_MONTH) - 1, 0);
        idle();
        assertEquals("today", text(panel, R.id.diary));
        panel.performClick();
        Intent detail = shadowOf(diary).getNextStartedActivity();
        assertEquals(DiaryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(t, detail.getIntExtra("show_date", 0));

        // Back to the list: the panel goes with the calendar.
        diary.findViewById(R.id.switch_button).findViewById(R.id.left).performClick();
        idle();
        assertEquals(View.VISIBLE, diary.findViewById(R.id.fragment_list).getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void editorLoadsChosenDateSavesOneRowPerDateAndAsksBeforeLeaving() {
        // The 10th of last month, so the editor has to move away from today to load it.
        Calendar other = CalendarUtil.getNowDate();
        other.add(Calendar.MONTH, -1);
        other.set(Calendar.DAY_OF_MONTH, 10);
        int date = CalendarUtil.toYmd(other);
        new Diary(date, 50f, 20f, 5, true, false, false, "old").save();
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));

        ActivityController<DiaryActivity> diary = openDiary();
        // The editor opens on today, which has no diary, so its text is empty.
        EditDiaryActivity editor = openEditor(diary);
        assertEquals(CalendarUtil.formatCalendarOutput(CalendarUtil.getNowDate(), R.string.common_date_4),
                text(editor, R.id.calendar));
        assertEquals("", text(editor, R.id.diary));

        // Another date: its diary loads, the weight in pounds.
        editor.findViewById(R.id.calendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(other.get(Calendar.YEAR), other.get(Calendar.MONTH), 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(CalendarUtil.formatCalendarOutput(other, R.string.common_date_4), text(editor, R.id.calendar));
        assertEquals("old", text(editor, R.id.diary));
        // The stored 50 kg is shown as 110.2 lb, and potty_off is GONE because the saved diary has
        // potty set.
        assertEquals("110.2", text(editor, R.id.weight));
        assertEquals("lb", text(editor, R.id.weight_unit));
        assertEquals(View.GONE, editor.findViewById(R.id.potty_off).getVisibility());

        // 121.3 lb is stored in kilograms: 121.3 / 2.2046 ≈ 55.02.
        type(editor, R.id.weight, "121.3");
        // A fat percent of 150 is expected back as 100.
        type(editor, R.id.fat_percent, "150");
        type(editor, R.id.diary, "new");
        editor.findViewById(R.id.moon).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.moon_off).getVisibility());
        // Complete saves and finishes at once, without idling.
        editor.findViewById(R.id.complete).performClick();
        assertTrue(editor.isFinishing());
        List<Diary> rows = Select.from(Diary.class).fetch();
        // One row only: saving over an existing date replaces that date's row instead of adding
        // another.
        assertEquals(1, rows.size());
        Diary row = rows.get(0);
        assertEquals(date, row.date);
        assertEquals(55.02f, row.weight, 0.01f);
        assertEquals(100f, row.fat_percent, 0f);
        assertEquals("new", row.text);
        // The stamp and the potty flag come from the old diary; the moon flag comes from the tap
        // above.
        assertEquals(5, row.stamp_id);
        assertTrue(row.isPotty && row.isMoon && !row.isHeart);

        // Back asks first, and leaving saves nothing.
        diary.restart().resume();
        idle();
        EditDiaryActivity second = openEditor(diary);
        type(second, R.id.diary, "unsaved");
        // Back with unsaved text asks first instead of finishing.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(second.isFinishing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.alert_edit_continue), shadowOf(ask).getMessage().toString());
        // Leaving through the positive button finishes the editor, and the row count stays 1, so
        // "unsaved" was not written.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(second.isFinishing());
        assertEquals(1, Select.from(Diary.class).count());
    }

    @Test
    public void stampPickerTabsPagesLockedAndChosenStamps() {
        EditDiaryActivity editor = openEditor(openDiary());
        // The stamp slot opens SelectStampDialog as the editor's first support fragment.
        editor.findViewById(R.id.stamp).performClick();
        idle();
        SelectStampDialog picker = (SelectStampDialog) editor.getSupportFragmentManager().getFragments().get(0);
        View view = picker.getView();
        // The usagi_pisuke tab is selected at first, with three pages and three dots.
        assertEquals(View.VISIBLE, view.findViewById(R.id.usagi_pisuke_on).getVisibility());
        assertEquals(3, ((ViewPager) view.findViewById(R.id.usagi_pisuke_pager)).getAdapter().getCount());
        ViewGroup dots = view.findViewById(R.id.indicator_area);
        assertEquals(3, dots.getChildCount());
        ((ViewPager) view.findViewById(R.id.usagi_pisuke_pager)).setCurrentItem(1);
        assertSame(context.getDrawable(R.drawable.indicator_black).getConstantState(),
                ((ImageView) dots.getChildAt(1)).getDrawable().getConstantState());
        assertSame(context.getDrawable(R.drawable.indicator_gray).getConstantState(),
                ((ImageView) dots.getChildAt(0)).getDrawable().getConstantState());

        // The share stamp opens the share dialog.
        tapStamp(picker, 7);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SnsShareDialog);

        // Dropping the pages, as a tab does first, leaves none of the three behind.
        ViewPager pager = view.findViewById(R.id.usagi_pisuke_pager);
        ((StampViewPagerAdapter) pager.getAdapter()).destroyAllItem(pager);
        idle();
        assertTrue(picker.getChildFragmentManager().getFragments().isEmpty());

        // The pisuke tab has two pages and two dots.
        view.findViewById(R.id.pisuke).performClick();
        idle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.pisuke_on).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.usagi_pisuke_on).getVisibility());
        assertEquals(2, ((ViewPager) view.findViewById(R.id.usagi_pisuke_pager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) view.findViewById(R.id.indicator_area)).getChildCount());

        // A locked stamp is covered and opens the lock dialog.
        View locked = tapStamp(picker, 13);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.unknown).getVisibility());
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock instanceof LockStampDialog);
        // android.R.id.content is the dialog's content root, used to look up the title.
        assertEquals(context.getString(Album.getStamp(13).titleResource), text(lock.findViewById(android.R.id.content), R.id.title));

        // An unlocked stamp is chosen and handed to the editor.
        tapStamp(picker, 5);
        view.findViewById(R.id.decision).performClick();
        idle();
        assertFalse(picker.isAdded());
        editor.findViewById(R.id.complete).performClick();
        assertEquals(5, Select.from(Diary.class).fetchSingle().stamp_id);
    }

    @Test
    public void thirdDiaryWithTextUnlocksStamp13AndItsButtonOpensTheAlbum() {
        // Two diaries with text; the third has a weight but empty text and does not count, so
        // stamp 13 is not shown yet.
        new Diary(20200101, -1, -1, -1, false, false, false, "one").save();
        new Diary(20200102, -1, -1, -1, false, false, false, "two").save();
        // A diary without text does not count.
        new Diary(20200103, 50f, -1, -1, false, false, false, "").save();
        ActivityController<DiaryActivity> diary = openDiary();
        assertFalse(ShowedStamp.isStampShowed(13));

        // Saving a third diary with text and returning to the list makes stamp 13 shown.
        EditDiaryActivity editor = openEditor(diary);
        type(editor, R.id.diary, "three");
        editor.findViewById(R.id.complete).performClick();
        diary.restart().resume();
        idle();
        assertTrue(ShowedStamp.isStampShowed(13));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The unlock is announced with NewAppearanceStampDialog; its button closes the dialog and
        // starts the album.
        assertTrue(shown instanceof NewAppearanceStampDialog && shown.isShowing());
        shown.findViewById(R.id.button).performClick();
        idle();
        assertFalse(shown.isShowing());
        assertEquals(AlbumActivity.class.getName(),
                shadowOf(diary.get()).getNextStartedActivity().getComponent().getClassName());

        // Announced once only.
        int dialogs = ShadowDialog.getShownDialogs().size();
        diary.pause().stop().restart().resume();
        idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void recycledRowsAndMonthsShowTheirOwnDiaries() {
        // Thirty diaries three days apart, newest first: 20200330 .. 20200103, the last one stamped.
        Calendar day = CalendarUtil.toCalendar(20200330);
        for (int i = 0; i < 30; i++) {
            new Diary(CalendarUtil.toYmd(day), -1, -1, i == 29 ? 2 : -1, i == 29, false, false, "d" + i).save();
            day.add(Calendar.DATE, -3);
        }
        DiaryActivity diary = openDiary().get();
        layout(diary);
        // Scrolled as a finger does, so rows leaving the screen are reused for new ones.
        ListView list = diary.findViewById(R.id.list_diary);
        // Scrolls by 300 px and lays out after each step, at most 30 steps, until row 29 is
        // visible; every visible row is checked each time.
        for (int step = 0; step < 30 && list.getLastVisiblePosition() < 29; step++) {
            list.scrollListBy(300);
            layout(diary);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row's list position is the first visible position plus its child index.
                int position = list.getFirstVisiblePosition() + i;
                assertEquals("d" + position, text(row, R.id.diary));
                // Rows 20 .. 29 are January's, under a header on row 20 (20200130).
                assertEquals(position % 10 == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.calendar_month).getVisibility());
                // Only row 29 has potty, so a reused row must not carry the mark to another row.
                assertEquals(position == 29 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.potty).getVisibility());
            }
        }
        assertEquals(29, list.getLastVisiblePosition());

        // The calendar, flung to April 2020, is scrolled back to January: months reuse their views.
        diary.findViewById(R.id.switch_button).findViewById(R.id.right).performClick();
        idle();
        layout(diary);
        ListView calendars = diary.findViewById(R.id.calendar);
        // The existing comment above says what this position shows.
        calendars.setSelection(8 * 12 + 3);
        layout(diary);
        Calendar january = CalendarUtil.toCalendar(20200101);
        // Scrolls back up by 300 px per step, at most 30 steps, until the first visible position
        // is no later than 8 * 12.
        for (int step = 0; step < 30 && calendars.getFirstVisiblePosition() > 8 * 12; step++) {
            calendars.scrollListBy(-300);
            layout(diary);
        }
        GridView month = thisMonth(diary, january);
        int first = firstCell(january);
        // January 2020 starts on a Wednesday, so first is 3 and day 3 sits at cell 5. Only that
        // day has a stamped diary, so each cell must show its own date and no stamp from another
        // month.
        for (int d = 1; d <= 31; d++) {
            View cell = month.getChildAt(first + d - 1);
            assertEquals(String.valueOf(d), text(cell, R.id.date));
            assertEquals(d == 3 ? View.VISIBLE : View.INVISIBLE, cell.findViewById(R.id.stamp).getVisibility());
        }
    }

    @Test
    public void detailStampOpensEditorWithPickerAndSavesTheStampOnThatDate() {
        // One diary with no stamp, so choosing a stamp later must update this row.
        new Diary(20200110, 50f, -1, -1, false, false, false, "old").save();
        DiaryActivity diary = openDiary().get();
        layout(diary);
        ListView list = diary.findViewById(R.id.list_diary);
        // Row 0 is the only diary; tapping it opens its detail screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        DiaryDetailActivity detail = next(diary, DiaryDetailActivity.class).get();
        layout(detail);
        // The detail's stamp slot starts the editor on that diary's date, with the stamp picker
        // already open, so no tap on the stamp slot is needed.
        detail.findViewById(R.id.stamp).performClick();
        EditDiaryActivity editor = next(detail, EditDiaryActivity.class).get();
        assertEquals("2020/1/10", text(editor, R.id.calendar));

        SelectStampDialog picker = (SelectStampDialog) editor.getSupportFragmentManager().getFragments().get(0);
        // After stamp 2 is chosen and saved there is still one row: same date, new stamp, and the
        // old text kept.
        tapStamp(picker, 2);
        picker.getView().findViewById(R.id.decision).performClick();
        idle();
        editor.findViewById(R.id.complete).performClick();
        Diary row = Select.from(Diary.class).fetchSingle();
        assertEquals(1, Select.from(Diary.class).count());
        assertEquals(20200110, row.date);
        assertEquals(2, row.stamp_id);
        assertEquals("old", row.text);
    }

    @Test
    public void albumStampWritesTodaysDiaryWithThatStamp() {
        TopActivity top = launch();
        top.findViewById(R.id.stamp).performClick();
        AlbumActivity album = next(top, AlbumActivity.class).get();
        layout(album);
        // The album's first page fragment; its stamp_numbers argument lists the stamps on that
        // page, and the test takes cell 0 to show the first of them.
        Fragment page = album.getSupportFragmentManager().getFragments().get(0);
        int stampNo = page.getArguments().getIntegerArrayList("stamp_numbers").get(0);
        GridView grid = page.getView().findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Today has no diary, so the detail button starts the editor directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        EditDiaryActivity editor = next(album, EditDiaryActivity.class).get();
        editor.findViewById(R.id.complete).performClick();
        Diary row = Select.from(Diary.class).fetchSingle();
        assertEquals(CalendarUtil.toYmd(CalendarUtil.getNowDate()), row.date);
        assertEquals(stampNo, row.stamp_id);
    }

    @Test
    public void leavingTheEditorAtTheThirdCountWaitsForALoadedAd() {
        // The stored count of completed diary records is preset to 3 before the editor opens.
        UserData.saveCompleteTimes(UserData.DIARY_RECORD_COMPLETE_TIMES, 3);
        EditDiaryActivity editor = openEditor(openDiary());
        idle();
        // Cleared after the editor opened, so no interstitial is loaded at the first leave, which
        // then finishes once the looper idles.
        App.sInterstitial = null;
        // Only the key-up half of back is sent; the editor's confirmation appears on it.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());

        // Here the interstitial is not cleared after opening: the editor is not finishing right
        // after the confirm, finishes only after idling, and the stored count is 1 again.
        editor = openEditor(openDiary());
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(editor.isFinishing());
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(1, UserData.getCompleteTimes(UserData.DIARY_RECORD_COMPLETE_TIMES));
    }

    // --- helpers ---

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start: the launcher intent. */
    static TopActivity launch() {
        // Fails at once if the launcher intent names some class other than TopActivity.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TopActivity.class.getName(), launch.getComponent().getClassName());
        TopActivity top = Robolectric.buildActivity(TopActivity.class, launch).setup().get();
        idle();
        return top;
    }

    static ActivityController<DiaryActivity> openDiary() {
        TopActivity top = launch();
        top.findViewById(R.id.diary).performClick();
        return next(top, DiaryActivity.class);
    }

    /**
     * Takes the intent the given screen started last, checks its class and builds that activity
     * through setup.
     */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Opens the editor with the diary screen's write button. */
    static EditDiaryActivity openEditor(ActivityController<DiaryActivity> diary) {
        // Builds the editor and then pauses and stops the diary screen, as when it goes to the
        // background, so tests can restart and resume it later.
        diary.get().findViewById(R.id.edit_diary).performClick();
        EditDiaryActivity editor = next(diary.get(), EditDiaryActivity.class).get();
        diary.pause().stop();
        return editor;
    }

    /** Types one key at a time, as the input filters expect. */
    static void type(EditDiaryActivity editor, int id, String keys) {
        // Clears the field and then appends one character at a time, so each character passes the
        // input filters as a single key: "121.3" is five appends.
        EditText field = editor.findViewById(id);
        field.getText().clear();
        for (char key : keys.toCharArray()) field.getText().append(String.valueOf(key));
    }

    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /**
     * Measures at exactly 1080 by 1920 and lays out; unlike AlbumTest's layout it does not idle
     * afterwards.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    int color(int id) {
        return context.getColor(id);
    }

    /** The grid of the given month in the calendar list, laid out. */
    GridView thisMonth(Activity activity, Calendar date) {
        // Laid out first so the calendar list has its visible months as children; only those are
        // searched, so the wanted month must be on screen.
        layout(activity);
        ListView calendars = activity.findViewById(R.id.calendar);
        String title = CalendarUtil.formatCalendarOutput(date, R.string.common_date_2);
        for (int i = 0; i < calendars.getChildCount(); i++) {
            CalendarView view = (CalendarView) calendars.getChildAt(i);
            // Months are matched on their header text, formatted from the date with common_date_2.
            if (title.equals(text(view, R.id.calendar_month))) {
                // The grid of days is the first child of the month's days container.
                return (GridView) ((ViewGroup) view.findViewById(R.id.days)).getChildAt(0);
            }
        }
        throw new AssertionError("month not shown: " + title);
    }

    static int firstCell(Calendar date) {
        Calendar first = (Calendar) date.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so the result is the 0-based column of the 1st:
        // Wednesday (4) gives 3.
        return first.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Lays out the picker, taps the stamp's cell on its page, and returns the cell. */
    View tapStamp(SelectStampDialog picker, int stampNo) {
        // The dialog's window is laid out so the page grids have child cells.
        layout(picker.getDialog().getWindow().getDecorView());
        for (Fragment page : picker.getChildFragmentManager().getFragments()) {
            List<Integer> numbers = page.getArguments().getIntegerArrayList("stamp_numbers");
            // Skips pages whose view has not been created and pages that do not hold the stamp.
            if (page.getView() == null || !numbers.contains(stampNo)) continue;
            GridView grid = page.getView().findViewById(R.id.gridview);
            // A picker page has nine cells; StampAdapter.getPositionVertical maps each cell to an
            // index in the page's number list, and the cell whose index matches the stamp is
            // tapped.
            for (int cell = 0; cell < 9; cell++) {
                if (StampAdapter.getPositionVertical(cell) == numbers.indexOf(stampNo)) {
                    View view = grid.getChildAt(cell);
                    grid.performItemClick(view, cell, 0);
                    idle();
                    return view;
                }
            }
        }
        throw new AssertionError("stamp not on a page: " + stampNo);
    }
}
