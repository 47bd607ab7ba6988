/*
 * Bridges a Google Mobile Ads custom-event interstitial to a FiveAdInterstitial. The request is
 * refused unless the context is an Activity; otherwise the interstitial is built for the slot ID,
 * given a listener and loaded asynchronously. The listener forwards load, open, close and click
 * events and maps SDK error codes to AdRequest codes just as the banner adapter does; other
 * playback events are ignored. showInterstitial plays the interstitial stored by the latest
 * accepted request, and onDestroy drops it.
 */
package jp.obtenor.app.kanahei.weightapp.com.elvovia.dfpfivecustomevent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.elvovia.ad.FiveAdInterface;
import com.elvovia.ad.FiveAdInterstitial;
import com.elvovia.ad.FiveAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class DfpFiveCustomEventInterstitialAdapter implements CustomEventInterstitial {
    private FiveAdInterstitial mInterstitial;

    /**
     * True only for an Activity, which the interstitial constructor below needs; null also fails
     * the instanceof test.
     */
    private static boolean isValidContext(Context context) {
        return context != null && context instanceof Activity;
    }

    @Override
    public void requestInterstitialAd(
            Context context,
            final CustomEventInterstitialListener customEventInterstitialListener,
            String serverParameter,
            MediationAdRequest mediationAdRequest,
            Bundle customEventExtras) {
        // A non-Activity context fails the request with INVALID_REQUEST before any SDK object is
        // made, leaving mInterstitial as it was.
        if (!isValidContext(context)) {
            customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }

        // The slot ID comes from the extras bundle under the interstitial key, not from
        // serverParameter.
        mInterstitial = new FiveAdInterstitial(
                (Activity)context,
                customEventExtras.getString("five_interstitial_slot_id"));

        mInterstitial.setListener(new FiveAdListener() {
            @Override
            public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
                Log.d(this.getClass().getName(), "onFiveAdLoad");
                customEventInterstitialListener.onAdLoaded();
            }

            @Override
            public void onFiveAdError(FiveAdInterface fiveAdInterface, FiveAdListener.ErrorCode errorCode) {
                Log.d(this.getClass().getName(),
                        String.format("onFiveAdError: %s", errorCode.toString()));
                // Example: NETWORK_ERROR gives ERROR_CODE_NETWORK_ERROR, SUPPRESSED gives
                // ERROR_CODE_NO_FILL, and any code not listed gives ERROR_CODE_INTERNAL_ERROR.
                switch (errorCode) {
                    case NO_FILL:
                    case NO_CACHED_AD:
                    case SUPPRESSED:
                    case UNSUPPORTED_OS_VERSION:
                        customEventInterstitialListener.onAdFailedToLoad(
                                AdRequest.ERROR_CODE_NO_FILL);
                        break;
                    case NETWORK_ERROR:
                        customEventInterstitialListener.onAdFailedToLoad(
                                AdRequest.ERROR_CODE_NETWORK_ERROR);
                        break;
                    case INVALID_STATE:
                    case BAD_APP_ID:
                    case BAD_SLOT_ID:
                        customEventInterstitialListener.onAdFailedToLoad(
                                AdRequest.ERROR_CODE_INVALID_REQUEST);
                        break;
                    default:
                        customEventInterstitialListener.onAdFailedToLoad(
                                AdRequest.ERROR_CODE_INTERNAL_ERROR);
                }
            }

            @Override
            public void onFiveAdClose(FiveAdInterface fiveAdInterface) {
                customEventInterstitialListener.onAdClosed();
            }

            @Override
            public void onFiveAdStart(FiveAdInterface fiveAdInterface) {
                // The SDK's start event is what tells mediation the ad has opened.
                customEventInterstitialListener.onAdOpened();
            }

            @Override
            public void onFiveAdClick(FiveAdInterface fiveAdInterface) {
                // A click is reported only as the user leaving the app.
                customEventInterstitialListener.onAdLeftApplication();
            }

            @Override
            public void onFiveAdPause(FiveAdInterface fiveAdInterface) { }

            @Override
            public void onFiveAdResume(FiveAdInterface fiveAdInterface) { }

            @Override
            public void onFiveAdViewThrough(FiveAdInterface fiveAdInterface) { }

            @Override
            public void onFiveAdReplay(FiveAdInterface fiveAdInterface) { }

            @Override
            public void onFiveAdImpressionImage(FiveAdInterface fiveAdInterface) { }

            @Override
            public void onFiveAdStall(FiveAdInterface fiveAdInterface) { }

            @Override
            public void onFiveAdRecover(FiveAdInterface fiveAdInterface) { }
        });

        // Loads in the background; onAdLoaded or onAdFailedToLoad arrives later through the
        // listener.
        mInterstitial.loadAdAsync();
    }

    @Override
    public void showInterstitial() {
        // Needs an earlier request that passed the context check, since mInterstitial is set only
        // there and is cleared by onDestroy.
        mInterstitial.show();
    }

    @Override
    public void onPause() { }

    @Override
    public void onResume() { }

    @Override
    public void onDestroy() {
        mInterstitial = null;
    }
}
