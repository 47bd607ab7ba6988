/*
 * Weight readout that inflates a layout with a value label and a unit label into itself. Each
 * constructor caches both labels in setUp, and the setters then write text straight to them.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import jp.obtenor.app.kanahei.weightapp.R;

public class WeightDisplayView extends FrameLayout {

	private View mLayout;
    CustomTextView mWeightValueTextView;
    CustomTextView mUnitTextView;

	public WeightDisplayView(Context context) {
		super(context);
		mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.view_weight_display, this);
        setUp();
	}
	
	public WeightDisplayView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public WeightDisplayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.view_weight_display, this);
        setUp();
	}

    public void setWeightValueTextView(String value){
        mWeightValueTextView.setText(value);
    }

    /**
     * Resets only the number to its default string resource; the unit label keeps whatever text
     * was last set.
     */
    public void clear(){
        mWeightValueTextView.setText(R.string.weight_value_default);
    }

    public void setUnitTextView(String unit) {
        this.mUnitTextView.setText(unit);
    }

    /**
     * Must run before any setter, since the setters use these fields without null checks.
     */
    private void setUp() {
        this.mWeightValueTextView = this.mLayout.findViewById(R.id.value);
        this.mUnitTextView = this.mLayout.findViewById(R.id.unit);
    }
}
