// Stand-in for net.talterel.sdk.util.AdcLog (TalteRel ad SDK): writes to the Android log.
package net.talterel.sdk.util;

import android.util.Log;

public final class AdcLog {
    private static final String TAG = "TalteRel";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
