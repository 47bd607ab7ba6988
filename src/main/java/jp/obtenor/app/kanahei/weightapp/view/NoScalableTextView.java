/*
 * A TextView whose every size request, whatever unit is given, is applied in pixels times three,
 * so system font scaling does not change it.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class NoScalableTextView extends AppCompatTextView {

	public NoScalableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoScalableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScalableTextView(Context context) {
		super(context);
	}

	@Override
	public void setTextSize(float size) {
		// The -1 unit is never read, because the two-argument override discards it.
		setTextSize(-1,size);
	}

	// The given unit is ignored; the size is always applied in pixels, tripled.
	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size* 3);
	}
	
}
