package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.model.PersonalData;
import jp.obtenor.app.kanahei.weightapp.model.Unit;

/** SettingPersonalActivity, from the record result and from the settings screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataTest extends JobSupport {

    static View result(Activity top) {
        DialogFragment fragment = (DialogFragment) top.getFragmentManager().findFragmentByTag("");
        return fragment.getDialog().getWindow().getDecorView();
    }

    @Test
    public void heightInFeetAndInchesIsStoredInCmAndTheNextRecordResultShowsBmi() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.FEET, Unit.WeightUnit.KG));
        ActivityController<TopActivity> top = top();
        record(top, R.id.key_6, R.id.key_0);
        View result = result(top.get());
        assertEquals(str(R.string.result_bmi_default), ((android.widget.TextView) result.findViewById(R.id.result_bmi)).getText().toString());
        result.findViewById(R.id.setting_button).performClick();
        idle();

        SettingPersonalActivity personal = open(top.get(), SettingPersonalActivity.class).get();
        assertEquals(View.GONE, personal.findViewById(R.id.height_cm).getVisibility());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.btn_gray).getVisibility());
        personal.findViewById(R.id.gender_switch).findViewById(R.id.right).performClick();
        type(personal, R.id.age, "30");
        type(personal, R.id.feet, "5");
        type(personal, R.id.inch, "7");
        type(personal, R.id.ideal_weight, "60");
        click(personal, R.id.btn_red);
        assertTrue(personal.isFinishing());
        PersonalData data = UserData.getPersonalData();
        assertEquals(PersonalData.Gender.MAN, data.gender);
        assertEquals(30, data.age);
        assertEquals(170.18f, data.height, 0.01f);
        assertEquals(60f, data.weight, 0f);

        record(top, R.id.key_6, R.id.key_0);
        result = result(top.get());
        // 60 kg at 170.18 cm.
        assertEquals("20.7", ((android.widget.TextView) result.findViewById(R.id.result_bmi)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.setting_button).getVisibility());
    }

    @Test
    public void poundsAreStoredInKgAndShownBackInPoundsAndDoneNeedsEveryField() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));
        Activity top = top().get();
        Activity setting = setting(top).get();
        click(setting, R.id.change_personal_data);
        SettingPersonalActivity personal = open(setting, SettingPersonalActivity.class).get();
        assertEquals("lb", text(personal, R.id.weight_unit));
        type(personal, R.id.age, "30");
        type(personal, R.id.height, "160");
        type(personal, R.id.ideal_weight, "132.3");
        click(personal, R.id.btn_red);
        PersonalData data = UserData.getPersonalData();
        assertEquals(PersonalData.Gender.WOMAN, data.gender);
        assertEquals(160f, data.height, 0f);
        assertEquals(60f, data.weight, 0.05f);

        click(setting, R.id.change_personal_data);
        personal = open(setting, SettingPersonalActivity.class).get();
        assertEquals("30", text(personal, R.id.age));
        assertEquals("160.0", text(personal, R.id.height));
        assertEquals("132.3", text(personal, R.id.ideal_weight));
        assertEquals("lb", text(personal, R.id.weight_unit));
        assertEquals(View.VISIBLE, personal.findViewById(R.id.btn_red).getVisibility());
        type(personal, R.id.age, "");
        assertEquals(View.GONE, personal.findViewById(R.id.btn_red).getVisibility());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.btn_gray).getVisibility());
    }
}
