/*
 * Shows a news message with an optional remote image and one of two button areas, chosen by
 * whether a callback was given. With a callback only the go area shows, and it runs the callback
 * and closes; without one only the ok area shows, and it just closes.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import jp.obtenor.app.kanahei.weightapp.R;

public class NewsDialog extends Dialog {
    Runnable mCallback;

    ImageView mImage;
    TextView mText;
    View mGoArea;
    View mOkArea;

	public NewsDialog(Context context, String imageUrl, String text, Runnable callback) {
        super(context, R.style.TransparentDialogTheme);
        mCallback = callback;
        setContentView(R.layout.dialog_news);

        mImage = findViewById(R.id.image);
        mText = findViewById(R.id.text);
        mGoArea = findViewById(R.id.go_area);
        mOkArea = findViewById(R.id.ok_area);

        findViewById(R.id.go).setOnClickListener(v -> go());
        findViewById(R.id.ok).setOnClickListener(v -> ok());

        // A null or empty URL hides the image view; otherwise Universal Image Loader loads the
        // image into it.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, mImage);
        } else {
            mImage.setVisibility(View.GONE);
        }
        mText.setText(text);

        if (mCallback != null) {
            mOkArea.setVisibility(View.GONE);
        } else {
            mGoArea.setVisibility(View.GONE);
        }
    }

    void go() {
        if (mCallback != null) {
            mCallback.run();
        }
        dismiss();
    }

    void ok() {
        dismiss();
    }

}
