/*
 * Bridges a Google Mobile Ads custom-event banner request to a FiveAdCustomLayout. requestBannerAd
 * builds the layout for the slot ID and banner width, attaches a listener and starts an
 * asynchronous load. The listener hands the layout itself to the mediation listener as the banner
 * view on load, maps SDK error codes to AdRequest codes, and reports clicks as leaving the app;
 * other playback events are ignored. The layout stays in a field until onDestroy clears it.
 */
package jp.obtenor.app.kanahei.weightapp.com.elvovia.dfpfivecustomevent;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.elvovia.ad.FiveAdCustomLayout;
import com.elvovia.ad.FiveAdInterface;
import com.elvovia.ad.FiveAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public class DfpFiveCustomEventAdapter implements CustomEventBanner {
    private FiveAdCustomLayout mCustomLayout;

    @Override
    public void  requestBannerAd(Context context,
                                 final CustomEventBannerListener customEventBannerListener,
                                 String serverParameter,
                                 AdSize adSize,
                                 MediationAdRequest mediationAdRequest,
                                 Bundle customEventExtras) {
        // The slot ID is read from the extras bundle under its own key, not from serverParameter,
        // and the width comes from the requested ad size.
        mCustomLayout = new FiveAdCustomLayout(
                context,
                customEventExtras.getString("five_banner_slot_id"),
                adSize.getWidth());

        mCustomLayout.setListener(new FiveAdListener() {
            @Override
            public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
                // The log tag is the anonymous listener's class name, not the adapter's.
                Log.d(this.getClass().getName(), "onFiveAdLoad");
                // The layout itself is the view that mediation shows as the banner.
                customEventBannerListener.onAdLoaded(mCustomLayout);
            }

            @Override
            public void onFiveAdError(FiveAdInterface fiveAdInterface, FiveAdListener.ErrorCode errorCode) {
                Log.d(this.getClass().getName(),
                        String.format("onFiveAdError: %s", errorCode.toString()));
                // Four no-fill-like codes give NO_FILL, a network error gives NETWORK_ERROR, state
                // and ID problems give INVALID_REQUEST, and any other code gives INTERNAL_ERROR;
                // for example, BAD_SLOT_ID gives ERROR_CODE_INVALID_REQUEST.
                switch (errorCode) {
                    case NO_FILL:
                    case NO_CACHED_AD:
                    case SUPPRESSED:
                    case UNSUPPORTED_OS_VERSION:
                        customEventBannerListener.onAdFailedToLoad(
                                AdRequest.ERROR_CODE_NO_FILL);
                        break;
                    case NETWORK_ERROR:
                        customEventBannerListener.onAdFailedToLoad(
                                AdRequest.ERROR_CODE_NETWORK_ERROR);
                        break;
                    case INVALID_STATE:
                    case BAD_APP_ID:
                    case BAD_SLOT_ID:
                        customEventBannerListener.onAdFailedToLoad(
                                AdRequest.ERROR_CODE_INVALID_REQUEST);
                        break;
                    default:
                        customEventBannerListener.onAdFailedToLoad(
                                AdRequest.ERROR_CODE_INTERNAL_ERROR);
                }
            }

            @Override
            public void onFiveAdClick(FiveAdInterface fiveAdInterface) {
                // A click is reported only as the user leaving the app.
                customEventBannerListener.onAdLeftApplication();
            }

            @Override
            public void onFiveAdClose(FiveAdInterface fiveAdInterface) { }

            @Override
            public void onFiveAdStart(FiveAdInterface fiveAdInterface) { }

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

        // Returns at once; the result arrives later through the listener above.
        mCustomLayout.loadAdAsync();
    }

    @Override
    public void onPause() { }

    @Override
    public void onResume() { }

    @Override
    public void onDestroy() {
        // Drops this adapter's reference to the layout.
        mCustomLayout = null;
    }
}
