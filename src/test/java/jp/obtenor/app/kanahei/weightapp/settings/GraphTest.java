package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.GoalResetDialog;
import jp.obtenor.app.kanahei.weightapp.controller.GraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingGoalGraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.controller.ShareWpActivity;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.GoalGraph;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.GraphDotLineView;
import jp.obtenor.app.kanahei.weightapp.view.GraphView;

/** GraphActivity, opened from the top screen's graph button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphTest extends JobSupport {

    static GraphActivity openGraph() {
        Activity top = top().get();
        click(top, R.id.graph);
        return open(top, GraphActivity.class).get();
    }

    /** Touches the graph at x and returns the balloon's texts (date, weight, unit, fat, %). */
    static java.util.List<String> touch(GraphView graph, float x) {
        long now = SystemClock.uptimeMillis();
        graph.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, graph.getHeight() / 2f, 0));
        idle();
        View balloon = graph.getChildAt(graph.getChildCount() - 1);
        assertTrue(balloon instanceof GraphDotLineView);
        assertEquals(View.VISIBLE, balloon.getVisibility());
        return texts(balloon);
    }

    static String label(GraphView graph, int child) {
        return ((TextView) graph.getChildAt(child)).getText().toString();
    }

    @Test
    public void tabsRedrawTheGraphFromDiariesAndTheButtonsOpenTheirScreens() {
        diary(100, 63f, 28f);
        diary(2, 60f, 25f);
        diary(0, 58.5f, 24f);
        UserData.saveGoalGraph(new GoalGraph(daysAgo(10), daysAgo(-30), 55f));

        GraphActivity activity = openGraph();
        GraphView graph = activity.findViewById(R.id.graph);
        assertEquals(str(R.string.graph_comment_sub_2, "1.5"), text(activity, R.id.comment));
        int stamp = shadowOf(((ImageView) activity.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
        assertEquals(Stamp.ShowCondition.DOWN, conditionOf(stamp));

        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        int[] days = {7, 31, 90, 183, 365};
        for (int i = 0; i < tabs.length; i++) {
            click(activity, tabs[i]);
            draw(activity);
            String format = i == 0 ? "d" : "M/d";
            // The date axis runs from the period's first day to today.
            assertEquals(new SimpleDateFormat(format).format(daysAgo(days[i] - 1).getTime()), label(graph, 18));
            assertEquals(new SimpleDateFormat(format).format(daysAgo(0).getTime()), label(graph, 24));
            // The weight axis (top label first) holds the period's weights and the goal.
            float max = days[i] > 100 ? 63f : 60f;
            assertTrue(Integer.parseInt(label(graph, 0)) >= max);
            assertTrue(Integer.parseInt(label(graph, 12)) <= 55);
            // A touch at the left edge shows the oldest weighed day of the period in the balloon.
            java.util.List<String> balloon = touch(graph, 0);
            if (days[i] > 100) {
                assertEquals(java.util.Arrays.asList(new SimpleDateFormat("MM/dd").format(daysAgo(100).getTime()),
                        "63.0", "kg", "28.0", "%"), balloon);
            } else {
                assertEquals(java.util.Arrays.asList(new SimpleDateFormat("MM/dd").format(daysAgo(2).getTime()),
                        "60.0", "kg", "25.0", "%"), balloon);
            }
        }
        // The goal line and its text are laid out across the graph.
        View goalLine = graph.getChildAt(graph.getChildCount() - 3);
        TextView goalText = (TextView) graph.getChildAt(graph.getChildCount() - 2);
        assertEquals(graph.getWidth(), goalLine.getWidth());
        assertTrue(goalLine.getTop() > 0 && goalLine.getTop() < graph.getHeight());
        assertEquals(str(R.string.graph_goal) + "：55.0kg(" + str(R.string.graph_goal_more, "3.5") + ")",
                goalText.getText().toString());
        assertTrue(goalText.getWidth() > 0 && goalText.getBottom() == (int) goalLine.getTop());

        click(activity, R.id.setting);
        assertEquals(SettingPersonalActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.wallpaper);
        assertEquals(ShareWpActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.diary);
        assertEquals(DiaryActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    private static Stamp.ShowCondition conditionOf(int picture) {
        Stamp.ShowCondition found = null;
        for (Stamp stamp : Album.stamps) {
            if (stamp.pictureResource == picture && stamp.showCondition != Stamp.ShowCondition.FIRST) {
                found = stamp.showCondition;
            }
        }
        return found;
    }

    @Test
    public void commentsCompareTodayWithThePreviousWeighedDiary() {
        assertEquals(str(R.string.graph_comment_nodata), text(openGraph(), R.id.comment));

        diary(10, 60f, -1f);
        diary(3, -1f, 20f);
        diary(0, 60.5f, -1f);
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));
        // The unweighed diary is skipped; ten days is more than a week.
        assertEquals(str(R.string.graph_comment_add_0, "1.1").replace("kg", "lb"), text(openGraph(), R.id.comment));

        UserData.saveGoalGraph(new GoalGraph(daysAgo(10), daysAgo(-30), 61f));
        assertEquals(str(R.string.graph_comment_goal), text(openGraph(), R.id.comment));
    }

    @Test
    public void aPassedGoalEndDateOffersAResetThatOpensTheGoalScreen() {
        UserData.saveGoalGraph(new GoalGraph(daysAgo(40), daysAgo(1), 55f));
        GraphActivity activity = openGraph();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoalResetDialog && dialog.isShowing());

        dialog.findViewById(R.id.ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(-1f, UserData.getGoalGraph().goalWeight, 0f);
        Intent intent = next(activity);
        assertEquals(SettingGoalGraphActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theBalloonOfAFatOnlyDayLeavesOutTheWeightAndTheNextWeighedDayShowsItAgain() {
        diary(6, 60f, 25f);
        diary(0, -1f, 24f);
        GraphActivity activity = openGraph();
        GraphView graph = activity.findViewById(R.id.graph);
        draw(activity);
        String today = new SimpleDateFormat("MM/dd").format(daysAgo(0).getTime());
        assertEquals(java.util.Arrays.asList(today, "24.0", "%"), touch(graph, graph.getWidth()));
        String first = new SimpleDateFormat("MM/dd").format(daysAgo(6).getTime());
        assertEquals(java.util.Arrays.asList(first, "60.0", "kg", "25.0", "%"), touch(graph, 0));
    }
}
