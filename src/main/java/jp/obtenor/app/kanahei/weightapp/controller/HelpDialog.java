/*
 * A transparent-themed dialog with one text field; pressing OK hands the typed text to the
 * listener, when there is one, and then always dismisses, which is how HelpActivity gets the
 * message text for its contact mail.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import jp.obtenor.app.kanahei.weightapp.R;

public class HelpDialog extends Dialog {

    EditText mText;
    private Listener mListener;

    public HelpDialog(Context context, Listener listener) {
        super(context, R.style.TransparentDialogTheme);

        mListener = listener;
        setContentView(R.layout.dialog_help);
        mText = findViewById(R.id.text);

        findViewById(R.id.ok).setOnClickListener(v -> onOk());
    }

    void onOk() {
        if (mListener != null) {
            mListener.onOk(mText.getText().toString());
        }
        dismiss();
    }

    public interface Listener {
        void onOk(String text);
    }
}
