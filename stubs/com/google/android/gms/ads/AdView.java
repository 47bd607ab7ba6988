// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): an empty banner view that
// takes the size of its AdSize and, once loaded, shows a plain grey block where the ad would be.
// No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize mAdSize;
    private String mAdUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(0xFFCCCCCC);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(
                resolveSize((int) (mAdSize.mWidthDp * density), widthMeasureSpec),
                resolveSize((int) (mAdSize.mHeightDp * density), heightMeasureSpec));
    }
}
