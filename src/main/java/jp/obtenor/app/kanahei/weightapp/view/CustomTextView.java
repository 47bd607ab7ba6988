/*
 * Builds a text view that, when the use_custom_font boolean resource is true, reads a font asset
 * path from the customFont attribute and applies it as the typeface. Each path is loaded once into
 * a map shared by all instances. The constructors that take attributes read the font before init
 * applies it; the one-argument constructor leaves the font empty, so no typeface is set. Every
 * text size passed in is tripled and applied in pixels.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

import jp.obtenor.app.kanahei.weightapp.R;

/**
 * Text view that applies a font from app assets when the use_custom_font resource is true and a
 * font is named, and rescales every text size it is given.
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * Stays empty until getFont reads the attribute, and becomes null when the attribute is
     * absent; init's isEmpty check skips both cases.
     */
    private String mFont = "";
    /**
     * Static, so a typeface loaded for one view is reused by all later views; the map is created
     * lazily on the first lookup.
     */
    private static Map<String, Typeface> cache = null;

    public CustomTextView(Context context) {
        super(context);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getFont(context, attrs);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getFont(context, attrs);
        init();
    }

    private Typeface getTypeface(String font) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        // An asset path is loaded only on its first request, and later calls return the same
        // Typeface object.
        if (!cache.containsKey(font)) {
            cache.put(font, Typeface.createFromAsset(this.getContext()
                    .getAssets(), font));
        }
        return cache.get(font);
    }

    private void getFont(Context context, AttributeSet attrs) {
        if (getResources().getBoolean(R.bool.use_custom_font)) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomTextView);
            mFont = a.getString(R.styleable.CustomTextView_customFont);
            // The TypedArray is recycled right after the value is read and must not be used
            // afterwards.
            a.recycle();
        }
    }

    private void init() {
        if (getResources().getBoolean(R.bool.use_custom_font) && !TextUtils.isEmpty(mFont)) {
            setTypeface(getTypeface(mFont));
        }
    }

    @Override
    public void setTextSize(float size) {
        setTextSize(-1, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The unit argument is ignored, so setTextSize(TypedValue.COMPLEX_UNIT_SP, 12) sets 36
        // pixels with no density scaling.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 3);
    }

}
