/*
 * Asks for a review with ok and cancel buttons; ok notifies the optional listener before closing,
 * and cancel only closes.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import jp.obtenor.app.kanahei.weightapp.R;

public class ReviewDialog extends Dialog {

    OnClickListener mListener;


	public ReviewDialog(Context context, OnClickListener listener) {
        super(context, R.style.TransparentDialogTheme);
        setContentView(R.layout.dialog_review);

        findViewById(R.id.ok).setOnClickListener(v -> onClick());
        findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick());

        mListener = listener;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * A null listener is allowed; ok then just dismisses, the same as cancel.
     */
    void onClick() {
        if (mListener != null) {
            mListener.onClick();
        }
        dismiss();
    }

    void onCancelClick() {
        dismiss();
    }

    public interface OnClickListener {
        void onClick();
    }
}
