/*
 * Drives the record flow with real clicks: TopActivity's button opens the weight keypad, which
 * opens the fat keypad, and the results are then handed back by hand, since Robolectric only
 * records them, until TopActivity shows RecordResultFragment. The tests check the Diary row saved
 * for today, the pound-to-kilogram conversion and its cap, the difference from the last record,
 * the BMI, the comment and stamp chosen, and where each button leads. openWeightRecord must run
 * first in every test, because it sets the top and toWeight fields that the result helpers use.
 */
package jp.obtenor.app.kanahei.weightapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.reactiveandroid.query.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import jp.obtenor.app.kanahei.weightapp.controller.FatRateRecordActivity;
import jp.obtenor.app.kanahei.weightapp.controller.GraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.RecordResultFragment;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.controller.UsefulToolFragment;
import jp.obtenor.app.kanahei.weightapp.controller.WeightRecordActivity;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.PersonalData;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.model.Unit;

/**
 * Recording today's weight and body fat from TopActivity, and the result dialog it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordWeightTest {

    /**
     * Both are set by openWeightRecord; returnResults and showResultFromTop reply to this activity
     * with this intent.
     */
    private TopActivity top;
    private Intent toWeight;

    @Before
    public void setUp() {
        // App's fields are static and UserData is saved state, so both are put into one known
        // state before each test; a null interstitial makes App.isShowInterstitial return false.
        UserData.saveFirstSetting(false);
        UserData.savePassCode("");
        App.sInterstitial = null;
        App.sIsForceNotLock = false;
    }

    @Test
    public void kgWeightAndFatAreSavedAndResultShown() {
        WeightRecordActivity weight = openWeightRecord();
        assertEquals("kg", text(weight, R.id.unit));
        // Three digits without the period key give 60.5: the last digit lands after the decimal
        // point.
        press(weight, R.id.key_6, R.id.key_0, R.id.key_5);
        assertEquals("60.5", text(weight, R.id.value));

        Intent toFat = clickAndNext(weight, R.id.complete, FatRateRecordActivity.class);
        // The weight reaches the fat screen as a string extra in kilograms.
        assertEquals("60.5", toFat.getStringExtra("weight"));
        FatRateRecordActivity fat = Robolectric.buildActivity(FatRateRecordActivity.class, toFat).setup().get();
        press(fat, R.id.key_2, R.id.key_0, R.id.key_5);
        assertEquals("20.5", text(fat, R.id.value));
        click(fat, R.id.complete);

        Diary today = Diary.getTodayDiary();
        assertEquals(60.5f, today.weight, 0.001f);
        assertEquals(20.5f, today.fat_percent, 0.001f);
        // -1 means no stamp; a missing weight or fat is stored as -1 too, as the later tests show.
        assertEquals(-1, today.stamp_id);

        RecordResultFragment result = returnResults(weight, toFat, fat);
        assertEquals("60.5", text(result, R.id.result_weight));
        assertEquals("20.5", text(result, R.id.result_fat_percent));
        // No earlier record exists, so no difference is shown.
        assertEquals(View.GONE, result.getView().findViewById(R.id.result_weight_difference).getVisibility());
        assertEquals(top.getString(R.string.result_title_soso), text(result, R.id.result_comment_text_view));
    }

    @Test
    public void poundWeightIsStoredAsKgAndSkipKeepsTodaysStampAndText() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));
        // A row for today already holds stamp 7, the isPotty flag and a text, to check that
        // recording updates this row rather than replacing it.
        new Diary(todayInt(), -1, -1, 7, true, false, false, "hello").save();

        WeightRecordActivity weight = openWeightRecord();
        assertEquals("lb", text(weight, R.id.unit));
        assertEquals(View.GONE, weight.findViewById(R.id.hint).getVisibility());
        // Clear erases the 9, and the explicit period gives 132.5.
        press(weight, R.id.key_9, R.id.key_clear, R.id.key_1, R.id.key_3, R.id.key_2, R.id.key_period, R.id.key_5);
        assertEquals("132.5", text(weight, R.id.value));

        Intent toFat = clickAndNext(weight, R.id.complete, FatRateRecordActivity.class);
        // 132.5 lb × 0.45359237 kg/lb ≈ 60.10 kg.
        assertEquals(60.1f, Float.parseFloat(toFat.getStringExtra("weight")), 0.01f);
        FatRateRecordActivity fat = Robolectric.buildActivity(FatRateRecordActivity.class, toFat).setup().get();
        press(fat, R.id.key_6, R.id.key_5);
        assertEquals("6.5", text(fat, R.id.value));
        // Skip records no fat even though 6.5 was typed, hence -1 below.
        click(fat, R.id.skip);

        // One row in total proves the existing row was updated and no second one was inserted.
        assertEquals(1, Select.from(Diary.class).count());
        Diary today = Diary.getTodayDiary();
        assertEquals(60.1f, today.weight, 0.01f);
        assertEquals(-1f, today.fat_percent, 0f);
        assertEquals(7, today.stamp_id);
        assertTrue(today.isPotty);
        assertEquals("hello", today.text);

        RecordResultFragment result = returnResults(weight, toFat, fat);
        // Shown in pounds again; --.- stands for a missing value.
        assertEquals("132.5", text(result, R.id.result_weight));
        assertEquals("lb", text(result, R.id.result_weight_unit));
        assertEquals("--.-", text(result, R.id.result_fat_percent));
        assertEquals(View.GONE, result.getView().findViewById(R.id.result_fat_percent_past).getVisibility());
    }

    @Test
    public void poundEntryIsCappedAt1000Kg() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));
        WeightRecordActivity weight = openWeightRecord();
        press(weight, R.id.key_9, R.id.key_9, R.id.key_9, R.id.key_9, R.id.key_9);
        // Five nines display as 9999.9 lb, about 4536 kg, which the handoff caps at 1000.0 kg.
        assertEquals("9999.9", text(weight, R.id.value));
        Intent toFat = clickAndNext(weight, R.id.complete, FatRateRecordActivity.class);
        assertEquals("1000.0", toFat.getStringExtra("weight"));
    }

    @Test
    public void emptyEntryRecordsNoWeight() {
        // Personal data with a 160 cm height is on file, so the --.- BMI below comes only from
        // today's missing weight.
        UserData.savePersonalData(new PersonalData(PersonalData.Gender.WOMAN, 30, 160f, 60f));
        WeightRecordActivity weight = openWeightRecord();
        // The period alone leaves no number, so nothing counts as a weight.
        press(weight, R.id.key_period);
        Intent toFat = clickAndNext(weight, R.id.complete, FatRateRecordActivity.class);
        FatRateRecordActivity fat = Robolectric.buildActivity(FatRateRecordActivity.class, toFat).setup().get();
        click(fat, R.id.complete);

        Diary today = Diary.getTodayDiary();
        assertEquals(-1f, today.weight, 0f);
        assertEquals(-1f, today.fat_percent, 0f);

        RecordResultFragment result = returnResults(weight, toFat, fat);
        assertEquals("--.-", text(result, R.id.result_weight));
        assertEquals("--.-", text(result, R.id.result_bmi));
        assertEquals(View.GONE, result.getView().findViewById(R.id.result_weight_difference).getVisibility());
    }

    @Test
    public void resultShowsDropFatDifferenceAndBmiAndOpensGraph() {
        // Two days ago has both values, yesterday only fat (weight -1), and today both.
        new Diary(daysAgo(2), 60.0f, 21.0f, -1, false, false, false, "").save();
        new Diary(daysAgo(1), -1, 30.0f, -1, false, false, false, "").save();
        new Diary(todayInt(), 59.5f, 20.0f, -1, false, false, false, "").save();
        UserData.savePersonalData(new PersonalData(PersonalData.Gender.WOMAN, 30, 160f, 60f));

        RecordResultFragment result = showResultFromTop();
        assertEquals("59.5", text(result, R.id.result_weight));
        // 59.5 − 60.0 = −0.5: yesterday has no weight, so the comparison reaches back to two days
        // ago.
        assertEquals("(-0.5kg from last time)", text(result, R.id.result_weight_difference));
        // 20.0 − 21.0 = −1.0: fat is compared with that same earlier row, not with yesterday's
        // 30.0.
        assertEquals("(-1.0% from last time)", text(result, R.id.result_fat_percent_past));
        // 59.5 / 1.60² = 59.5 / 2.56 ≈ 23.24, shown as 23.2.
        assertEquals("23.2", text(result, R.id.result_bmi));
        // A height is on file, so the button offering personal settings stays hidden.
        assertEquals(View.GONE, result.getView().findViewById(R.id.setting_button).getVisibility());
        assertEquals(top.getString(R.string.result_title_good), text(result, R.id.result_comment_text_view));
        assertStamp(result, Stamp.ShowCondition.DOWN);

        // Opening the graph also closes the dialog.
        click(result.getView(), R.id.show_graph);
        assertFalse(result.isAdded());
        assertEquals(GraphActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smallRiseIsKeepLargeRiseIsUpAndNoHeightOffersSettings() {
        // +0.1 kg counts as keeping weight (soso, KEEP stamp); the later +1.0 kg counts as a rise
        // (bad, UP stamp).
        new Diary(daysAgo(1), 60.0f, -1, -1, false, false, false, "").save();
        Diary today = new Diary(todayInt(), 60.1f, -1, -1, false, false, false, "");
        today.save();

        RecordResultFragment keep = showResultFromTop();
        assertEquals(top.getString(R.string.result_title_soso), text(keep, R.id.result_comment_text_view));
        assertStamp(keep, Stamp.ShowCondition.KEEP);
        // No personal data was saved in this test, so BMI can't be computed, and the settings
        // button appears further down.
        assertEquals("--.-", text(keep, R.id.result_bmi));
        click(keep.getView(), R.id.close);
        assertFalse(keep.isAdded());
        // Closing the result also leads to the graph.
        assertEquals(GraphActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());

        // Saving the same object again updates today's row, and delivering the result once more
        // makes TopActivity read it afresh.
        today.weight = 61.0f;
        today.save();
        shadowOf(top).receiveResult(toWeight, 2000, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecordResultFragment up = (RecordResultFragment) shownDialog(top);
        assertEquals(top.getString(R.string.result_title_bad), text(up, R.id.result_comment_text_view));
        assertEquals("(+1.0kg from last time)", text(up, R.id.result_weight_difference));
        assertStamp(up, Stamp.ShowCondition.UP);

        View setting = up.getView().findViewById(R.id.setting_button);
        assertEquals(View.VISIBLE, setting.getVisibility());
        setting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingPersonalActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hintOpensUsefulToolAndItsButtonsCloseIt() {
        WeightRecordActivity weight = openWeightRecord();
        click(weight, R.id.hint);
        DialogFragment tool = shownDialog(weight);
        assertTrue(tool instanceof UsefulToolFragment);
        assertTrue(tool.getDialog().isShowing());
        assertTrue(shown(tool.getView(), weight.getString(R.string.useful_tool_auto_period)));
        assertTrue(shown(tool.getView(), weight.getString(R.string.useful_tool_period_key)));
        click(tool.getView(), R.id.close);
        // The close icon here and close_button on the fat screen each dismiss the dialog.
        assertNull(shownDialog(weight));

        press(weight, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4);
        assertEquals("123.4", text(weight, R.id.value));
        Intent toFat = clickAndNext(weight, R.id.complete, FatRateRecordActivity.class);
        FatRateRecordActivity fat = Robolectric.buildActivity(FatRateRecordActivity.class, toFat).setup().get();
        click(fat, R.id.hint);
        tool = shownDialog(fat);
        assertTrue(tool instanceof UsefulToolFragment);
        click(tool.getView(), R.id.close_button);
        assertNull(shownDialog(fat));
    }

    @Test
    public void headerBackLeavesTheFatAndWeightScreensWithNothingSaved() {
        WeightRecordActivity weight = openWeightRecord();
        press(weight, R.id.key_6, R.id.key_0, R.id.key_5);
        Intent toFat = clickAndNext(weight, R.id.complete, FatRateRecordActivity.class);
        FatRateRecordActivity fat = Robolectric.buildActivity(FatRateRecordActivity.class, toFat).setup().get();
        // the fourth leave, with no ad loaded
        UserData.saveCompleteTimes("fat_record_back_times", 3);
        App.sInterstitial = null;
        click(fat, R.id.back);
        assertTrue(fat.isFinishing());
        click(weight, R.id.back);
        assertTrue(weight.isFinishing());
        // Leaving through both screens' back buttons writes no row for today.
        assertNull(Diary.getTodayDiary());
    }

    /** Launches TopActivity as the launcher does and opens the weight screen from its button. */
    private WeightRecordActivity openWeightRecord() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Built fresh from the launcher intent, so each call replaces top.
        top = Robolectric.buildActivity(TopActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the started intent, so the weight screen is built from it by
        // hand.
        toWeight = clickAndNext(top, R.id.weight_record_button, WeightRecordActivity.class);
        return Robolectric.buildActivity(WeightRecordActivity.class, toWeight).setup().get();
    }

    /** The fat screen's result goes to the weight screen, which passes it on to TopActivity. */
    private RecordResultFragment returnResults(WeightRecordActivity weight, Intent toFat, FatRateRecordActivity fat) {
        assertTrue(fat.isFinishing());
        // 2000 is the code the fat screen ends with after either complete or skip.
        assertEquals(2000, shadowOf(fat).getResultCode());
        // Results are delivered by hand in the order the real system would use: fat screen to
        // weight screen, then weight screen to top.
        shadowOf(weight).receiveResult(toFat, shadowOf(fat).getResultCode(), shadowOf(fat).getResultIntent());
        assertTrue(weight.isFinishing());
        shadowOf(top).receiveResult(toWeight, shadowOf(weight).getResultCode(), shadowOf(weight).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return (RecordResultFragment) shownDialog(top);
    }

    private RecordResultFragment showResultFromTop() {
        openWeightRecord();
        // Skips the keypads: result code 2000 with no data makes TopActivity show the result from
        // today's saved row.
        shadowOf(top).receiveResult(toWeight, 2000, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecordResultFragment) shownDialog(top);
    }

    private static DialogFragment shownDialog(Activity activity) {
        // Returns the first added DialogFragment, or null once it has been dismissed.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) return (DialogFragment) fragment;
        }
        return null;
    }

    private static void assertStamp(RecordResultFragment result, Stamp.ShowCondition condition) {
        Set<Integer> pictures = new HashSet<>();
        for (Stamp stamp : Album.stamps) {
            // The category is compared by its string form; any picture from the matching popup
            // stamps is accepted, so the test holds whichever one is chosen.
            if ("INPUT_RESULT_POPUP".equals(String.valueOf(stamp.category)) && stamp.showCondition == condition) {
                pictures.add(stamp.pictureResource);
            }
        }
        ImageView image = result.getView().findViewById(R.id.result_stamp);
        assertNotNull(image.getDrawable());
        assertTrue(pictures.contains(shadowOf(image.getDrawable()).getCreatedFromResId()));
    }

    private static Intent clickAndNext(Activity activity, int id, Class<? extends Activity> expected) {
        click(activity, id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void press(Activity activity, int... ids) {
        for (int id : ids) click(activity, id);
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        // performClick returns true only when a click listener is set, so this also checks that
        // the button is wired; idling then runs the work the click posted.
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a visible text view under the root shows the text. */
    private static boolean shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Text matching is a case-insensitive contains; only the first match is checked, and
        // isShown needs it and every ancestor to be visible.
        return !found.isEmpty() && found.get(0).isShown();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(DialogFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static int todayInt() {
        return CalendarUtil.toYmd(CalendarUtil.getNowDate());
    }

    private static int daysAgo(int days) {
        Calendar calendar = CalendarUtil.getNowDate();
        // Calendar arithmetic rolls over month and year ends, so two days before the 1st falls in
        // the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return CalendarUtil.toYmd(calendar);
    }
}
