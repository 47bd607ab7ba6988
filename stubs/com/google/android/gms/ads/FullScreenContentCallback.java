// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    /** Called once the full-screen ad has been closed. */
    public void onAdDismissedFullScreenContent() {
    }
}
