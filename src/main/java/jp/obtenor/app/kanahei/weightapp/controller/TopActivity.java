/*
 * Home screen that routes to the app's other screens and runs start-up checks. onCreate binds the
 * menu and starts the top stamp animation. It sends first-time users to the tutorial, and others
 * to the lock screen when a pass code exists. It also restores stamps once, initialises the ad
 * SDK, shows the news badge and opens a billing connection that checks the ad-removal purchase.
 * onResume picks a banner or a hidden ad area from App.getPurchased and refreshes the new mark.
 * checkNews shows the badge for an unseen news id, and openNews shows the dialog and records that
 * id in ServerSettingState.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.elvovia.ad.FiveAd;
import com.elvovia.ad.FiveAdConfig;
import com.elvovia.ad.FiveAdFormat;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.gson.Gson;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.query.Select;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.PurchaseUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.NewsDialog;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.ClickedStamp;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.KaneheiWeightApp;
import jp.obtenor.app.kanahei.weightapp.model.ServerSetting;
import jp.obtenor.app.kanahei.weightapp.model.ServerSettingState;
import jp.obtenor.app.kanahei.weightapp.model.ShowedStamp;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public class TopActivity extends BaseActivity implements PurchasesUpdatedListener {

    ImageView mAnimationView;
    AspectRatioImageView mWeightRecordButton;
    LinearLayout mAdSpaceView;
    ImageView mNews;

    CustomTextView mRecommendTextView;

    /**
     * Created in initialBilling from onCreate and closed in onDestroy.
     */
    private BillingClient billingClient;

    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Lets the anonymous billing listener pass this activity as a Context.
     */
    private final Context activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);

        mWeightRecordButton = findViewById(R.id.weight_record_button);
        mAnimationView = findViewById(R.id.animation);
        mAdSpaceView = findViewById(R.id.ad_space);
        mRecommendTextView = findViewById(R.id.recommend_text);
        mNews = findViewById(R.id.osirase);

        findViewById(R.id.weight_record_button).setOnClickListener(view -> onClickWeightRecordButton());
        findViewById(R.id.recommend).setOnClickListener(view -> onClickRecommendButton());
        findViewById(R.id.other).setOnClickListener(view -> onClickOtherButton());
        findViewById(R.id.graph).setOnClickListener(view -> onClickGraphButton());
        findViewById(R.id.diary).setOnClickListener(view -> onClickDiaryButton());
        findViewById(R.id.stamp).setOnClickListener(view -> onClickStamp());
        findViewById(R.id.osirase).setOnClickListener(view -> openNews());

        // requestpermission
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }

        // The stamp's picture resource must be an animation-list drawable, because the drawable is
        // cast to AnimationDrawable to start it.
        mAnimationView.setImageResource(Album.getTopStamp().pictureResource);
        ((AnimationDrawable)mAnimationView.getDrawable()).start();

        // The tutorial comes first: on first setting the lock screen is skipped even if a pass
        // code is stored. An empty pass code means no lock.
        if (UserData.isFirstSetting()) {
            Intent intent = new Intent(this, TutorialActivity.class);
            startActivity(intent);
        } else if (!UserData.getPassCode().equals("")) {
            Intent intent = new Intent(this, LockActivity.class);
            startActivity(intent);
        }

        // The flag is set right after restoring, so later launches skip restoreStamps.
        if (!UserData.isStampRestored()) {
            restoreStamps();
            UserData.saveStampRestored(true);
        }

        FiveAdConfig config = new FiveAdConfig("YOUR_FIVE_APP_ID");
        config.formats = EnumSet.of(FiveAdFormat.CUSTOM_LAYOUT);
        config.isTest = false;
        // Initialised once per process; later creations of this activity reuse it.
        if (!FiveAd.isInitialized()) {
            FiveAd.initialize(this, config);
        }

        // Kept hidden until onWindowFocusChanged has sized it from the measured first row.
        findViewById(R.id.second_step).setVisibility(View.INVISIBLE);

        checkNews();

        initialBilling();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 広告料を払っている人は広告の枠ごと表示しない。
        if (App.getPurchased()) {
            mAdSpaceView.setVisibility(View.GONE);
            mRecommendTextView.setText(R.string.top_menu_kanahei);
        } else {
            // The child count check stops repeated onResume calls from adding a second banner.
            if(mAdSpaceView.getChildCount() <= 0) {
                mAdSpaceView.addView(createBannerAd(this));
            }
        }

        initInterstitial();
        findViewById(R.id.new_mark).setVisibility(
                isNewMarkShow()
                        ? View.VISIBLE
                        : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared interstitial reference and closes the billing connection opened in
        // onCreate.
        App.sInterstitial = null;
        billingClient.endConnection();
        super.onDestroy();
    }

    void onClickWeightRecordButton() {
        Intent intent = new Intent(this, WeightRecordActivity.class);
        startActivity(intent);
        Util.trackEvent(this, "top_push_menu", "record", "");
    }

    void onClickRecommendButton() {

        // 広告費払ってる人は別のものを起動するように
        if (App.getPurchased()) {
            String url = "http://blog.example";
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            try {
                // With no interstitial loaded, nothing happens. With one, RecommendActivity opens
                // only after the ad is dismissed, through the callback set here. Any exception
                // from the ad is swallowed.
                if(App.sInterstitial != null) {
                    final Intent intent = new Intent(this, RecommendActivity.class);
                    App.sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            startActivity(intent);
                        }
                    });
                    showInterstitial();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * デバッグ用のデータ作成用に残しておく
     */
    private void makeupDiaries() {
        // Writes 365 random diary rows, one per day counting back from today, in one transaction
        // so they are committed together.
        Calendar calendar = Calendar.getInstance();

        ReActiveAndroid.getDatabase(KaneheiWeightApp.class).beginTransaction();

        for (int i = 0; i < 365; i++) {
            Diary diary = new Diary();
            diary.date = CalendarUtil.toYmd(calendar);
            diary.weight = (float)(Math.random() * 100.0f);
            diary.fat_percent = (float)(Math.random() * 100.0f);

            // rand <= 0.3 gives the first text, 0.3 < rand <= 0.6 gives the second, and otherwise
            // the text stays empty.
            double rand = Math.random();
            diary.text = "";
            if (rand <= 0.3) {
                diary.text = "ほげほげほげ";
            } else if (rand <= 0.6){
                diary.text = "ふがふがふが\nふがふがふが\nふがふがふが";
            }

            // Example: random 0.4567 gives 456, and with 10 stamps that picks index 6.
            diary.stamp_id = Album.stamps[(int)(Math.random() * 1000.0f) % Album.stamps.length].no;
            diary.isPotty = Math.random() <= 0.5;
            diary.isMoon = Math.random() <= 0.5;
            diary.isHeart = Math.random() <= 0.5;

            diary.save();

            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        // Marked successful before endTransaction so the rows are committed rather than rolled
        // back.
        ReActiveAndroid.getDatabase(KaneheiWeightApp.class).getWritableDatabase().setTransactionSuccessful();
        ReActiveAndroid.getDatabase(KaneheiWeightApp.class).endTransaction();
    }

    void onClickOtherButton() {
        Intent intent = new Intent(this, OtherActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
        Util.trackEvent(this, "top_push_menu", "other", "");
    }

    void onClickGraphButton() {
        openGraphActivity();
    }

    void onClickDiaryButton() {
        Intent intent = new Intent(this, DiaryActivity.class);
        startActivity(intent);
    }

    void onClickStamp() {
        Intent intent = new Intent(this, AlbumActivity.class);
        startActivity(intent);
    }

    void openNews() {

        // Any error while parsing, or a missing news entry, is caught and printed, which leaves
        // the badge and the stored id unchanged.
        ServerSettingState state = ServerSettingState.load(this);
        try {
            final ServerSetting setting = new Gson().fromJson(state.mJson, ServerSetting.class);
            Util.trackEvent(this, "top_news", "show_dialog", String.valueOf(setting.news.id));

            Runnable linkTask = () -> {
                if (!TextUtils.isEmpty(setting.news.link)) {
                    Util.trackEvent(this, "top_news", "go_link", String.valueOf(setting.news.id));

                    String url = setting.news.link;
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            };

            String code = getString(R.string.lang_code);
            // Image and text are chosen by the locale code from resources. Images may be absent,
            // and a null image map passes null to the dialog.
            if (tryShowNewsDialog(setting.news.images != null ? setting.news.images.get(code) : null, setting.news.texts.get(code), linkTask)) {
                // Only when the dialog was shown does it hide the badge and store the id, so
                // checkNews shows no badge for this news again.
                mNews.setVisibility(View.INVISIBLE);
                state.mLatestShownNewsId = setting.news.id;
                ServerSettingState.save(this, state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openGraphActivity() {
        startActivity(new Intent(this, GraphActivity.class));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        int firstStepHeight = findViewById(R.id.first_step).getMeasuredHeight();
        // Runs after layout, so measured sizes are real. Example: a first row 300px high and a
        // stamp button 240px wide give a second row 300px high and a spacer 80px wide.
        findViewById(R.id.second_step).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, firstStepHeight));

        int secondStepIconWidth = findViewById(R.id.stamp).getMeasuredWidth() / 3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(secondStepIconWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.second_step_space).setLayoutParams(layoutParams);

        findViewById(R.id.second_step).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_SUCCESS_INPUT from any screen started here shows the record result fragment.
        if (resultCode == RESULT_SUCCESS_INPUT) {
            showInputResultDialog();
        }
    }

    private void showInputResultDialog() {
        RecordResultFragment.getInstance(new Bundle())
                .show(getFragmentManager(), "");
    }

    public void startSettingPersonalActivity() {
        Intent intent = new Intent(this, SettingPersonalActivity.class);
        startActivity(intent);
    }

    private boolean isNewMarkShow() {
        // Counts rows in the two stamp tables. The mark shows while the shown count plus 44 is
        // above the clicked count. Example: 10 shown and 53 clicked gives 54 > 53, so it shows; 54
        // clicked hides it.
        long showedStampCount = Select.from(ShowedStamp.class).count();
        long clickedStampCount = Select.from(ClickedStamp.class).count();

        return showedStampCount + 44 > clickedStampCount;
    }

    private void checkNews() {
        ServerSettingState state = ServerSettingState.load(this);
        try {
            ServerSetting setting = new Gson().fromJson(state.mJson, ServerSetting.class);
            // The badge appears only for a news id above the last one shown. Without a news entry
            // nothing happens.
            if (setting.news != null && state.mLatestShownNewsId < setting.news.id) {
                Util.trackEvent(this, "top_news", "show_badge", String.valueOf(setting.news.id));
                mNews.setVisibility(View.VISIBLE);
                Util.setImageAndStartAnimation(mNews, R.drawable.osirase);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean tryShowNewsDialog(String url, String text, Runnable linkTask) {
        // No dialog is shown on a finishing activity. The boolean tells openNews whether to record
        // the id.
        if (!isFinishing()) {
            new NewsDialog(this, url, text, linkTask).show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    String getPageName() {
        return "pv_top";
    }

    private void initialBilling() {
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                // Only an OK setup result checks the "adblock" purchase, and the callback passed
                // to it does nothing.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    PurchaseUtil.checkPurchase("adblock", billingClient, activity, () -> {});
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }
}
