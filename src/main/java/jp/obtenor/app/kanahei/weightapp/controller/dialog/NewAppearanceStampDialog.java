/*
 * Shows a newly appearing stamp's picture; the button passes that stamp to the caller's listener
 * and then closes the dialog.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

public class NewAppearanceStampDialog extends Dialog {

    AspectRatioImageView mImageView;
    Stamp mStamp;
    OnClickListener mListener;

    public NewAppearanceStampDialog(Context context, Stamp stamp, OnClickListener listener) {
        super(context, R.style.TransparentDialogTheme);
        setContentView(R.layout.dialog_new_stamp);

        mImageView = findViewById(R.id.image);

        findViewById(R.id.button).setOnClickListener(v -> onClick());

        mStamp = stamp;
        mListener = listener;
	}

    /**
     * The picture is set in onCreate, which runs on first show, using the view found in the
     * constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageView.setImageResource(mStamp.pictureResource);
    }

    /**
     * The listener runs before dismiss and is not null-checked, so callers pass one.
     */
    void onClick() {
        mListener.onClick(mStamp);
        dismiss();
    }

    public interface OnClickListener {
        void onClick(Stamp stamp);
    }
}
