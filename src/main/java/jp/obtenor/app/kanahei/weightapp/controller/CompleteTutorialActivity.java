/*
 * Last tutorial screen: both buttons mark the first-run setup as done with
 * UserData.saveFirstSetting(false) and close this screen. One returns to recording, and the other
 * opens personal settings marked as part of the tutorial. Back is blocked, so the user has to pick
 * one of the two.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;

public class CompleteTutorialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_tutorial);
        findViewById(R.id.weight_record_button).setOnClickListener(view -> onClickRecordButton());
        findViewById(R.id.setting_goal_button).setOnClickListener(view -> onClickSettingGoalButton());
    }

    void onClickRecordButton() {
        finish();
        UserData.saveFirstSetting(false);
    }

    void onClickSettingGoalButton() {
        Intent intent = new Intent(CompleteTutorialActivity.this, SettingPersonalActivity.class);
        // Marks the settings screen as opened from the tutorial.
        intent.putExtra("isTutorial", true);
        startActivity(intent);
        finish();
        UserData.saveFirstSetting(false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false for every back key event means neither the base class's animated finish
        // nor the default back handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) return false;

        return super.dispatchKeyEvent(event);
    }

    @Override
    String getPageName() {
        return "pv_tutorial_complete";
    }
}
