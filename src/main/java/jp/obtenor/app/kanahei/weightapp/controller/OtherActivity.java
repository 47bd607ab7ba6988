/*
 * Builds the Other menu screen. Its rows open settings, help, a contact mail, recommended apps,
 * the blog and a review prompt, and most taps are also logged through Util.trackEvent. Server
 * settings stored as JSON in ServerSettingState feed two optional sections: a banner pager with
 * indicator dots that advances every five seconds, and a two-column grid of app links. onResume
 * hides the review row and other items for purchased users and then calls initInterstitial;
 * onClickRecommend shows the interstitial before RecommendActivity opens. A daemon Timer drives
 * the pager and is cancelled in onDestroy.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.ReviewDialog;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.ServerSetting;
import jp.obtenor.app.kanahei.weightapp.model.ServerSettingState;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

/**
 * その他
 *
 */
public class OtherActivity extends BaseActivity {
    View mBannerArea;
    LinearLayout mIndicatorArea;
    ViewPager mPager;
    View mKanaheiAppsArea;
    LinearLayout mKanaheiApps;
    LinearLayout mReviewView;
    /**
     * Icon of a menu item that onResume switches to the review image for purchased users.
     */
    ImageView mFifthImageView;
    /**
     * Label that onResume switches to the review text for purchased users.
     */
    CustomTextView mFifthTextView;
    FrameLayout mSpaceView;
    
    /**
     * Daemon timer, because the constructor argument is true, so its thread never keeps the
     * process alive; here it only schedules the banner rotation.
     */
    private Timer mTimer = new Timer(true);
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        
        mBannerArea = findViewById(R.id.banner_area);
        mIndicatorArea = findViewById(R.id.indicator_area);
        mPager = findViewById(R.id.pager);
        mKanaheiAppsArea = findViewById(R.id.kanahei_apps_area);
        mKanaheiApps = findViewById(R.id.kanahei_apps);
        mReviewView = findViewById(R.id.review);
        mFifthImageView = findViewById(R.id.view27);
        mFifthTextView = findViewById(R.id.view28);
        mSpaceView = findViewById(R.id.space);
        
        // 設定
        findViewById(R.id.setting).setOnClickListener(view -> onClickSetting());
        // 問い合わせ
        findViewById(R.id.contact).setOnClickListener(view -> onClickContact());
        // 使い方
        findViewById(R.id.view13).setOnClickListener(view -> onClickHelp());
        // おすすめアプリ
        findViewById(R.id.recommend_app).setOnClickListener(view -> onClickRecommend());
        // ブログ
        findViewById(R.id.kh_blog).setOnClickListener(view -> onClickBlog());
        // 星をつける
        findViewById(R.id.review).setOnClickListener(view -> onClickReview());
        
        ServerSettingState state = ServerSettingState.load(this);
        // Gson yields null for a null or empty JSON string, and the null checks below treat that
        // as having no banners and no apps.
        final ServerSetting setting = new Gson().fromJson(state.mJson, ServerSetting.class);
        
        // Banners and indicator dots are hidden when there are no settings or when the banner list
        // is null or empty.
        if (setting == null || setting.banners == null || setting.banners.size() < 1) {
            mBannerArea.setVisibility(View.GONE);
            mIndicatorArea.setVisibility(View.GONE);
            
        } else {
            
            final List<ImageView> indicators = new ArrayList<>();
            
            // Adds one dot per banner, padded by 4 dp, and keeps it in indicators so
            // onPageSelected can recolour the dots by index.
            for (final ServerSetting.Banner banner : setting.banners) {
                ImageView indicator = new ImageView(this);
                indicator.setImageResource(R.drawable.indicator_gray);
                
                int padding = Util.dpToPx(this, 4);
                indicator.setPadding(padding, padding, padding, padding);
                indicators.add(indicator);
                mIndicatorArea.addView(indicator);
            }
            // The pager starts on page 0, so the first dot begins black; the list holds at least
            // one banner on this branch.
            indicators.get(0).setImageResource(R.drawable.indicator_black);
            
            // Created on the main thread during onCreate, so posts from the timer's thread change
            // the page on the UI thread.
            final Handler handler = new Handler();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Wraps to the first page after the last. With 3 banners the pages go 0, 1, 2,
                    // 0; the first step comes 5 s after onCreate and then every 5 s.
                    handler.post(() -> mPager.setCurrentItem((mPager.getCurrentItem() + 1) % setting.banners.size()));
                }
            }, 5000, 5000);
            mPager.setAdapter(new MyPagerAdapter(setting.banners));
            mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                
                @Override
                public void onPageSelected(int position) {
                    // Turns every dot gray and then marks the selected one black, so exactly one
                    // dot is black after each change, whether swiped or timed.
                    for (ImageView indicator : indicators) {
                        indicator.setImageResource(R.drawable.indicator_gray);
                    }
                    indicators.get(position).setImageResource(R.drawable.indicator_black);
                }
                
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        
        if (setting == null || setting.apps == null || setting.apps.size() < 1) {
            mKanaheiAppsArea.setVisibility(View.GONE);
            
        } else {
            
            // Builds one grid cell for an app, or an empty Space when given null, so an odd last
            // row still has two equal columns.
            class AppLayoutCreator {
                public View create(final ServerSetting.App app) {
                    View layout;
                    
                    if (app != null) {
                        layout = getLayoutInflater().inflate(R.layout.view_kanahei_app, null);
                        ImageView image = layout.findViewById(R.id.image);
                        
                        image.setOnClickListener(view -> {
                            Util.trackEvent(OtherActivity.this, "other_push_kanahei_apps", "push", app.link);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
                        });
                        
                        ImageLoader.getInstance().displayImage(app.image, image);
                        
                        ImageView icon = layout.findViewById(R.id.icon);
                        // Only type "new" gets the new badge; every other type shows the recommend
                        // badge.
                        switch (app.type) {
                            case "new":
                                icon.setImageResource(R.drawable.app_new);
                                break;
                            default:
                                icon.setImageResource(R.drawable.app_recommend);
                                break;
                        }
                        
                        TextView text = layout.findViewById(R.id.text);
                        // Picks the label from the app's texts map using the lang_code string
                        // resource as the key.
                        text.setText(app.texts.get(getString(R.string.lang_code)));
                    } else {
                        layout = new Space(OtherActivity.this);
                    }
                    
                    // Weight 1 with MATCH_PARENT width gives both cells in a row an equal share of
                    // it.
                    layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    
                    return layout;
                }
            }
            
            AppLayoutCreator appLayoutCreator = new AppLayoutCreator();
            // Places two apps per row. With 5 apps, i runs 0, 2, 4, giving rows (1, 2), (3, 4) and
            // (5, empty Space).
            for (int i = 0; i < setting.apps.size(); i += 2) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                
                ServerSetting.App app1 = setting.apps.get(i);
                ServerSetting.App app2 = (setting.apps.size() > i + 1) ? setting.apps.get(i + 1) : null;
                linearLayout.addView(appLayoutCreator.create(app1));
                linearLayout.addView(appLayoutCreator.create(app2));
                
                mKanaheiApps.addView(linearLayout);
            }
            
        }
        
    }
    
    @Override
    protected void onDestroy() {
        // The banner timer's thread ends with the screen.
        mTimer.cancel();
        super.onDestroy();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Checked on every resume, not once in onCreate, so the layout follows the current
        // purchase state each time the screen comes back.
        if (App.getPurchased()) {
            hideBannerSpace(View.GONE);
            
            // レビュー項目を非表示にする
            mReviewView.setVisibility(View.GONE);
            // Once the separate review row is hidden, this menu item takes the review icon and
            // label.
            mFifthImageView.setImageResource(R.drawable.other_review);
            mFifthTextView.setText(R.string.other_menu_review);
            
            // スペースを非表示とする
            mSpaceView.setVisibility(View.GONE);
            
        } else {
            // Non-purchasers get addBannerView on each resume.
            addBannerView();
        }
        
        // インタースティシャル広告読み込み
        initInterstitial();
    }
    
    /**
     * 設定ボタンクリック時処理
     */
    void onClickSetting() {
        startActivity(new Intent(this, SettingActivity.class));
        Util.trackEvent(this, "other_push_setting", "push", "");
    }
    
    /**
     * 問い合わせボタンクリック時処理
     */
    void onClickContact() {
        // HelpDialog hands back the text the user typed. The callback appends a keep-this notice
        // plus the device model, Android release, app name, version name and version code before
        // building the mail.
        HelpDialog dialog = new HelpDialog(this, content -> {
            Intent intent = new Intent();
            content += "\n\n\n" + getString(R.string.other_contact_no_delete);
            content += "\n\nDevice: " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                    + "\nAppName: " + getString(R.string.app_name) + "\nAppVersion: " + getVersion()
                    + "\nAppVersionCode: " + String.valueOf(getVersionCode());
            // ACTION_SENDTO with a mailto URI limits the handlers to mail apps.
            intent.setAction(Intent.ACTION_SENDTO);
            
            try {
                // URLEncoder turns spaces into '+', which a mailto body would show literally, so
                // each one becomes %20; a real '+' is already %2B and is left alone. For example,
                // "a b+c" gives "a+b%2Bc" and then "a%20b%2Bc". If encoding throws, the raw text
                // is used.
                content = URLEncoder.encode(content, "UTF-8").replaceAll("\\+", "\\%20");
            } catch (UnsupportedEncodingException ignored) {
            }
            intent.setData(Uri.parse("mailto:support@mail.example?body=" + content));
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.other_contact_title));
            startActivity(intent);
        });
        dialog.show();
        
        Util.trackEvent(this, "other_push_contact", "push", "");
    }
    
    /**
     * 使い方ボタンクリック時処理
     */
    void onClickHelp() {
        startActivity(new Intent(this, HelpActivity.class));
        Util.trackEvent(this, "other_help", "push", "");
    }
    
    /**
     * おすすめアプリボタンクリック時処理
     */
    void onClickRecommend() {
        // Purchased users get no action here. For others, the screen opens only after the
        // interstitial is dismissed, and nothing happens when no ad is loaded.
        if (!UserData.isPurchased()) {
            try {
                // 広告読み込み成功時のみ遷移する
                if (App.sInterstitial != null) {
                    Intent intent = new Intent(this, RecommendActivity.class);
                    
                    // The callback is set before showing, so the ad's dismissal, not the tap
                    // itself, is what launches RecommendActivity.
                    App.sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            startActivity(intent);
                        }
                    });
                    
                    showInterstitial();
                }
            } catch (Exception e) {
                // 強制終了にならないようにExceptionを拾う
            }
        }
    }
    
    void onClickBlog() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example")));
        Util.trackEvent(this, "other_push_kanahei", "push", "");
    }
    
    /**
     * 星をつけるボタンクリック時処理
     */
    void onClickReview() {
        new ReviewDialog(this, () -> {
            // Started for a result so that onActivityResult can award the stamp when the user
            // returns from the store page.
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=jp.obtenor.app.kanahei.weightapp")),
                    REQUEST_REVIEW);

            Util.trackEvent(OtherActivity.this, "other_push_review", "review", "");
        }).show();
    }

    private int getVersionCode() {
        try {
            // Returns -1 when the package info lookup fails, so the contact mail still builds.
            return getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    private String getVersion() {
        try {
            // Returns an empty version name on any lookup failure.
            return getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any return from the store page counts, whatever resultCode is.
            case REQUEST_REVIEW:
                // ハムちゃんスタンプ
                if (!Album.isStampShow(1)) {
                    // Saved before the dialog shows, so later returns from the review page do not
                    // award stamp 1 again.
                    Album.saveShowedStampId(1);
                    showNewStampDialog(1);
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    String getPageName() {
        return "pv_other";
    }
    
    /**
     * Supplies one image page per banner. instantiateItem returns the view itself, which is why
     * isViewFromObject compares by identity and destroyItem removes the object directly.
     */
    class MyPagerAdapter extends PagerAdapter {
        List<ServerSetting.Banner> mBanners;
        
        MyPagerAdapter(List<ServerSetting.Banner> banners) {
            mBanners = banners;
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ServerSetting.Banner banner = mBanners.get(position);
            AspectRatioImageView image = new AspectRatioImageView(OtherActivity.this);
            // "limited_wp" banners use a bundled image and open ShareWpActivity with a vertical
            // transition. Any other type loads its image for the current lang_code and opens its
            // link in a viewer.
            switch (banner.type) {
                case "limited_wp":
                    image.setImageResource(R.drawable.campaign_banner_selector);
                    image.setOnClickListener(v -> {
                        Util.trackEvent(OtherActivity.this, "other_push_header", "push", "share");
                        final Intent intent = new Intent(OtherActivity.this, ShareWpActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
                    });
                    break;
                default:
                    ImageLoader.getInstance().displayImage(banner.images.get(getString(R.string.lang_code)), image);
                    image.setOnClickListener(v -> {
                        Util.trackEvent(OtherActivity.this, "other_push_header", "push", banner.link);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.link)));
                    });
                    break;
            }
            container.addView(image);
            return image;
        }
        
        @Override
        public int getCount() {
            return mBanners.size();
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
