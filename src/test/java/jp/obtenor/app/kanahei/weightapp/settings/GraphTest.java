/*
 * Tests GraphActivity and SettingGoalGraphActivity with diaries, units, personal data and goals
 * saved before the screens open. Each test builds its data, opens the graph from the top screen or
 * from settings, draws it and reads the result from GraphView's children. Those children are the
 * weight axis labels, the date axis labels and, last, the goal line, goal text and touch balloon.
 * Goal tests go from the graph to the goal screen, save, hand the result back and restart the
 * graph to check that it shows the new goal. Weights are kept in kg, and pound units only change
 * what is typed and shown.
 */
package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.AlertBmiDialog;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.GoalResetDialog;
import jp.obtenor.app.kanahei.weightapp.controller.GraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingGoalGraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.controller.ShareWpActivity;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.GoalGraph;
import jp.obtenor.app.kanahei.weightapp.model.PersonalData;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.GraphDotLineView;
import jp.obtenor.app.kanahei.weightapp.view.GraphView;

/** GraphActivity, opened by the top screen's graph button, and its goal (SettingGoalGraphActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphTest extends JobSupport {

    /**
     * The top screen's graph button starts GraphActivity, which is then built from that started
     * intent.
     */
    static GraphActivity openGraph() {
        Activity top = top();
        click(top, R.id.graph);
        return open(top, GraphActivity.class).get();
    }

    /** Touches the graph at x and returns the balloon's texts: date, weight, unit, fat, %. */
    static List<String> touch(GraphView graph, float x) {
        // A single ACTION_DOWN at height 100; once it is handled, the balloon is the graph's last
        // child.
        long now = SystemClock.uptimeMillis();
        graph.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
        idle();
        return texts(graph.getChildAt(graph.getChildCount() - 1));
    }

    static String label(GraphView graph, int child) {
        return ((TextView) graph.getChildAt(child)).getText().toString();
    }

    /**
     * Formats the day that lies daysAgo before today; a negative count gives a future day, as in
     * daysAgo(-30).
     */
    static String day(int daysAgo, String format) {
        return new SimpleDateFormat(format).format(daysAgo(daysAgo).getTime());
    }

    @Test
    public void tabsRedrawTheGraphFromDiariesAndTheButtonsOpenTheirScreens() {
        // Diaries are weighed 100, 2 and 0 days ago; the last two go from 60 to 58.5, so the
        // comment reports a fall of 1.5.
        diary(100, 63f, 28f);
        diary(2, 60f, 25f);
        diary(0, 58.5f, 24f);
        UserData.saveGoalGraph(new GoalGraph(daysAgo(10), daysAgo(-30), 55f));
        GraphActivity activity = openGraph();
        GraphView graph = activity.findViewById(R.id.graph);
        assertEquals(str(R.string.graph_comment_sub_2, "1.5"), text(activity, R.id.comment));
        // The stamp is matched by its drawable resource id, and it must be one of the stamps shown
        // on a fall (DOWN).
        int stamp = shadowOf(((ImageView) activity.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
        boolean down = false;
        for (Stamp each : Album.stamps) {
            down |= each.pictureResource == stamp && each.showCondition == Stamp.ShowCondition.DOWN;
        }
        assertTrue(down);

        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        // Each tab's period in days, paired with the tabs by index.
        int[] days = {7, 31, 90, 183, 365};
        for (int i = 0; i < tabs.length; i++) {
            click(activity, tabs[i]);
            // The graph keeps its size when the period changes.
            assertTrue(graph.getWidth() > 0);
            draw(activity);
            // Children 18 to 24 are the date axis, 0 to 12 (even) the weight axis from the top.
            assertEquals(day(days[i] - 1, i == 0 ? "d" : "M/d"), label(graph, 18));
            assertEquals(day(0, i == 0 ? "d" : "M/d"), label(graph, 24));
            // Only the 183 and 365 day periods reach the 63 kg diary of 100 days ago, so the top
            // label must reach 63 there and 60 otherwise, while the bottom label must reach down
            // to the 55 kg goal.
            assertTrue(Integer.parseInt(label(graph, 0)) >= (days[i] > 100 ? 63 : 60));
            assertTrue(Integer.parseInt(label(graph, 12)) <= 55);
            // A touch at the left edge finds the period's oldest weighed day.
            assertEquals(days[i] > 100 ? Arrays.asList(day(100, "MM/dd"), "63.0", "kg", "28.0", "%")
                    : Arrays.asList(day(2, "MM/dd"), "60.0", "kg", "25.0", "%"), touch(graph, 0));
        }
        // After the touches, the last three children are the goal line, the goal text and the
        // balloon.
        View goalLine = graph.getChildAt(graph.getChildCount() - 3);
        TextView goalText = (TextView) graph.getChildAt(graph.getChildCount() - 2);
        assertEquals(graph.getWidth(), goalLine.getWidth());
        // The goal text sits directly on top of the line, which spans the graph's full width.
        assertTrue(goalLine.getTop() > 0 && goalLine.getTop() == goalText.getBottom());
        // Today's 58.5 kg minus the 55 kg goal leaves 3.5 to go.
        assertEquals(str(R.string.graph_goal) + "：55.0kg(" + str(R.string.graph_goal_more, "3.5") + ")",
                goalText.getText().toString());

        int[] buttons = {R.id.setting, R.id.wallpaper, R.id.diary};
        Class<?>[] screens = {SettingPersonalActivity.class, ShareWpActivity.class, DiaryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            // The intent each click starts must name the matching screen, in the order setting,
            // wallpaper, diary.
            assertEquals(screens[i].getName(), next(activity).getComponent().getClassName());
        }
        click(activity, R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commentsCompareTodayWithThePreviousWeighedDiary() {
        // With no diaries, the graph shows the no-data comment.
        assertEquals(str(R.string.graph_comment_nodata), text(openGraph(), R.id.comment));
        diary(10, 60f, -1f);
        diary(3, -1f, 20f);
        diary(0, 60.5f, -1f);
        // Pounds change only what is shown: today's 60.5 kg against 60 kg ten days ago is 0.5 kg,
        // shown as 1.1 lb (0.5 × 2.2046 ≈ 1.10), with kg replaced by lb in the expected text.
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));
        // The unweighed diary is skipped, and ten days is more than a week.
        assertEquals(str(R.string.graph_comment_add_0, "1.1").replace("kg", "lb"), text(openGraph(), R.id.comment));
        UserData.saveGoalGraph(new GoalGraph(daysAgo(10), daysAgo(-30), 61f));
        // A 61 kg goal with today at 60.5 kg is reached, and that comment replaces the comparison.
        assertEquals(str(R.string.graph_comment_goal), text(openGraph(), R.id.comment));
    }

    @Test
    public void aPassedGoalEndDateOffersAResetThatOpensTheGoalScreen() {
        // A goal whose end date was yesterday makes the graph offer a reset as it opens.
        UserData.saveGoalGraph(new GoalGraph(daysAgo(40), daysAgo(1), 55f));
        GraphActivity activity = openGraph();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoalResetDialog && dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // OK sets the goal weight to -1, the same value no_setting leaves, and starts the goal
        // screen.
        assertEquals(-1f, UserData.getGoalGraph().goalWeight, 0f);
        assertEquals(SettingGoalGraphActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void theBalloonOfAFatOnlyDayLeavesOutTheWeightAndTheNextWeighedDayShowsItAgain() {
        diary(6, 60f, 25f);
        diary(0, -1f, 24f);
        GraphActivity activity = openGraph();
        GraphView graph = activity.findViewById(R.id.graph);
        draw(activity);
        // The right edge finds today, which has only fat, so the balloon holds just date, 24.0 and
        // %; the left edge finds six days ago with all five texts.
        assertEquals(Arrays.asList(day(0, "MM/dd"), "24.0", "%"), touch(graph, graph.getWidth()));
        assertEquals(Arrays.asList(day(6, "MM/dd"), "60.0", "kg", "25.0", "%"), touch(graph, 0));
    }

    @Test
    public void theMarkerLineFromALayoutFileFollowsItsLastLayoutOnly() {
        GraphDotLineView marker = new GraphDotLineView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        // The second layout is half the first's height, and the drawing must follow only the
        // second.
        marker.layout(0, 0, 200, 1000);
        marker.layout(0, 0, 200, 500);
        Bitmap bitmap = Bitmap.createBitmap(200, 1000, Bitmap.Config.ARGB_8888);
        marker.draw(new Canvas(bitmap));
        // Below the balloon, the dashed line runs down its centre to the last height, 500.
        int line = 0, below = 0;
        // Column 99 is the middle of the 200-pixel width; pixels from y 200 down are counted above
        // and below the last height of 500.
        for (int y = 200; y < 1000; y++) {
            if (bitmap.getPixel(99, y) != 0) {
                if (y < 500) line++; else below++;
            }
        }
        assertTrue(line > 0);
        // Nothing painted below 500 shows that the first layout's height of 1000 no longer
        // applies.
        assertEquals(0, below);
    }

    /**
     * Opens the field's date picker, sets the given date and confirms with the positive button.
     */
    static void pickDate(Activity activity, int field, Calendar date) {
        click(activity, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void goalInPoundsIsSavedInKgAfterOneBmiWarningAndTheGraphShowsIt() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));
        UserData.savePersonalData(new PersonalData(PersonalData.Gender.WOMAN, 30, 160f, 60f));
        diary(0, 60f, -1f);
        Activity top = top();
        click(top, R.id.graph);
        ActivityController<GraphActivity> graph = open(top, GraphActivity.class);
        click(graph.get(), R.id.setting);
        Intent toGoal = next(graph.get());
        // The graph is paused and stopped as it would be under the goal screen, so that it can be
        // restarted after the result.
        graph.pause().stop();
        Activity goal = Robolectric.buildActivity(SettingGoalGraphActivity.class, toGoal).setup().get();
        // The ideal weight for 160 cm (BMI 22), in pounds.
        assertEquals("124.2", text(goal, R.id.ideal_weight));
        assertEquals("lb", text(goal, R.id.weight_unit));
        assertEquals(View.GONE, goal.findViewById(R.id.no_setting).getVisibility());

        pickDate(goal, R.id.start_date, daysAgo(5));
        pickDate(goal, R.id.end_date, daysAgo(-60));
        type(goal, R.id.weight, "99"); // 44.9 kg: BMI 17.5
        click(goal, R.id.btn_complete);
        Dialog warning = ShadowDialog.getLatestDialog();
        // The first complete with a low BMI shows the warning, and its OK closes it without saving
        // the goal.
        assertTrue(warning instanceof AlertBmiDialog && warning.isShowing());
        warning.findViewById(R.id.ok).performClick();
        assertEquals(-1f, UserData.getGoalGraph().goalWeight, 0f);
        // A second complete saves with no further warning and finishes the goal screen.
        click(goal, R.id.btn_complete);
        assertTrue(goal.isFinishing());
        GoalGraph saved = UserData.getGoalGraph();
        // The 99 lb goal is stored in kg, within 0.05 of 44.9.
        assertEquals(44.9f, saved.goalWeight, 0.05f);
        assertEquals(CalendarUtil.toYmd(daysAgo(5)), CalendarUtil.toYmd(saved.startDate));
        assertEquals(CalendarUtil.toYmd(daysAgo(-60)), CalendarUtil.toYmd(saved.endDate));

        // The goal screen's result is handed back and the graph is restarted, so it reloads the
        // saved goal.
        shadowOf(graph.get()).receiveResult(toGoal, shadowOf(goal).getResultCode(), null);
        graph.restart().start().resume();
        idle();
        draw(graph.get());
        // Today's 60 kg is 132.3 lb, which is 33.3 above the 99 lb goal.
        assertTrue(texts(graph.get()).contains(str(R.string.graph_goal) + "：99.0lb("
                + str(R.string.graph_goal_more, "33.3").replace("kg", "lb") + ")"));
    }

    @Test
    public void aGoalSetFromTheGraphShowsOnReturnWithARangeThatHoldsIt() {
        UserData.savePersonalData(new PersonalData(PersonalData.Gender.WOMAN, 30, 160f, 60f));
        diary(1, 60f, -1f);
        diary(0, 59f, -1f);
        Activity top = top();
        click(top, R.id.graph);
        ActivityController<GraphActivity> graph = open(top, GraphActivity.class);
        draw(graph.get());
        click(graph.get(), R.id.setting);
        Intent toGoal = next(graph.get());
        graph.pause().stop();
        Activity goal = Robolectric.buildActivity(SettingGoalGraphActivity.class, toGoal).setup().get();
        // 52.4 kg lies below both diaries, 60 and 59 kg.
        type(goal, R.id.weight, "52.4");
        click(goal, R.id.btn_complete);
        assertTrue(goal.isFinishing());

        shadowOf(graph.get()).receiveResult(toGoal, shadowOf(goal).getResultCode(), null);
        graph.restart().start().resume();
        idle();
        // laid out on resume itself, with no other layout pass of the screen
        GraphView view = graph.get().findViewById(R.id.graph);
        // The bottom weight label must reach 52 or lower, so the axis holds the goal and not just
        // the diaries.
        assertTrue(Integer.parseInt(label(view, 12)) <= 52);
        TextView goalText = (TextView) view.getChildAt(view.getChildCount() - 2);
        assertTrue(goalText.getText().toString().startsWith(str(R.string.graph_goal) + "：52.4kg"));
        // The goal text has a width and the goal line sits below the top, so both were laid out
        // without an extra layout pass.
        assertTrue(goalText.getWidth() > 0 && view.getChildAt(view.getChildCount() - 3).getTop() > 0);
    }

    @Test
    public void inPoundsWithNoGoalTheAxisHoldsTheWeightsAlone() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));
        // The weights are given in pounds and stored in kg through BodyMathUtil.getKG, so the
        // labels should come back in pounds.
        diary(1, BodyMathUtil.getKG(171.5f), -1f);
        diary(0, BodyMathUtil.getKG(169.8f), -1f);
        GraphActivity activity = openGraph();
        draw(activity);
        GraphView graph = activity.findViewById(R.id.graph);
        // The top label is at least 172 and the bottom at most 169 but above 150, so with no goal
        // the axis spans the two weights without stretching far below them.
        assertTrue(Integer.parseInt(label(graph, 0)) >= 172);
        assertTrue(Integer.parseInt(label(graph, 12)) <= 169 && Integer.parseInt(label(graph, 12)) > 150);
    }

    @Test
    public void withoutGenderTheGraphSettingGoesThroughPersonalDataToAGoalThatCanBeSetLater() {
        // With no personal data saved, the graph's setting button opens personal settings instead
        // of the goal screen.
        Activity top = top();
        click(top, R.id.graph);
        Activity graph = open(top, GraphActivity.class).get();
        click(graph, R.id.setting);
        Activity personal = open(graph, SettingPersonalActivity.class).get();
        type(personal, R.id.age, "40");
        type(personal, R.id.height, "165");
        type(personal, R.id.ideal_weight, "62");
        // btn_red saves the personal data and starts the goal screen.
        click(personal, R.id.btn_red);
        Intent toGoal = next(personal);
        Activity goal = Robolectric.buildActivity(SettingGoalGraphActivity.class, toGoal).setup().get();
        // no_setting finishes the goal screen with no goal (-1), and its result then finishes the
        // personal screen too.
        click(goal, R.id.no_setting);
        assertTrue(goal.isFinishing());
        assertEquals(-1f, UserData.getGoalGraph().goalWeight, 0f);
        shadowOf(personal).receiveResult(toGoal, shadowOf(goal).getResultCode(), null);
        assertTrue(personal.isFinishing());
    }

    @Test
    public void aSavedGoalIsShownAgainAndAHealthyGoalInKgIsSavedAtOnce() {
        UserData.savePersonalData(new PersonalData(PersonalData.Gender.MAN, 17, 170f, 70f));
        UserData.saveGoalGraph(new GoalGraph(daysAgo(3), daysAgo(-90), 65f));
        Activity setting = setting(top());
        click(setting, R.id.change_graph_goal);
        Activity goal = open(setting, SettingGoalGraphActivity.class).get();
        // Opened from the settings screen, the goal screen shows the saved 65.0 and the saved end
        // date.
        assertEquals("65.0", text(goal, R.id.weight));
        assertEquals(CalendarUtil.formatCalendarOutput(daysAgo(-90)), text(goal, R.id.end_date));
        type(goal, R.id.weight, "58"); // BMI 20.1, above the line of 20 up to age 17
        click(goal, R.id.btn_complete);
        assertTrue(goal.isFinishing());
        // The goal is saved on the first complete with no warning, and the start date from three
        // days ago is kept.
        assertEquals(58f, UserData.getGoalGraph().goalWeight, 0f);
        assertEquals(CalendarUtil.toYmd(daysAgo(3)), CalendarUtil.toYmd(UserData.getGoalGraph().startDate));
    }
}
