// Stand-in for net.talterel.sdk.activity.AdcViewListActivity (TalteRel ad SDK): only its title bar
// helpers, which the detail screen calls. The ad list screen itself is not stood in for.
package net.talterel.sdk.activity;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.Window;

import net.talterel.sdk.util.AdcUtils;

public final class AdcViewListActivity {

    /** Must run before setContentView: asks for the title bar icon when the title bar has one. */
    public static void setWindowTitle(Activity activity) {
        if (getWindowTitleBarType(activity) == AdcUtils.ADC_TITLEBAR_TYPE.STRING_WITH_ICON.value()) {
            activity.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        }
    }

    /** NONE when the activity's theme has no window title, STRING_WITH_ICON otherwise. */
    public static int getWindowTitleBarType(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowNoTitle});
        boolean noTitle = a.getBoolean(0, false);
        a.recycle();
        return (noTitle ? AdcUtils.ADC_TITLEBAR_TYPE.NONE : AdcUtils.ADC_TITLEBAR_TYPE.STRING_WITH_ICON).value();
    }
}
