/*
 * Builds a five-tab selector from view_switch_button in which exactly one tab is shown as
 * selected. The selected tab has its off image hidden and its label in the on colour, while the
 * other four show their off image and an off-colour label. A tap records the tab as the current
 * SWITCH_TYPE, redraws all five tabs, then reports the type to the listener if one is set. The
 * enum's ordinal indexes both view arrays, so the enum order must match the tab1 to tab5 order in
 * setUp.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.obtenor.app.kanahei.weightapp.R;

public class FiveSwitchButton extends LinearLayout {

    /**
     * Receives the selected tab after each tap, including a tap on the tab that is already
     * selected.
     */
    public interface FiveSwitchButtonListener {
        void onClick(SWITCH_TYPE type);
    }

    public enum SWITCH_TYPE {
        TAB1,
        TAB2,
        TAB3,
        TAB4,
        TAB5,
    }

    /**
     * setUp fills both arrays in tab order, so index i belongs to the SWITCH_TYPE whose ordinal is
     * i.
     */
    ImageView mOffImages[] = new ImageView[5];
    CustomTextView mTexts[] = new CustomTextView[5];

    private View mLayout;
    private SWITCH_TYPE eSelectSwitch;

    public FiveSwitchButton(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the tabs to this layout and returns this
        // layout, so mLayout and this find the same views.
        mLayout = inflater.inflate(R.layout.view_switch_button, this);
        // setUp must run before setSwitch, which reads the arrays that setUp fills.
        setUp();
        eSelectSwitch = SWITCH_TYPE.TAB1;
        setSwitch();
    }

    public FiveSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FiveSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.view_switch_button, this);
        setUp();
        eSelectSwitch = SWITCH_TYPE.TAB1;
        setSwitch();
    }

    private void setUp() {
        mOffImages[0] = mLayout.findViewById(R.id.tab1_off);
        mOffImages[1] = mLayout.findViewById(R.id.tab2_off);
        mOffImages[2] = mLayout.findViewById(R.id.tab3_off);
        mOffImages[3] = mLayout.findViewById(R.id.tab4_off);
        mOffImages[4] = mLayout.findViewById(R.id.tab5_off);
        mTexts[0] = findViewById(R.id.tab1_text);
        mTexts[1] = findViewById(R.id.tab2_text);
        mTexts[2] = findViewById(R.id.tab3_text);
        mTexts[3] = findViewById(R.id.tab4_text);
        mTexts[4] = findViewById(R.id.tab5_text);

        mLayout.findViewById(R.id.tab1).setOnClickListener(view -> onClick(view));
        mLayout.findViewById(R.id.tab2).setOnClickListener(view -> onClick(view));
        mLayout.findViewById(R.id.tab3).setOnClickListener(view -> onClick(view));
        mLayout.findViewById(R.id.tab4).setOnClickListener(view -> onClick(view));
        mLayout.findViewById(R.id.tab5).setOnClickListener(view -> onClick(view));
    }

    /**
     * An unknown id falls to default and keeps the current selection, yet the tabs are still
     * redrawn and the listener is still called.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                eSelectSwitch = SWITCH_TYPE.TAB1;
                break;
            case R.id.tab2:
                eSelectSwitch = SWITCH_TYPE.TAB2;
                break;
            case R.id.tab3:
                eSelectSwitch = SWITCH_TYPE.TAB3;
                break;
            case R.id.tab4:
                eSelectSwitch = SWITCH_TYPE.TAB4;
                break;
            case R.id.tab5:
                eSelectSwitch = SWITCH_TYPE.TAB5;
                break;
            default:
                break;
        }
        setSwitch();
        callback();
    }

    private void setSwitch() {
        // All five tabs are reset to off first, so the previously selected tab is cleared without
        // tracking which one it was.
        for (ImageView offImage : mOffImages) {
            offImage.setVisibility(View.VISIBLE);
        }
        int offColor = getResources().getColor(R.color.switch_text_off);
        for (CustomTextView textView : mTexts) {
            textView.setTextColor(offColor);
        }
        int onColor = getResources().getColor(R.color.switch_text_on);
        // ordinal() maps TAB1 to TAB5 onto indexes 0 to 4 of both arrays.
        mOffImages[eSelectSwitch.ordinal()].setVisibility(View.INVISIBLE);
        mTexts[eSelectSwitch.ordinal()].setTextColor(onColor);
    }

    /**
     * Set from outside the view; while it is null, a tap only changes the display.
     */
    FiveSwitchButtonListener mListener;

    public void setFiveSwitchListener(FiveSwitchButtonListener listener) {
        mListener = listener;
    }

    private void callback() {
        if (mListener != null)
            mListener.onClick(eSelectSwitch);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped on detach, so a view that is attached again must be given its
        // listener anew.
        mListener = null;
    }
}
