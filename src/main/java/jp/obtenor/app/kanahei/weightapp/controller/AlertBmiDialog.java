/*
 * A transparent-theme dialog that warns about the goal setting, picks its description text by the
 * stored age, and closes on OK.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.Dialog;
import android.content.Context;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.view.NoScalableTextView;

public class AlertBmiDialog extends Dialog {
    NoScalableTextView mDescriptionView;

    public AlertBmiDialog(Context context) {
        super(context, R.style.TransparentDialogTheme);

        setContentView(R.layout.dialog_alert_bmi);
        mDescriptionView = findViewById(R.id.description);
        int personalAge = UserData.getPersonalData().age;
        // Users aged 18 or older get the first description; younger users get the second.
        mDescriptionView.setText(personalAge >= 18 ? R.string.setting_goal_alert_description : R.string.setting_goal_alert_description2);

        findViewById(R.id.ok).setOnClickListener(v -> onOk());
    }

    void onOk() {
        dismiss();
    }
}
