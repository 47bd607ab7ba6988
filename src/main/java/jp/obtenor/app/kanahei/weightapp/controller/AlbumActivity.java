/*
 * Album (collection) screen: it pages through grids of collected stamps in a WrapViewPager, with a
 * fixed row of dot indicators, and it paces interstitial ads. The stamp ID list handed to the
 * adapter is refilled from Album on every resume. AlbumStampFragment pages call checkInterstitial,
 * which counts in memory, while the back key keeps a separate persisted count in UserData.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.view.AlbumStampViewPagerAdapter;
import jp.obtenor.app.kanahei.weightapp.view.WrapViewPager;

public class AlbumActivity extends BaseActivity {

    WrapViewPager mStampViewPager;
    LinearLayout mIndicatorArea;
    private ArrayList<Integer> mStampIdList;
    private List<ImageView> mIndicators;
    AlbumStampViewPagerAdapter mViewPagerAdapter;
    /**
     * This counts checkInterstitial calls since the last ad; it is reset in onCreate and is not
     * persisted.
     */
    private int mInterstitialCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        mStampViewPager = findViewById(R.id.stamp_pager);
        mIndicatorArea = findViewById(R.id.indicator_area);

        mStampIdList = Album.getStamps();
        // The adapter receives the same list instance that onResume later refills; each page
        // fragment pads its grid to 12 cells.
        mViewPagerAdapter = new AlbumStampViewPagerAdapter(getSupportFragmentManager(), mStampIdList, 12);
        mStampViewPager.setAdapter(mViewPagerAdapter);
        // Up to four pages on each side of the current page are kept alive.
        mStampViewPager.setOffscreenPageLimit(4);

        mIndicators = new ArrayList<>();
        // Nine dots are created whatever the page count; onPageSelected ignores pages at index 9
        // or above, leaving the dots as they were.
        for (int index = 0; index < 9; index++) {
            ImageView indicator = new ImageView(this);
            indicator.setImageResource(R.drawable.indicator_gray);
            int margin = Util.dpToPx(this, 4);
            indicator.setPadding(margin, margin, margin, margin);
            mIndicators.add(indicator);
            mIndicatorArea.addView(indicator);
        }
        // The pager starts on page 0, so the first dot is highlighted at the start.
        mIndicators.get(0).setImageResource(R.drawable.indicator_black);
        mStampViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position >= mIndicators.size()) {
                    return;
                }

                for (ImageView indicator : mIndicators) {
                    indicator.setImageResource(R.drawable.indicator_gray);
                }
                mIndicators.get(position).setImageResource(R.drawable.indicator_black);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (App.getPurchased()) {
            hideBannerSpace(View.GONE);
        } else {
            addBannerView();
        }
        mInterstitialCounter = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the share request, whatever its resultCode, confirms the share, shows
        // stamp 7 as newly earned and records it as shown.
        if (requestCode == REQUEST_SNS_SHARE) {
            showConfirmDialog(R.string.common_complete_share, R.string.common_ok, (dialog, which) -> {}, -1);
            showNewStampDialog(7);
            Album.saveShowedStampId(7);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStampIdList.clear();
        mStampIdList.addAll(Album.getStamps());
        mViewPagerAdapter.notifyDataSetChanged();
        checkAppearanceStamp(false);
        initInterstitial();
    }

    @Override
    String getPageName() {
        return "pv_collection";
    }

    /**
     * Calls 1 to 4 only increment the counter; the fifth shows the ad and resets it to 0.
     */
    public void checkInterstitial() {
        mInterstitialCounter++;
        if (mInterstitialCounter >= 5) { // 戻ってきた回数が5の倍数の場合のみ
            showInterstitial();
            mInterstitialCounter = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The persisted count lets three back presses pass normally starting from 0; the
            // fourth shows the ad instead.
            int count = UserData.getCompleteTimes("stamp_back_times");
            if (count < 3) {
                count++;
                UserData.saveCompleteTimes("stamp_back_times", count);
                return super.onKeyDown(keyCode, event);
            }
            // With no ad loaded this press does nothing; the key's release closes the screen.
            if (App.sInterstitial == null) return false;
            App.sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The count is reset to 1 rather than 0, so later cycles pass only two normal
                    // presses (1 to 2, 2 to 3) before the next ad.
                    UserData.saveCompleteTimes("stamp_back_times", 1); // リセット
                    finish();
                }
            });
            showInterstitial();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
