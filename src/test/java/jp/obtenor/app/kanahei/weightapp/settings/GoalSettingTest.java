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
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.AlertBmiDialog;
import jp.obtenor.app.kanahei.weightapp.controller.GraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingGoalGraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.model.GoalGraph;
import jp.obtenor.app.kanahei.weightapp.model.PersonalData;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.GraphView;

/** SettingGoalGraphActivity, opened from the graph's setting button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoalSettingTest extends JobSupport {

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
        Activity top = top().get();
        click(top, R.id.graph);
        ActivityController<GraphActivity> graph = open(top, GraphActivity.class);
        click(graph.get(), R.id.setting);
        Intent toGoal = next(graph.get());
        graph.pause().stop();
        SettingGoalGraphActivity goal = org.robolectric.Robolectric.buildActivity(SettingGoalGraphActivity.class, toGoal).setup().get();
        idle();

        // Ideal weight for 160 cm (BMI 22), in pounds.
        assertEquals("124.2", text(goal, R.id.ideal_weight));
        assertEquals("lb", text(goal, R.id.ideal_weight_unit));
        assertEquals("lb", text(goal, R.id.weight_unit));
        assertEquals(View.GONE, goal.findViewById(R.id.no_setting).getVisibility());

        Calendar start = daysAgo(5);
        Calendar end = daysAgo(-60);
        pickDate(goal, R.id.start_date, start);
        pickDate(goal, R.id.end_date, end);
        // 99 lb is 44.9 kg: BMI 17.5 at 160 cm.
        type(goal, R.id.weight, "99");
        click(goal, R.id.btn_complete);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning instanceof AlertBmiDialog && warning.isShowing());
        assertEquals(-1f, UserData.getGoalGraph().goalWeight, 0f);
        warning.findViewById(R.id.ok).performClick();
        idle();
        assertFalse(warning.isShowing());

        click(goal, R.id.btn_complete);
        assertTrue(goal.isFinishing());
        GoalGraph saved = UserData.getGoalGraph();
        assertEquals(44.9f, saved.goalWeight, 0.05f);
        assertEquals(CalendarUtil.parseInt(start), CalendarUtil.parseInt(saved.startDate));
        assertEquals(CalendarUtil.parseInt(end), CalendarUtil.parseInt(saved.endDate));

        shadowOf(graph.get()).receiveResult(toGoal, shadowOf(goal).getResultCode(), null);
        graph.restart().start().resume();
        idle();
        draw(graph.get());
        assertTrue(texts(graph.get().findViewById(R.id.graph)).contains(
                str(R.string.graph_goal) + "：99.0lb(" + str(R.string.graph_goal_more, "33.3").replace("kg", "lb") + ")"));
        View goalLine = ((GraphView) graph.get().findViewById(R.id.graph)).getChildAt(
                ((GraphView) graph.get().findViewById(R.id.graph)).getChildCount() - 3);
        assertTrue(goalLine.getWidth() > 0);
    }

    @Test
    public void withoutGenderTheGraphSettingGoesThroughPersonalDataToAGoalThatCanBeSetLater() {
        Activity top = top().get();
        click(top, R.id.graph);
        Activity graph = open(top, GraphActivity.class).get();
        click(graph, R.id.setting);
        SettingPersonalActivity personal = open(graph, SettingPersonalActivity.class).get();
        type(personal, R.id.age, "40");
        type(personal, R.id.height, "165");
        type(personal, R.id.ideal_weight, "62");
        click(personal, R.id.btn_red);
        Intent toGoal = next(personal);
        SettingGoalGraphActivity goal = org.robolectric.Robolectric.buildActivity(SettingGoalGraphActivity.class, toGoal).setup().get();
        idle();
        assertEquals(View.VISIBLE, goal.findViewById(R.id.no_setting).getVisibility());
        click(goal, R.id.no_setting);
        assertTrue(goal.isFinishing());
        assertEquals(-1f, UserData.getGoalGraph().goalWeight, 0f);
        shadowOf(personal).receiveResult(toGoal, shadowOf(goal).getResultCode(), null);
        idle();
        assertTrue(personal.isFinishing());
        assertEquals(PersonalData.Gender.WOMAN, UserData.getPersonalData().gender);
    }

    @Test
    public void aSavedGoalIsShownAgainAndAHealthyGoalInKgIsSavedAtOnce() {
        UserData.savePersonalData(new PersonalData(PersonalData.Gender.MAN, 17, 170f, 70f));
        UserData.saveGoalGraph(new GoalGraph(daysAgo(3), daysAgo(-90), 65f));
        Activity setting = setting(top().get()).get();
        click(setting, R.id.change_graph_goal);
        SettingGoalGraphActivity goal = open(setting, SettingGoalGraphActivity.class).get();
        assertEquals("65.0", text(goal, R.id.weight));
        assertEquals(CalendarUtil.formatCalendarOutput(daysAgo(-90)), text(goal, R.id.end_date));
        assertEquals("kg", text(goal, R.id.weight_unit));

        // 58 kg at 170 cm is BMI 20.1, above the line of 20 for ages up to 17.
        type(goal, R.id.weight, "58");
        click(goal, R.id.btn_complete);
        assertTrue(goal.isFinishing());
        assertEquals(58f, UserData.getGoalGraph().goalWeight, 0f);
        assertEquals(CalendarUtil.parseInt(daysAgo(3)), CalendarUtil.parseInt(UserData.getGoalGraph().startDate));
    }
}
