/*
 * Loads an interstitial ad on request and shows it as soon as loading finishes. showInterstitial
 * first shows a long toast, then starts an asynchronous load with an empty AdRequest. On success
 * the callback stores the ad in mInterstitialAd and shows it over the same activity. On failure it
 * clears the field and shows nothing.
 */
package jp.obtenor.app.kanahei.weightapp.traits;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class HasInterstitial {
    private AdsListener listener;
    private InterstitialAd mInterstitialAd = null;

    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    public void showInterstitial(Activity activity) {
        Toast.makeText(activity, "Loading\u30fb\u30fb\u30fb", Toast.LENGTH_LONG).show();
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";

        AdRequest adRequest = new AdRequest.Builder().build();

        // adUnitId: 作成した広告ユニットIDを設定する
        // adRequest: 広告リクエスト
        // adLoadCallback: 読み込みの結果を受け取るコールバッククラス
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The ad is stored and shown at once. Each call to showInterstitial starts a new
                // load and does not reuse an earlier ad.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });


    }

    public interface AdsListener {
    }
}
