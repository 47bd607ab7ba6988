/*
 * An EditText that can take its typeface from an asset file named by the customFont attribute,
 * read through CustomTextView's styleable, when the use_custom_font resource flag is true.
 * Typefaces are held in a static map keyed by asset path, so each file is loaded once per process
 * and shared by every instance. Every text size is treated as pixels and multiplied by three.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import jp.obtenor.app.kanahei.weightapp.R;

public class CustomEditText extends EditText {
    /**
     * The map is created on first lookup and never cleared, so loaded typefaces stay for the whole
     * process.
     */
    private static Map<String, Typeface> cache;

    /**
     * getString returns null when the attribute is absent. init checks with TextUtils.isEmpty, so
     * both empty and null mean no custom font.
     */
    private String mFont = "";

    public CustomEditText(Context context) {
        super(context);
        // No attributes are available here, so mFont stays empty and the default typeface is kept.
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        getFont(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getFont(context, attrs);
        init();
    }

    private Typeface getTypeface(String key) {
        if (cache == null) {
            cache = new HashMap<>();
        }

        if (!cache.containsKey(key)) {
            // createFromAsset throws when the asset is missing. A failed load therefore leaves
            // nothing in the map.
            cache.put(key, Typeface.createFromAsset(getContext().getAssets(), key));
        }
        return cache.get(key);
    }

    private void getFont(Context context, AttributeSet attrs) {
        // The flag is checked both here and in init, so with it off the attribute is never read
        // and no typeface is set.
        if (getResources().getBoolean(R.bool.use_custom_font)) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            mFont = a.getString(R.styleable.CustomTextView_customFont);
            a.recycle();
        }
    }

    private void init() {
        if (getResources().getBoolean(R.bool.use_custom_font) && !TextUtils.isEmpty(mFont)) {
            setTypeface(getTypeface(mFont));
        }
    }

    /**
     * 単位に関わらず、3.0倍したピクセル値で大きさを設定する。
     */
    @Override
    public void setTextSize(float size) {
        // The -1 unit has no meaning of its own, because the override below ignores the unit. For
        // example, setTextSize(14) ends as 42 pixels.
        setTextSize(-1, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Whatever unit is given, the size becomes raw pixels times three, so 14 sp gives 42 px at
        // every screen density.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 3f);
    }

    /**
     * 小数に変換可能かどうかを判定する
     * @return boolean
     */
    public boolean canTextParseDecimal() {
        String values = getText().toString();

        // Only the empty string and a lone dot return false. Any other text, such as "-", returns
        // true.
        return !values.equals("") && !values.equals(".");
    }
}
