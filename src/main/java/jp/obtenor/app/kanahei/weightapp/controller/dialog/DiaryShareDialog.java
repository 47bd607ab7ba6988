/*
 * Share dialog that shows a prepared image above four social-network buttons. Buttons for apps
 * reported as not installed are disabled. A tap reports the chosen network to the listener and
 * then closes the dialog.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

public class DiaryShareDialog extends Dialog {
    /**
     * Index order is LINE, Twitter, Instagram, Facebook; the enable loop pairs index i with
     * Define.Sns.values()[i], so the enum must be declared in this order.
     */
    ImageView[] mSnsButtons = new ImageView[4];
    private Listener mListener;
    AspectRatioImageView mImageView;

    public interface Listener {
        void onSnsButtonClicked(Define.Sns sns);
    }

    public DiaryShareDialog(Context context, Listener listener, Bitmap shareImage) {
        super(context, R.style.TransparentDialogTheme);
        mListener = listener;
        setContentView(R.layout.dialog_share_diary);
        mSnsButtons[0] = findViewById(R.id.line);
        mSnsButtons[1] = findViewById(R.id.twitter);
        mSnsButtons[2] = findViewById(R.id.instagram);
        mSnsButtons[3] = findViewById(R.id.facebook);
        mImageView = findViewById(R.id.image);

        findViewById(R.id.line).setOnClickListener((View v) -> { shareSns(v); });
        findViewById(R.id.twitter).setOnClickListener((View v) -> { shareSns(v); });
        findViewById(R.id.instagram).setOnClickListener((View v) -> { shareSns(v); });
        findViewById(R.id.facebook).setOnClickListener((View v) -> { shareSns(v); });

        // 選択SNSアプリのインストール確認
        Map<Define.Sns, Boolean> stateMap = Util.getSnsInstallState(getContext());
        // The map must hold an entry for every one of the four values, since each Boolean is
        // unboxed for setEnabled.
        for(int i = 0, length = mSnsButtons.length; i < length; ++i) {
            // 未インストールの場合グレーアウト（ボタン二状態の無効化）
            mSnsButtons[i].setEnabled(stateMap.get(Define.Sns.values()[i]));
        }

        // The bitmap is shown as given, with no scaling done here.
        mImageView.setImageBitmap(shareImage);
    }

    void shareSns(View v) {
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.line:
                    mListener.onSnsButtonClicked(Define.Sns.LINE);
                    break;
                case R.id.twitter:
                    mListener.onSnsButtonClicked(Define.Sns.TWITTER);
                    break;
                case R.id.facebook:
                    mListener.onSnsButtonClicked(Define.Sns.FACEBOOK);
                    break;
                case R.id.instagram:
                    mListener.onSnsButtonClicked(Define.Sns.INSTAGRAM);
                    break;
            }
        }
        // Dismisses even when there is no listener or the view id matches no case.
        dismiss();
    }
}
