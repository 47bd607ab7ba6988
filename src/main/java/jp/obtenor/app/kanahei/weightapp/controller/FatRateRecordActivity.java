/*
 * Second step of a recording flow: it takes the weight as a string from the intent and lets the
 * user type a body-fat percentage on the InputRecordBaseActivity keypad. Both values are then
 * written into today's Diary row. Complete saves the typed number, skip saves -1 as the fat
 * percent, and both set RESULT_SUCCESS_INPUT and close with the same animation. The back key
 * counts presses in UserData and may show an interstitial ad.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.reactiveandroid.query.Select;

import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

public class FatRateRecordActivity extends InputRecordBaseActivity {
    String weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The input type is set before super.onCreate, so it is already in place when the base
        // class's onCreate runs.
        setInputType(InputType.FAT_RATE);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Kept as the raw string and only parsed with Float.parseFloat when the diary is saved.
        this.weight = intent.getStringExtra("weight");

        mWeightDisplayView.setUnitTextView(getString(R.string.common_unit_percent));

        if (App.getPurchased()) {
            hideBannerSpace(View.GONE);
        } else {
            addBannerView();
        }

        findViewById(R.id.skip).setOnClickListener(view -> onClickSkip());
    }

    @Override
    String getPageName() {
        return "pv_record_fat";
    }

    private void onDebugViewClick(View v) {
        onClickDebug();
    }
    @Override
    protected void onResume() {
        super.onResume();
        initInterstitial();
    }

    @Override
    void onClickComplete() {
        // The base handling runs first, then the result is set and both values are parsed and
        // saved before the screen closes.
        super.onClickComplete();
        setResult(RESULT_SUCCESS_INPUT);
        saveDB(Float.parseFloat(this.weight), Float.parseFloat(mEnteredNumber));
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }

    /**
     * Decides from the digits typed so far whether a decimal point should follow. For example, ""
     * and "3." give false, "2" gives false since a second digit may follow, "7" gives true since
     * its first digit is above 5, and "25" gives true.
     */
    @Override
    public boolean isAutoEnterPeriod() {
        boolean decimal = false;
        if (mEnteredNumber == null || mEnteredNumber.contains(".")) { // x. : false
            return decimal;
        }
        int len = mEnteredNumber.length();
        if (len < 1) {
            return decimal;
        } else if (len == 2) { // xx : true
            decimal = true;
        } else if (Integer.parseInt(mEnteredNumber.substring(0, 1)) > 5) { // x(6~) : true
            decimal = true;
        }
        return decimal;
    }

    /**
     * Always writes today's row. An existing row keeps its stamp, symbols and text and only gets
     * the new weight and fat; a new row gets stamp -1, no symbols and empty text.
     */
    private void saveDB(float weight, float bf) {
        Diary diary = Select.from(Diary.class).where("date = ?", CalendarUtil.toYmd(CalendarUtil.getNowDate())).fetchSingle();
        if (diary == null) { // 新規
            diary = new Diary(CalendarUtil.toYmd(CalendarUtil.getNowDate()), weight, bf, -1, false, false, false, "");
        } else {
            diary.set(CalendarUtil.toYmd(CalendarUtil.getNowDate()), weight, bf, diary.stamp_id, diary.isPotty, diary.isMoon, diary.isHeart, diary.text);
        }
        diary.save();
    }

    void onClickSkip() {
        setResult(RESULT_SUCCESS_INPUT);
        // -1 for fat is the value EditDiaryActivity shows as an empty field.
        saveDB(Float.parseFloat(weight), -1);
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }

    void onClickDebug() {
        testSetData400();
    }

    /**
     * Writes 400 consecutive days going back from today and fully overwrites any existing rows,
     * clearing stamps, symbols and text. Today gets 50 and 10, yesterday gets 50.3 and 10.2, and
     * so on, each earlier day adding 0.3 and 0.2.
     */
    private void testSetData400() {
        Toast.makeText(this, "データを400件入れます", Toast.LENGTH_SHORT).show();
        Calendar c = CalendarUtil.getNowDate();
        float w = 50;
        float b = 10;
        for (int i = 0; i < 400; i ++) {
            // A clone is passed to toYmd, so only c.add moves the loop's date.
            Diary diary = Select.from(Diary.class).where("date = ?", CalendarUtil.toYmd((Calendar)c.clone())).fetchSingle();
            if (diary == null) { //新規
                diary = new Diary(CalendarUtil.toYmd((Calendar)c.clone()), w, b, -1, false, false, false, "");
            } else {
                diary.set(CalendarUtil.toYmd((Calendar)c.clone()), w, b, -1, false, false, false, "");
            }
            diary.save();
            c.add(Calendar.DATE, -1);
            w+=0.3f;
            b+=0.2f;
        }
        Toast.makeText(this, "入力完了", Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            // While the counter is below 3 it is increased and the press is handled normally; from
            // 3 onward, a loaded ad is shown and the counter resets to 1 once the ad is dismissed.
            int completeTimes = UserData.getCompleteTimes("fat_record_back_times");
            if (completeTimes < 3) {
                completeTimes++;
                UserData.saveCompleteTimes("fat_record_back_times", completeTimes);
                return super.onKeyDown(keycode, event);
            }
            else
            {
                // With no ad loaded this press does nothing; the key's release closes the screen.
                if (App.sInterstitial == null) return false;
                App.sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        UserData.saveCompleteTimes("fat_record_back_times", 1);
                        finish();
                    }
                });
                showInterstitial();
                return false;
            }
        }
        return super.onKeyDown(keycode, event);
    }
}
