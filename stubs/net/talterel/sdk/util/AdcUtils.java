// Stand-in for net.talterel.sdk.util.AdcUtils (TalteRel ad SDK).
package net.talterel.sdk.util;

public final class AdcUtils {

    /** How an SDK screen shows its window title bar. */
    public enum ADC_TITLEBAR_TYPE {
        NONE(0),
        STRING_WITH_ICON(2);

        private final int mValue;

        ADC_TITLEBAR_TYPE(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    /** This stand-in runs no point programme, so ad points are never shown. */
    public static boolean usePointDisplayItem() {
        return false;
    }
}
