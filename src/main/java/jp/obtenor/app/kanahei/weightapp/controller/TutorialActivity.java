/*
 * First tutorial page: its next button opens SettingPassCodeActivity with "isTutorial" set, and
 * the back key is swallowed so the tutorial only moves forward.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import jp.obtenor.app.kanahei.weightapp.R;

public class TutorialActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        findViewById(R.id.next_button).setOnClickListener(view -> onClickNextButton());
    }

    void onClickNextButton() {
        Intent intent = new Intent(this, SettingPassCodeActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isTutorial", true);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finished after starting the next screen, so going back from later steps cannot return
        // here.
        overridePendingTransition(R.anim.start_horizontal_dst , R.anim.start_horizontal_src);

        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //この引数で判定
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    String getPageName() {
        return "pv_tutorial_start";
    }
}
