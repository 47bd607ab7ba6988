// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK). The app only names
// the type; this stand-in never fails a load.
package com.google.android.gms.ads;

public class LoadAdError {
}
