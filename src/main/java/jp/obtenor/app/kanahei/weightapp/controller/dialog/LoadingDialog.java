/*
 * Shows the loading layout in a transparent-themed dialog that back presses and outside taps can't
 * close, so callers dismiss it themselves.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;

import jp.obtenor.app.kanahei.weightapp.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.TransparentDialogTheme);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
