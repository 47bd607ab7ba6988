/*
 * A RelativeLayout that adds one balloon image in code at wrap-content size. The one-argument and
 * three-argument constructors both build it through setLayout, and the two-argument constructor
 * delegates to the three-argument one with -1.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.obtenor.app.kanahei.weightapp.R;

public class BalloonView extends RelativeLayout {

    ImageView mBalloonImageView;
    TextView mDateTextView;
    TextView mWeightTextView;
    TextView mFatRateTextView;

    public BalloonView(Context context) {
        super(context);
        setLayout(context);
    }

    public BalloonView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BalloonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayout(context);
    }

    private void setLayout(Context context) {
        mBalloonImageView = new ImageView(context);
        mBalloonImageView.setImageResource(R.drawable.balloon);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mBalloonImageView, layoutParams);

        // Sets the bounds directly to 300 by 300 pixels at the origin. The parent's next layout
        // pass replaces them with its own.
        layout(0, 0, 300, 300);
        invalidate();
    }
}
