/*
 * Lets the user pick height and weight units with two two-way switches, which start from the
 * stored unit and are written back on confirm. onCreate binds the views and listeners, then
 * initView reads UserData's current Unit so each switch opens on the saved choice. The
 * "isTutorial" extra hides the header, makes confirm go on to CompleteTutorialActivity, and blocks
 * the back key, so during the tutorial the screen can only be left through confirm.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.TwoSwitchButton;

public class SettingUnitActivity extends BaseActivity {

    TwoSwitchButton mHeightSwitchButton;
    TwoSwitchButton mWeightSwitchButton;
    /**
     * Set only from the "isTutorial" extra, and read by onClickConfirm and dispatchKeyEvent.
     */
    private boolean mIsTutorial = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_unit);

        mHeightSwitchButton = findViewById(R.id.height_switch);
        mWeightSwitchButton = findViewById(R.id.weight_switch);

        findViewById(R.id.btn_confirm).setOnClickListener(view -> onClickConfirm());
        findViewById(R.id.close).setOnClickListener(view -> onClickBack());

        initView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean returns false when the key is absent, so a bundle without the extra
            // behaves like a normal settings visit.
            Boolean isTutorial = bundle.getBoolean("isTutorial");
            if (isTutorial) {
                findViewById(R.id.header).setVisibility(View.INVISIBLE);
                mIsTutorial = true;
            }
        }
    }

    private void initView() {
        mHeightSwitchButton.setTexts(getString(R.string.common_unit_cm), getString(R.string.common_unit_feet));
        mWeightSwitchButton.setTexts(getString(R.string.common_unit_kg), getString(R.string.common_unit_pound));

        Unit unit = UserData.getUnit();

        // The left side is the metric unit on both switches, and onClickConfirm uses the same
        // mapping when reading them back. A unit that matches no case leaves the switch as it was.
        switch (unit.eHeight) {
            case CM:
                mHeightSwitchButton.setSelectSwitch(TwoSwitchButton.SWITCH_TYPE.Left);
                break;
            case FEET:
                mHeightSwitchButton.setSelectSwitch(TwoSwitchButton.SWITCH_TYPE.Right);
                break;
        }

        switch (unit.eWeight) {
            case KG:
                mWeightSwitchButton.setSelectSwitch(TwoSwitchButton.SWITCH_TYPE.Left);
                break;
            case POUND:
                mWeightSwitchButton.setSelectSwitch(TwoSwitchButton.SWITCH_TYPE.Right);
                break;
        }
    }

    void onClickConfirm() {
        Unit unit = new Unit();

        // The default branches fall back to CM and KG, so any selection other than Left or Right
        // is saved as metric.
        switch (mHeightSwitchButton.getSelectedSwitchType()) {
            case Left:
                unit.eHeight = Unit.HeightUnit.CM;
                break;
            case Right:
                unit.eHeight = Unit.HeightUnit.FEET;
                break;
            default:
                unit.eHeight = Unit.HeightUnit.CM;
        }

        switch (mWeightSwitchButton.getSelectedSwitchType()) {
            case Left:
                unit.eWeight = Unit.WeightUnit.KG;
                break;
            case Right:
                unit.eWeight = Unit.WeightUnit.POUND;
                break;
            default:
                unit.eWeight = Unit.WeightUnit.KG;
        }

        // Saved before leaving, so the next screen already sees the new units.
        UserData.saveUnit(unit);

        if(mIsTutorial){
            Intent intent = new Intent(this, CompleteTutorialActivity.class);
            startActivity(intent);
        }
        // Finished on both paths; in the tutorial the completion screen is started first so it
        // takes this screen's place.
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //この引数で判定
            if (mIsTutorial) {
                // Returning false without calling super drops the back key, both press and
                // release, while in the tutorial.
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    String getPageName() {
        return "pv_tutorial_unit";
    }
}
