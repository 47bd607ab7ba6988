package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.GraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingUnitActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.controller.WeightRecordActivity;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.GraphView;

/** SettingUnitActivity, from the settings screen, and the screens that show weights in the chosen unit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnitTest extends JobSupport {

    @Test
    public void feetAndPoundsChosenInSettingsAreSavedAndRecordListAndGraphFollowThem() {
        ActivityController<TopActivity> top = top();
        Activity setting = setting(top.get()).get();
        click(setting, R.id.change_unit);
        SettingUnitActivity units = open(setting, SettingUnitActivity.class).get();
        units.findViewById(R.id.height_switch).findViewById(R.id.right).performClick();
        units.findViewById(R.id.weight_switch).findViewById(R.id.right).performClick();
        click(units, R.id.btn_confirm);
        assertTrue(units.isFinishing());
        Unit unit = UserData.getUnit();
        assertEquals(Unit.HeightUnit.FEET, unit.eHeight);
        assertEquals(Unit.WeightUnit.POUND, unit.eWeight);

        click(top.get(), R.id.weight_record_button);
        Activity record = open(top.get(), WeightRecordActivity.class).get();
        assertTrue(texts(record.findViewById(R.id.display_weight_view)).contains("lb"));
        record(top, R.id.key_1, R.id.key_3, R.id.key_2);
        assertEquals(59.87f, Diary.getTodayDiary().weight, 0.01f);
        View result = PersonalDataTest.result(top.get());
        assertEquals("132.0", ((android.widget.TextView) result.findViewById(R.id.result_weight)).getText().toString());
        assertEquals("lb", ((android.widget.TextView) result.findViewById(R.id.result_weight_unit)).getText().toString());

        click(top.get(), R.id.diary);
        List<String> list = texts(open(top.get(), DiaryActivity.class).get().findViewById(R.id.fragment_list).getRootView());
        assertTrue(list.containsAll(Arrays.asList("132.0", "lb")));

        click(top.get(), R.id.graph);
        GraphActivity graph = open(top.get(), GraphActivity.class).get();
        draw(graph);
        GraphView view = graph.findViewById(R.id.graph);
        assertTrue(texts(view).contains("lb"));
        assertEquals(Arrays.asList("132.0", "lb"), GraphTest.touch(view, view.getWidth()).subList(1, 3));
    }

    @Test
    public void theUnitScreenShowsTheSavedUnitsAndConfirmKeepsThem() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.FEET, Unit.WeightUnit.KG));
        Activity setting = setting(top().get()).get();
        click(setting, R.id.change_unit);
        SettingUnitActivity units = open(setting, SettingUnitActivity.class).get();
        click(units, R.id.btn_confirm);
        assertEquals(Unit.HeightUnit.FEET, UserData.getUnit().eHeight);
        assertEquals(Unit.WeightUnit.KG, UserData.getUnit().eWeight);
    }
}
