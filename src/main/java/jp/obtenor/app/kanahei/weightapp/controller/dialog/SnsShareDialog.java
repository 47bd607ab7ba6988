/*
 * Shows a transparent dialog with four share buttons, each disabled when Util.getSnsInstallState
 * maps its service to false. A tap maps the button id to a Define.Sns value, passes it to the
 * listener if one was given, and then closes the dialog. The isLimitedWp flag chooses both the
 * layout and the description text.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.Util;

public class SnsShareDialog extends Dialog {

    public interface Listener {
        void onSnsButtonClicked(Define.Sns mode);
    }

    private Listener mListener;

    TextView mDescription;

    /**
     * The order LINE, Twitter, Instagram, Facebook must match the first four Define.Sns values,
     * because the constructor enables button i from Define.Sns.values()[i].
     */
    ImageView[] mSnsButtons = new ImageView[4];

    public SnsShareDialog(Context context, Listener listener, boolean isLimitedWp) {

        super(context, R.style.TransparentDialogTheme);

        mListener = listener;

        setContentView(isLimitedWp ? R.layout.dialog_sns_share : R.layout.dialog_lock_stamp_sns);

        mDescription = findViewById(R.id.description);

        mSnsButtons[0] = findViewById(R.id.line);
        mSnsButtons[1] = findViewById(R.id.twitter);
        mSnsButtons[2] = findViewById(R.id.instagram);
        mSnsButtons[3] = findViewById(R.id.facebook);

        findViewById(R.id.line).setOnClickListener(v -> shareSns(v));
        findViewById(R.id.twitter).setOnClickListener(v -> shareSns(v));
        findViewById(R.id.instagram).setOnClickListener(v -> shareSns(v));
        findViewById(R.id.facebook).setOnClickListener(v -> shareSns(v));

        mDescription.setText(context.getString(isLimitedWp ? R.string.sns_description_wpget : R.string.sns_description_chara));

        Map<Define.Sns, Boolean> stateMap = Util.getSnsInstallState(getContext());

        for (int i = 0, n = mSnsButtons.length; i < n; i++) {
            // The map's Boolean is unboxed, so the map needs an entry for each of the first four
            // Define.Sns values; a missing key throws.
            mSnsButtons[i].setEnabled(stateMap.get(Define.Sns.values()[i]));
        }
    }

    void shareSns(View v) {
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.line:
                    mListener.onSnsButtonClicked(Define.Sns.LINE);
                    break;
                case R.id.facebook:
                    mListener.onSnsButtonClicked(Define.Sns.FACEBOOK);
                    break;
                case R.id.instagram:
                    mListener.onSnsButtonClicked(Define.Sns.INSTAGRAM);
                    break;
                case R.id.twitter:
                    mListener.onSnsButtonClicked(Define.Sns.TWITTER);
                    break;
            }
        }
        // Runs even with no listener, so any button tap closes the dialog.
        dismiss();
    }
}
