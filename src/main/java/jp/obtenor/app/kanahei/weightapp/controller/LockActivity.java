/*
 * Passcode lock screen. The ten digit keys and the back key build an entered code, and the dot
 * view at the top mirrors its length. Once four digits are in, the code is compared with the one
 * stored in UserData. A match sets RESULT_UNLOCK and closes the screen. A mismatch shows the
 * question mark, vibrates and clears the entry after 300 ms. The hardware back key is swallowed,
 * so only the right code closes the screen.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.view.PassCodeView;

/**
 * パスコードロック画面
 *
 */
public class LockActivity extends BaseActivity {
    // パスコード一致結果
    private static final int RESULT_UNLOCK = 5000;

    /**
     * Maps each digit key's view id to its digit; getNumber returns -1 for any id not in this map.
     */
    static final HashMap<Integer, Integer> numberMap;

    static {
        numberMap = new HashMap<>();
        numberMap.put(R.id.key_0, 0);
        numberMap.put(R.id.key_1, 1);
        numberMap.put(R.id.key_2, 2);
        numberMap.put(R.id.key_3, 3);
        numberMap.put(R.id.key_4, 4);
        numberMap.put(R.id.key_5, 5);
        numberMap.put(R.id.key_6, 6);
        numberMap.put(R.id.key_7, 7);
        numberMap.put(R.id.key_8, 8);
        numberMap.put(R.id.key_9, 9);
    }

    private PassCodeView mPassCodeView;
    /**
     * Digits typed so far; its length is what mPassCodeView shows as filled dots.
     */
    private String mInsertPassCode;
    /**
     * Replaced in onCreate by the passcode from UserData; the entered code must equal it exactly
     * to unlock.
     */
    private String mSettingPassCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);

        // テンキーのタップ設定
        findViewById(R.id.key_0).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_1).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_2).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_3).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_4).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_5).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_6).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_7).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_8).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_9).setOnClickListener(view -> clickKey(view));
        findViewById(R.id.key_back).setOnClickListener(view -> clickBackKey());

        // 端末に設定されているパスコードの取得.
        mSettingPassCode = UserData.getPassCode();
        // An empty stored passcode means no lock is set, so the screen closes; finish() only
        // schedules that, and the rest of onCreate still runs.
        if (mSettingPassCode.equals(""))
            finish();

        // 入力パスコードの初期化
        mInsertPassCode = "";

        // 上部のコードビューの状態をリセットする.
        mPassCodeView = findViewById(R.id.pass_code_view);
        // Starts with zero dots because nothing has been typed yet.
        mPassCodeView.setPassCode(mInsertPassCode.length());
        mPassCodeView.setVisibleQuestion(false);

        // 設定パネル等を非表示
        findViewById(R.id.setting_texts).setVisibility(View.GONE);
    }

    /**
     * テンキー押下時処理
     *
     * @param view テンキー
     */
    void clickKey(View view) {
        appendDigit(String.valueOf(getNumber(view.getId())));
        mPassCodeView.setPassCode(mInsertPassCode.length());

        // The code is judged only when the fourth digit lands. For example, a stored "1234" with
        // keys 1, 2, 3, 4 unlocks, while 1, 2, 3, 5 calls reset().
        if (mInsertPassCode.length() == 4) {
            if (isUnLock()) {
                unlock();
            } else {
                reset();
            }
        }
    }

    /**
     * BACKキー押下時処理
     */
    void clickBackKey() {
        // Drops the last digit, so "123" becomes "12"; on an empty entry nothing is removed, but
        // the dots are still redrawn.
        if (mInsertPassCode.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(mInsertPassCode);
            sb.deleteCharAt(mInsertPassCode.length() - 1);
            mInsertPassCode = sb.toString();
        }
        mPassCodeView.setPassCode(mInsertPassCode.length());
    }

    /**
     * 数値を取得する
     *
     * @param viewId テンキーのID
     * @return テンキーの数値
     */
    private int getNumber(int viewId) {
        return (numberMap.containsKey(viewId))
                ? numberMap.get(viewId)
                : -1;
    }

    /**
     * 入力パスコードに数値を追加
     */
    private void appendDigit(String digit) {
        mInsertPassCode += digit;
    }

    /**
     * ロック解除できるかどうか判別する
     *
     * @return true:解除
     */
    private boolean isUnLock() {
        return mInsertPassCode.equals(mSettingPassCode);
    }

    /**
     * ロック解除
     */
    private void unlock() {
        // RESULT_UNLOCK tells the caller that the right code was entered before the screen closes.
        setResult(RESULT_UNLOCK);
        finish();
    }

    /**
     * 入力リセット
     */
    private void reset() {
        mPassCodeView.setVisibleQuestion(true);
        // バイブレーション
        final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);

        // Clearing waits 300 ms, the same length as the vibration, so the question mark and the
        // four filled dots stay visible briefly before the entry is emptied.
        new Handler().postDelayed(() -> {
            mInsertPassCode = "";
            mPassCodeView.setPassCode(mInsertPassCode.length());
            mPassCodeView.setVisibleQuestion(false);
        }, 300);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false for every back-key event keeps it from reaching the activity, so the
        // lock cannot be left by going back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    String getPageName() {
        return null;
    }
}
