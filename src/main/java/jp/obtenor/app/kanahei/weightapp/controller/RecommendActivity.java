/*
 * Lists two recommended apps. Tapping either row opens that app's URL, taken from a string
 * resource, through startActivityForResult; onResume adds nothing beyond the base class.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import jp.obtenor.app.kanahei.weightapp.R;

/**
 * おすすめアプリ一覧
 *
 */
public class RecommendActivity extends BaseActivity {
    LinearLayout mTrafficAppView;
    LinearLayout mMoneyAppView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);

        mTrafficAppView = findViewById(R.id.traffic);
        // Both rows use REQUEST_DOWNLOAD as the request code, so a returned result cannot tell
        // which app was opened.
        mTrafficAppView.setOnClickListener(v -> {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.traffic_app_url))),
                    REQUEST_DOWNLOAD);
        });

        mMoneyAppView = findViewById(R.id.money);
        mMoneyAppView.setOnClickListener(v -> {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.money_app_url))),
                    REQUEST_DOWNLOAD);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    String getPageName() {
        return "pv_recommend";
    }
}
