/*
 * Two-option toggle view that keeps one side, left or right, selected, each side having a tap
 * area, an off image and a text label. Taps and setSelectSwitch both set eSelectSwitch, repaint
 * through setSwitch, then notify the listener. Each constructor runs setUp before setSwitch,
 * because painting reads the fields setUp fills; the first selection is Left and is painted
 * without notifying anyone.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.obtenor.app.kanahei.weightapp.R;

public class TwoSwitchButton extends LinearLayout {

    private View mLayout;
    ImageView mLeftOffImage;
    ImageView mRightOffImage;
    TwoSwitchButtonListener mListener;
    CustomTextView rightText;
    CustomTextView leftText;
    /**
     * Selected side, shared by painting, the getter and the callback; it is set to Left in every
     * constructor and is not null after that.
     */
    private TwoSwitchButton.SWITCH_TYPE eSelectSwitch;

    public enum SWITCH_TYPE {
        Left,
        Right,
    }

    public TwoSwitchButton(Context context) {
        super(context);
        mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_two_switch_button, this);
        setUp();
        eSelectSwitch = SWITCH_TYPE.Left;
        setSwitch();
    }

    public TwoSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TwoSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_two_switch_button, this);
        setUp();
        eSelectSwitch = SWITCH_TYPE.Left;
        setSwitch();
    }

    /**
     * Used by the left tap area and by setSelectSwitch; it notifies the listener even when Left
     * was already selected.
     */
    void onClickLeft() {
        eSelectSwitch = SWITCH_TYPE.Left;
        setSwitch();
        callback();
    }
    void onClickRight() {
        eSelectSwitch = SWITCH_TYPE.Right;
        setSwitch();
        callback();
    }

    /**
     * Both sides are first reset to the off look and then only the selected one is switched on, so
     * the old side never keeps its on state: going from Left to Right shows the left off image
     * again and hides the right one.
     */
    private void setSwitch() {

        mLeftOffImage.setVisibility(View.VISIBLE);
        mRightOffImage.setVisibility(View.VISIBLE);

        int offColor = getResources().getColor(R.color.switch_text_off);
        leftText.setTextColor(offColor);
        rightText.setTextColor(offColor);

        int onColor = getResources().getColor(R.color.switch_text_on);

        switch (eSelectSwitch) {
            case Left: {
                mLeftOffImage.setVisibility(View.INVISIBLE);
                leftText.setTextColor(onColor);
            }
            break;
            case Right: {
                mRightOffImage.setVisibility(View.INVISIBLE);
                rightText.setTextColor(onColor);
            }
            break;
        }
    }

    public void setTwoSwitchListener(TwoSwitchButtonListener listener) {
        mListener = listener;
    }

    private void callback() {
        if (mListener != null) {
            mListener.onClick(eSelectSwitch);
        }
    }

    /**
     * After detach the view stays silent until setTwoSwitchListener is called again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mListener = null;
    }

    public SWITCH_TYPE getSelectedSwitchType() {
        return eSelectSwitch;
    }

    public void setTexts(String left, String right){
        leftText.setText(left);
        rightText.setText(right);
    }

    /**
     * Goes through the click handlers, so it repaints and fires the listener just as a tap would;
     * a null type throws NullPointerException from the switch.
     */
    public void setSelectSwitch(SWITCH_TYPE type) {
        switch (type) {
            case Left: {
                onClickLeft();
            } break;
            case Right: {
                onClickRight();
            } break;
        }
     }

    /**
     * inflate with a root returns that root, so mLayout is this view and both lookup forms search
     * the same tree.
     */
    void setUp() {

        mLeftOffImage = mLayout.findViewById(R.id.left_off);
        mRightOffImage = mLayout.findViewById(R.id.right_off);
        rightText = findViewById(R.id.right_text);
        leftText = findViewById(R.id.left_text);

        mLayout.findViewById(R.id.left).setOnClickListener(view -> onClickLeft());
        mLayout.findViewById(R.id.right).setOnClickListener(view -> onClickRight());

    }

    public interface TwoSwitchButtonListener {
        void onClick(SWITCH_TYPE type);
    }

}
