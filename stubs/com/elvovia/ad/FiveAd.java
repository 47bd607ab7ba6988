// Stand-in for com.elvovia.ad.FiveAd (Five ad SDK): process-wide initialization only. No network.
package com.elvovia.ad;

import android.content.Context;

public class FiveAd {
    private static FiveAdConfig sConfig;

    public static synchronized boolean isInitialized() {
        return sConfig != null;
    }

    public static synchronized void initialize(Context context, FiveAdConfig config) {
        sConfig = config;
    }
}
