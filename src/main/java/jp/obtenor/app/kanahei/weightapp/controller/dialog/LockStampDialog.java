/*
 * Shows a stamp's title and description strings in a transparent-themed dialog.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public class LockStampDialog extends Dialog {

    CustomTextView mTitleTextView;
    CustomTextView mDescriptionTextView;

    Stamp mStamp;

    public LockStampDialog(Context context, Stamp stamp) {
        super(context, R.style.TransparentDialogTheme);
        setContentView(R.layout.dialog_lock_stamp);

        mTitleTextView = findViewById(R.id.title);
        mDescriptionTextView = findViewById(R.id.description);

        mStamp = stamp;
	}

    /**
     * The views are looked up in the constructor, right after setContentView, so they exist when
     * onCreate fills them from the stamp on first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleTextView.setText(mStamp.titleResource);
        mDescriptionTextView.setText(mStamp.descriptionResource);
    }
}
