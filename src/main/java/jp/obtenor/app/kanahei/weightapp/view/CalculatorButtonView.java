/*
 * A calculator key made from an inflated layout that holds a background image and a number image.
 * The XML attributes calcBackground and calcNumber choose the two images. calcType is read once in
 * the constructor, and when it is "weight", every measure pass moves the number image down by a
 * third of the background's measured height.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.obtenor.app.kanahei.weightapp.R;

public class CalculatorButtonView extends RelativeLayout {
    ImageView mBackgroundImageView;
    ImageView mNumberImageView;

    String mType;

    private View mLayout;

    /**
     * Nothing is inflated here and mType stays null, which is what makes onMeasure skip the image
     * views that are still null.
     */
    public CalculatorButtonView(Context context) {
        super(context);
    }

    public CalculatorButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CalculatorButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to this view, so they can
        // be found through mLayout.
        mLayout = inflater.inflate(R.layout.view_calculator_button, this);
        mBackgroundImageView = mLayout.findViewById(R.id.background);
        mNumberImageView = mLayout.findViewById(R.id.number);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CalculatorButtonView);
        int backgroundResourceId = a.getResourceId(R.styleable.CalculatorButtonView_calcBackground, -1);
        int numberResourceId = a.getResourceId(R.styleable.CalculatorButtonView_calcNumber, -1);
        mType = a.getString(R.styleable.CalculatorButtonView_calcType);
        // The resource ids are plain ints, so they stay usable after the TypedArray is recycled.
        a.recycle();
        mBackgroundImageView.setImageResource(backgroundResourceId);
        mNumberImageView.setImageResource(numberResourceId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the exact string "weight" matches. Any other calcType, or none, leaves the number
        // where the layout put it. For example, a background 90 pixels high places the number at y
        // = 30, using integer division.
        if (mType != null && mType.equals("weight")) {
            mNumberImageView.setY(mBackgroundImageView.getMeasuredHeight() / 3);
        }
    }
}
