/*
 * Dialog showing one stamp's title and animated image. Whether the stamp was already used in the
 * album decides what the dialog shows and does: a used stamp hides the description and its button
 * calls onDownload, while an unused stamp shows the description and calls onEdit. The dialog
 * dismisses itself after the button is pressed, and a back press is forwarded to the listener.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public class DetailStampDialog extends Dialog {

    ClickDialogListener mListener;
    private Stamp mStamp;
    private boolean mIsStampUsed;
    CustomTextView mTitleTextView;
    AspectRatioImageView mStampImageView;
    CustomTextView mDescriptionTextView;
    CustomTextView mButtonText;

    public interface ClickDialogListener {
        void onEdit(boolean isDownloaded);
        void onDownload();
        void onBackPressed();
    }

    /**
     * Views are looked up right after setContentView; the stamp and listener are stored here but
     * read only from onCreate onward.
     */
    public DetailStampDialog(Context context, Stamp stamp, ClickDialogListener clickListener) {
        super(context, R.style.TransparentDialogTheme);
        setContentView(R.layout.dialog_stamp);
        mTitleTextView = findViewById(R.id.title);
        mStampImageView = findViewById(R.id.image);
        mDescriptionTextView = findViewById(R.id.description);
        mButtonText = findViewById(R.id.button_text);

        findViewById(R.id.button).setOnClickListener((v) -> {
            onClickButton();
        });
        mStamp = stamp;
        mListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        mTitleTextView.setText(mStamp.titleResource);
        Util.setImageAndStartAnimation(mStampImageView, mStamp.pictureResource);

        // 過去に使用したことのあるスタンプの場合には説明を隠す
        mIsStampUsed = Album.isStampUsed(mStamp.no);
        mDescriptionTextView.setVisibility(mIsStampUsed ? View.INVISIBLE : View.VISIBLE);
        // ボタンテキストも過去使用したことがあれば配信案内に。
        mButtonText.setText(mIsStampUsed ? R.string.common_wp_download : R.string.reason_button_title);
    }

    void onClickButton() {
        // onEdit is reached only when the stamp is unused, so it always receives false.
        if (mIsStampUsed) mListener.onDownload();
        else mListener.onEdit(mIsStampUsed);
        // Dismisses after notifying the listener in both branches.
        dismiss();
    }

    @Override
    public void onBackPressed(){
        // The default handling closes the dialog first; the listener is told afterwards.
        super.onBackPressed();
        mListener.onBackPressed();
    }
}
