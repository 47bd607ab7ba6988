/*
 * Shows one ad's details on a screen built from an AdcAdData passed in the launching intent,
 * filling in the icon, name, market, category, price with a trend arrow, points and three text
 * fields. The title is set up before setContentView, and the left icon is applied after it through
 * AdcViewListActivity helpers. The install button hands the ad's link URL to AdcController, and
 * the close button finishes the activity.
 */
package net.talterel.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.MessageFormat;

import jp.obtenor.app.kanahei.weightapp.R;

import net.talterel.sdk.AdcController;
import net.talterel.sdk.data.AdcAdData;
import net.talterel.sdk.util.AdcLog;
import net.talterel.sdk.util.AdcUtils;
import net.talterel.sdk.util.StringUtils;

/**
 * TalteRel 広告詳細画面の表示
 */
public final class AdcDetailActivity extends Activity implements View.OnClickListener {

    /**
     * Binds one ad to a button, so each install click forwards the link URL of the ad captured at
     * construction to AdcController.onClick.
     */
    class AdcOnClickListener implements View.OnClickListener {
        private AdcAdData data;

        public AdcOnClickListener(AdcAdData data) {
            this.data = data;
        }

        /* (非 Javadoc)
         * @see android.view.View.OnClickListener#onClick(android.view.View)
         */
        @Override
        public void onClick(View v) {
            AdcController.onClick(data.getLinkUrl());
        }
    }

    /* (非 Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // タイトルバー設定
        AdcViewListActivity.setWindowTitle(this);

        // レイアウト設定
        this.setContentView(R.layout.talterel_view_detail);

        // タイトルバーアイコン設定
        if (AdcViewListActivity.getWindowTitleBarType(this) == AdcUtils.ADC_TITLEBAR_TYPE.STRING_WITH_ICON.value()) {
            // Only the string-with-icon title bar type gets this icon; other types keep the title
            // bar exactly as setWindowTitle configured it.
            this.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.talterel_icon);
        }

        // The ad is read from the intent, which a recreated activity still holds, so a saved state
        // changes nothing here.
        AdcAdData data = (AdcAdData)getIntent().getExtras().get("INTENT_PARAM\uff3fADC_DETAIL");

        // finish only schedules closing, so the log line after it still runs, and onCreate then
        // returns without touching any view.
        if (data == null) {
            // データが無ければ画面やめちゃえよ。
            super.finish();
            AdcLog.error("adcDetailActivity param error.");
        } else {

            // アプリアイコン
            ImageView iconView = findViewById(R.id.talterel_detail_view_appIcon);
            AdcController.setAppIcon(iconView, data.getImageIcon());

            // アプリ名
            TextView appName = findViewById(R.id.talterel_detail_view_appName);
            appName.setText(data.getTitle());

            // マーケット名
            TextView marketName = findViewById(R.id.talterel_detail_view_marketName);
            marketName.setText(data.getMarketName());

            // カテゴリ
            TextView categoryName = findViewById(R.id.talterel_detail_view_category);
            // An empty category hides the view with GONE so it takes no layout space; the other
            // branch sets VISIBLE explicitly.
            if (StringUtils.isEmpty(data.getCategory())) {
                categoryName.setVisibility(View.GONE);
            } else {
                categoryName.setText(data.getCategory());
                categoryName.setVisibility(View.VISIBLE);
            }

            // 広告価格
            MessageFormat message;
            TextView price = findViewById(R.id.talterel_detail_view_price);
            // A price of 0 uses the fixed free string; any other value fills the {0} placeholder
            // of the priced template, e.g. 300 becomes "300" through Integer.toString, so
            // MessageFormat applies no number grouping to the String argument.
            if (data.getPrice() == 0) {
                // 無料アプリ対応
                String strPrice = getApplicationContext().getResources().getString(R.string.talterel_list_view_price_text_view_free);
                price.setText(strPrice);
            } else {
                // 有料アプリ対応
                String strPrice = getApplicationContext().getResources().getString(R.string.talterel_list_view_price_text_view);
                message = new MessageFormat(strPrice);
                price.setText(message.format(new String[]{new Integer(data.getPrice()).toString()}));
            }

            // 旧価格 矢印状態
            ImageView arrowUpIcon = findViewById(R.id.talterel_detail_view_arrow_up);
            ImageView arrowDownIcon = findViewById(R.id.talterel_detail_view_arrow_down);
            // An old price of -1 counts as unset and shows no arrow; otherwise old 500 with new
            // 300 shows the down arrow, and old 100 with new 300 shows the up arrow, each branch
            // setting both views.
            if (data.getOldPrice() == -1 || data.getOldPrice() == data.getPrice()) {
                // 未セットか、価格に変化が無い場合 矢印無し
                arrowUpIcon.setVisibility(View.GONE);
                arrowDownIcon.setVisibility(View.GONE);
            } else {
                if (data.getOldPrice() > data.getPrice()) {
                    // 値下がり
                    arrowUpIcon.setVisibility(View.GONE);
                    arrowDownIcon.setVisibility(View.VISIBLE);
                } else if (data.getOldPrice() < data.getPrice()) {
                    // 値上がり
                    arrowUpIcon.setVisibility(View.VISIBLE);
                    arrowDownIcon.setVisibility(View.GONE);
                }
            }

            // ポイント
            TextView point = findViewById(R.id.talterel_detail_view_point);
            // Points appear only when the point display item is enabled and the value is nonzero;
            // in both other cases the icon is hidden together with the text.
            if (AdcUtils.usePointDisplayItem()) {
                if (data.getPoint() != 0) {
                    String strPoint = getApplicationContext().getResources().getString(R.string.talterel_list_view_point_text_view);
                    message = new MessageFormat(strPoint);
                    // Float.toString gives a decimal form, so 10 points appear as "10.0" in the
                    // template.
                    point.setText(message.format(new String[]{new Float(data.getPoint()).toString()}));
                } else {
                    // ０の場合はセットしない
                    point.setVisibility(View.GONE);
                    ImageView pointIcon = findViewById(R.id.talterel_detail_view_point_imageView);
                    pointIcon.setVisibility(View.GONE);
                }
            } else {
                point.setVisibility(View.GONE);
                ImageView pointIcon = findViewById(R.id.talterel_detail_view_point_imageView);
                pointIcon.setVisibility(View.GONE);
            }

            // 達成条件
            EditText conversion = findViewById(R.id.talterel_detail_view_conversionEditText);
            conversion.setText(data.getCvCondition());

            // 概要
            EditText description = findViewById(R.id.talterel_detail_view_descriptionEditText);
            description.setText(data.getDescription());

            // 詳細
            EditText detail = findViewById(R.id.talterel_detail_view_detailEditText);
            detail.setText(data.getDetail());

            // インストールボタン
            Button installButton = findViewById(R.id.talterel_detail_view_install_button);
            // A new listener is created each time the screen is built, so clicks use the ad read
            // from this intent.
            installButton.setOnClickListener(new AdcOnClickListener(data));

            // 閉じるボタン
            Button closeButton = findViewById(R.id.talterel_detail_view_close_button);
            // The activity itself handles closing, and its onClick does not check which view was
            // clicked.
            closeButton.setOnClickListener(this);
        }
    }

    /* (非 Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Any view that has this activity as its listener closes the screen; here that is the
        // close button.
        this.finish();
    }

    /* (非 Javadoc)
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        // Only delegates; the null-data path in onCreate calls super.finish directly and so
        // bypasses this override.
        super.finish();
    }
}
