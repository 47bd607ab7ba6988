// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): a request that carries
// nothing, since this stand-in fetches no ads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
