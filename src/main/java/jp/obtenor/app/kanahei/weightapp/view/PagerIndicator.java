/*
 * A centered row of indicator images, one for each page. The row marks the selected page black and
 * every other page gray. The constructor stores the page count and calls init, which creates the
 * images and selects index 0. setIndex later moves the mark.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.Util;

public class PagerIndicator extends LinearLayout {
    private Context mContext;
    private List<ImageView> mIndicators;
    private int mPageSize;

    public PagerIndicator(Context context, int size) {
        super(context);
        setGravity(Gravity.CENTER);
        mContext = context;
        mPageSize = size;
        init();
    }

    private void init() {
        mIndicators = new ArrayList<>();

        // Four dp of padding on each side inside each 60 × 60 raw-pixel slot.
        int padding = Util.dpToPx(mContext, 4);
        for (int i = 0; i < mPageSize; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.indicator_gray);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(60, 60));
            mIndicators.add(imageView);
            addView(imageView);
        }
        setIndex(0);
        // The row's width is fixed at nine slots of 60 px, no matter how many pages there are.
        setLayoutParams(new LayoutParams(60 * 9, 60));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setIndex(int selectedPosition) {

        // An index at or past the page count is ignored and the previous mark stays; with zero
        // pages the initial setIndex(0) does nothing.
        if (selectedPosition < mIndicators.size()) {
            for (ImageView imageView : mIndicators) {
                imageView.setImageResource(R.drawable.indicator_gray);
            }

            mIndicators.get(selectedPosition).setImageResource(R.drawable.indicator_black);
        }
    }
}
