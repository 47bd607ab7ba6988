/*
 * Confirmation dialog about resetting the goal graph. Both buttons call UserData.resetGoalGraph
 * and dismiss the dialog, and only OK calls the optional Listener.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.Dialog;
import android.content.Context;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;

public class GoalResetDialog extends Dialog {
    Listener mListener;
    public GoalResetDialog(Context context,Listener listener) {
        super(context, R.style.TransparentDialogTheme);
        setContentView(R.layout.dialog_goal_rest);

        findViewById(R.id.ok).setOnClickListener(view -> onOk());
        findViewById(R.id.cancel).setOnClickListener(view -> onCancel());
        mListener = listener;
    }

    void onOk() {
        UserData.resetGoalGraph();
        // The listener is optional; with null the reset still happens and the dialog is still
        // dismissed.
        if (mListener != null) {
            mListener.onOk();
        }
        dismiss();
    }

    void onCancel() {
        UserData.resetGoalGraph();
        dismiss();
    }

    public interface Listener {
        void onOk();
    }
}
