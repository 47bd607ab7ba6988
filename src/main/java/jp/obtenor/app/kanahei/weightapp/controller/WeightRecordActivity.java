/*
 * Weight entry screen that hands the entered weight to the body-fat entry screen as a kilogram
 * string, converting pounds to kilograms when the user's weight unit is pounds. It sets up the
 * shared input base with the weight type, hides the skip link and labels the value with the user's
 * unit. It closes itself when the follow-up screen reports success. A back-press counter stored in
 * UserData lets the first three presses through; after that it shows an interstitial ad and
 * finishes only once the ad is dismissed.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.model.Unit;

/**
 * 体重の登録入力画面のアクティビティです
 */
public class WeightRecordActivity extends InputRecordBaseActivity {

    // 体脂肪画面へ受け渡すキーワード
    public static final String KEY_WEIGHT = "weight";

    /**
     * Built once in onCreate and reused on each completion; the KEY_WEIGHT extra is overwritten
     * every time.
     */
    private Intent toFatIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The input type is set before super.onCreate runs, so it is already in place during the
        // base class setup.
        setInputType(InputType.WEIGHT);

        super.onCreate(savedInstanceState);

        // INVISIBLE rather than GONE, so the link keeps its layout space.
        mSkipTextView.setVisibility(View.INVISIBLE);

        // 体脂肪画面へのintentを準備
        toFatIntent = new Intent(this, FatRateRecordActivity.class);

        // 単位を設定
        // ポンドの場合には単位をポンド設定
        int unitResId;
        if (UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
            unitResId = R.string.common_unit_pound;
        } else {
            unitResId = R.string.common_unit_kg;
        }
        mWeightDisplayView.setUnitTextView(getResources().getString(unitResId));
    }

    /**
     * 広告表示
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so an interstitial is prepared for the back-key path below.
        initInterstitial();
    }

    @Override
    void onClickComplete() {
        super.onClickComplete();

        // インテントに値を受け渡す
        // ポンドの場合
        if (UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
            // In pound mode the entered text is converted to kilograms and capped at 1000, so a
            // converted 1200.5 is sent as "1000.0" by Float.toString.
            float weight = BodyMathUtil.getKG(Float.parseFloat(mEnteredNumber));
            if (weight > 1000) {
                weight = 1000;
            }
            toFatIntent.putExtra(KEY_WEIGHT, Float.toString(weight));
        } else {
            // In kilogram mode the entered text is passed unchanged, so the next screen always
            // receives kilograms as a string.
            toFatIntent.putExtra(KEY_WEIGHT, mEnteredNumber);
        }
        startActivity(toFatIntent);

        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
    }

    /**
     * 後続画面から結果コード2000が返された場合は画面を閉じる
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the same success code on to this screen's caller before closing, so the whole
        // input chain can unwind.
        if (RESULT_SUCCESS_INPUT == resultCode) {
            setResult(RESULT_SUCCESS_INPUT);
            finish();
            overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
        }
    }

    /**
     * 戻るボタンをタップした場合
     * 3回を超えたら広告表示
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Stored counts 0, 1 and 2 become 1, 2 and 3 and back works as normal; from a stored
            // 3, each press takes the ad path.
            int times = UserData.getCompleteTimes("weight_record_back_times");
            if (times < 3) {
                UserData.saveCompleteTimes("weight_record_back_times", ++times);
            } else {
                try {
                    if( App.sInterstitial != null ) {
                        App.sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Resetting to 0 gives three normal back presses again after the
                                // ad is closed.
                                UserData.saveCompleteTimes("weight_record_back_times", 0);
                                finish();
                            }
                        });

                        showInterstitial();
                    }
                } catch(Exception ignored) {}
                // Returns without calling super, so the screen is not closed here; it closes in
                // the ad-dismiss callback. With no loaded ad nothing happens, and the count stays
                // at 3.
                return false; // 広告が閉じられた時に画面を閉じる
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    String getPageName() {
        // Page name reported by the base class for this screen.
        return "pv_record_weight";
    }
}
