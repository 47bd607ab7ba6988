/*
 * Provides the shared keypad screen for entering weight or body fat rate. eInputType chooses the
 * layout in onCreate, so a subclass must set it before calling super.onCreate. Key presses build a
 * decimal string in mEnteredNumber: at most one period and one digit after it, with the period
 * added automatically after enough whole digits. The display shows a trailing period placeholder
 * while more input is allowed. Completing with nothing entered stores the -1 marker, which
 * onResume clears again.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.WeightDisplayView;

/**
 * 体重・体脂肪率記録の共通処理を行うクラス
 */
public class InputRecordBaseActivity extends BaseActivity {

    public enum InputType {
        WEIGHT,
        FAT_RATE
    }

    /**
     * Must be set before onCreate, because a switch on a null enum throws NullPointerException.
     */
    InputType eInputType;

    public void setInputType(InputType eInputType) {
        this.eInputType = eInputType;
    }

    /**
     * 数字キーのIDから数値への変換
     */
    static final HashMap<Integer, Integer> numberMap = new HashMap<>();

    static {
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

    WeightDisplayView mWeightDisplayView;
    CustomTextView mSkipTextView;
    /**
     * Holds the typed characters: "" means nothing typed yet, and "-1.0" is what onClickComplete
     * leaves when nothing usable was entered.
     */
    public String mEnteredNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // eInputType == WEIGHT:体重、FAT_RATE:体脂肪率
        switch (eInputType) {
            case WEIGHT:
                setContentView(R.layout.activity_weight_record);
                break;
            case FAT_RATE:
                setContentView(R.layout.activity_fat_rate_record);
                break;
        }

        mWeightDisplayView = findViewById(R.id.display_weight_view);
        mSkipTextView = findViewById(R.id.skip);

        findViewById(R.id.key_0).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_1).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_2).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_3).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_4).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_5).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_6).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_7).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_8).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_9).setOnClickListener(v -> onClickNumber(v));
        findViewById(R.id.key_period).setOnClickListener(v -> onClickPeriod());
        findViewById(R.id.key_clear).setOnClickListener(v -> onClickClear());
        findViewById(R.id.complete).setOnClickListener(v -> onClickComplete());
        findViewById(R.id.hint).setOnClickListener(v -> onClickHint());
        findViewById(R.id.back).setOnClickListener(v -> onClickBack());

        mEnteredNumber = "";

        if (!isSettingPermissionEnterPeriod()) {
            findViewById(R.id.hint).setVisibility(View.GONE);
        }

        showWeightDisplayView();

        if (App.getPurchased()) {
            hideBannerSpace(View.INVISIBLE);
        } else {
            addBannerView();
        }
    }

    /**
     * 画面復帰時の処理
     */
    @Override
    protected void onResume() {
        super.onResume();

        // If the entry still holds -1 as formatted by BodyMathUtil.toString, it is cleared on
        // return so the keypad starts empty.
        if (mEnteredNumber.equals(BodyMathUtil.toString(-1.0F))) {
            onClickClear();
        }
    }

    /**
     * 数字キー押下イベント
     */
    void onClickNumber(View view) {
        int id = view.getId();
        // Once a digit follows the period, canEnter blocks further digits, so at most one decimal
        // place is kept.
        if (canEnter()) {
            enterNumber(getNumber(id));
            showWeightDisplayView();
        }
    }

    /**
     * ピリオド押下イベント
     */
    void onClickPeriod() {
        if (canEnter()) {
            enterPeriod();
            showWeightDisplayView();
        }
    }

    /**
     * クリアキー押下イベント
     */
    void onClickClear() {
        mEnteredNumber = "";
        showWeightDisplayView();
    }

    /**
     * 決定キー押下イベント
     */
    void onClickComplete() {
        // An empty entry or a bare "0." counts as no value and becomes Float.toString(-1), which
        // is "-1.0".
        if (mEnteredNumber.equals("") || mEnteredNumber.equals("0.")) {
            mEnteredNumber = Float.toString(-1);
        }
    }

    /**
     * 数値変換処理
     */
    private int getNumber(int viewId) {
        if (numberMap.containsKey(viewId)) {
            return numberMap.get(viewId);
        }
        return -1;
    }

    /**
     * 数値の入力が可能かの判定処理
     */
    private boolean canEnter() {
        // True while there is no period or the period is the last character. Examples: "65" and
        // "65." are true, "65.4" is false.
        return (!mEnteredNumber.contains(".") || mEnteredNumber.indexOf(".") == mEnteredNumber.length() - 1);
    }

    /**
     * 数値の入力処理
     */
    private void enterNumber(int number) {
        // onCreate sets the entry to "", so the normal path is the else branch.
        if (mEnteredNumber == null) {
            mEnteredNumber = Integer.toString(number);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mEnteredNumber);
            // The automatic period goes in before the new digit, so the digit becomes the decimal.
            // Example in kg: "65" then 4 gives "65.4", while "25" then 4 gives "254" and a further
            // 1 gives "254.1".
            if (isAutoEnterPeriod()) {
                stringBuilder.append(".");
            }
            stringBuilder.append(number);
            mEnteredNumber = new String(stringBuilder);
        }
    }

    /**
     * ピリオドの入力処理
     */
    private void enterPeriod() {
        // A second period is ignored.
        if (mEnteredNumber.contains(".")) return;

        StringBuilder stringBuilder = new StringBuilder();
        // A period typed first gives "0.".
        if (mEnteredNumber == null || mEnteredNumber.equals("")) {
            stringBuilder.append("0.");
        } else {
            stringBuilder.append(mEnteredNumber);
            stringBuilder.append(".");
        }
        mEnteredNumber = new String(stringBuilder);
    }

    /**
     * ピリオド自動入力判定処理
     */
    public boolean isAutoEnterPeriod() {
        if (mEnteredNumber == null || mEnteredNumber.contains(".")) {
            return false;
        }

        int length = mEnteredNumber.length();
        if (length < 2) {
            return false;
        } else {
            // For kg weight and for fat rate, three whole digits, or two digits above 30, call for
            // a period. "31" gives true, "30" and "12" give false.
            if (isSettingPermissionEnterPeriod()) {
                // ピリオド入力可能な場合の処理
                if (length == 3) {
                    // 3ケタ数字の時
                    return true;
                } else if (length == 2) {
                    // 2ケタ数字で30より大きい時
                    if (Integer.parseInt(mEnteredNumber.substring(0, 2)) > 30) {
                        return true;
                    }
                }
            } else {
                // パウンド設定時の処理
                if (length == 4) {
                    // 4ケタ数字の時
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * 設定上ピリオドを入力可能であるかの判定
     */
    private boolean isSettingPermissionEnterPeriod() {
        // False only for weight entry while the unit is pounds; fat rate always allows the period.
        return (eInputType != InputType.WEIGHT || !UserData.isUnitPound());
    }

    /**
     * 体重・体脂肪率を表示する
     */
    private void showWeightDisplayView() {
        mWeightDisplayView.setWeightValueTextView(createShowNumber());
    }

    /**
     * 表示すべき数値を作成する
     */
    private String createShowNumber() {
        String showNumber = mEnteredNumber;
        // While input is still allowed and a period is permitted, a placeholder is appended: "65"
        // shows as "65.  " and "65." as "65.  ". "65.4" is shown as it is, and so is pound weight.
        if (canEnter() && isSettingPermissionEnterPeriod()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mEnteredNumber);
            if (mEnteredNumber.contains(".")) {
                stringBuilder.append("  ");
            } else {
                stringBuilder.append(".  ");
            }
            showNumber = new String(stringBuilder);
        }
        return showNumber;
    }

    /**
     * 役立つ豆知識表示
     */
    void onClickHint() {
        // Opens UsefulToolFragment with an empty Bundle through the framework fragment manager.
        UsefulToolFragment.getInstance(new Bundle()).show(getFragmentManager(), "");
    }

    @Override
    String getPageName() {
        return null;
    }
}
