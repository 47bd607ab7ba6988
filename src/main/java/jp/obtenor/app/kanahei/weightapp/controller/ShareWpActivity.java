/*
 * Shows two wallpapers fetched from a JSON service and only allows downloading them after a share.
 * onCreate loads the persisted ShareWpState and fetches the list in the background. On success it
 * clears the shared flag whenever a wallpaper id above the stored maximum appears. updateButtons
 * turns that state into either share areas or download areas, and onActivityResult marks the share
 * as done. download queues the chosen image with the system DownloadManager, whose completion
 * broadcast is only received between onResume and onPause.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.model.Network;
import jp.obtenor.app.kanahei.weightapp.model.ShareWpState;

import org.jdeferred.android.AndroidDeferredManager;

public class ShareWpActivity extends BaseActivity {

    /**
     * Indexes 0 and 1 match data[0] and data[1] of the response and the views with suffixes 1 and
     * 2.
     */
    ImageView[] mImages = new ImageView[2];
    View[] mShareAreas = new View[2];
    View[] mDownloadAreas = new View[2];

    /**
     * Null until the fetch succeeds; updateButtons and download treat null as nothing to offer.
     */
    private WallpaperApiModel mApiModel;

    private ShareWpState mShareWpState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_wp);

        mImages[0] = findViewById(R.id.image1);
        mImages[1] = findViewById(R.id.image2);
        mShareAreas[0] = findViewById(R.id.share1_area);
        mShareAreas[1] = findViewById(R.id.share2_area);
        mDownloadAreas[0] = findViewById(R.id.download1_area);
        mDownloadAreas[1] = findViewById(R.id.download2_area);

        findViewById(R.id.share1).setOnClickListener(view -> share());
        findViewById(R.id.share2).setOnClickListener(view -> share());
        findViewById(R.id.download1).setOnClickListener(view -> download(view));
        findViewById(R.id.download2).setOnClickListener(view -> download(view));

        // Loaded before the first updateButtons call so the state object exists, even though every
        // area stays hidden while mApiModel is null.
        mShareWpState = ShareWpState.load(this);
        updateButtons();

        // The loading dialog is hidden in done and on failure. After a failure updateButtons
        // keeps every area hidden because mApiModel is still null.
        showLoadingDialog();
        new AndroidDeferredManager().when(() -> Network.get("https://wallpapers.example/4/api/wallpapers"))
                .fail(throwable -> {
                    System.out.println(throwable.getMessage());
                    hideLoadingDialog();
                }).done(json -> {
            // Gson parses the whole response; data[0] and data[1] are then read by index, so the
            // response must carry at least two wallpapers.
            mApiModel = new Gson().fromJson(json, WallpaperApiModel.class);
            ImageLoader.getInstance().displayImage(mApiModel.data[0].thumbnail, mImages[0]);
            ImageLoader.getInstance().displayImage(mApiModel.data[1].thumbnail, mImages[1]);

            // Example: stored mMaxId 10 and ids 11 and 9 give maxId 11, so the flag is cleared and
            // the user must share again. Ids 10 and 9 keep an earlier share in force.
            int maxId = Math.max(mApiModel.data[0].id, mApiModel.data[1].id);
            if (maxId > mShareWpState.mMaxId) {
                mShareWpState.mShareDone = false;
                mShareWpState.mMaxId = maxId;
            }

            // Saved even when nothing changed, then the buttons are redrawn from the state.
            ShareWpState.save(this, mShareWpState);
            updateButtons();
            hideLoadingDialog();
        });
    }

    private void updateButtons() {
        if (mApiModel == null) {
            mShareAreas[0].setVisibility(View.GONE);
            mShareAreas[1].setVisibility(View.GONE);
            mDownloadAreas[0].setVisibility(View.GONE);
            mDownloadAreas[1].setVisibility(View.GONE);
        } else {
            // Share and download areas are exclusive: before a share only share is offered, after
            // it only download.
            mShareAreas[0].setVisibility(mShareWpState.mShareDone ? View.GONE : View.VISIBLE);
            mShareAreas[1].setVisibility(mShareWpState.mShareDone ? View.GONE : View.VISIBLE);
            mDownloadAreas[0].setVisibility(mShareWpState.mShareDone ? View.VISIBLE : View.GONE);
            mDownloadAreas[1].setVisibility(mShareWpState.mShareDone ? View.VISIBLE : View.GONE);
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches a substring of the action; the filter registered in onResume already limits
            // delivery to the download-complete action.
            if (action.indexOf("DOWNLOAD_COMPLETE") != -1) {
                new AlertDialog.Builder(ShareWpActivity.this)
                        .setTitle(getResources().getString(R.string.common_confirm))
                        .setMessage(getResources().getString(R.string.dl_completed))
                        .setPositiveButton(getResources().getString(R.string.common_close), null)
                        .create().show();

                // Closes the loading dialog opened by download.
                hideLoadingDialog();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Paired with unregisterReceiver in onPause, so a completion that arrives while the
        // activity is paused shows no dialog.
        registerReceiver(downloadReceiver, intentFilter);
    }

    void share() {
        // Both share buttons lead here and open the same share dialog.
        Util.trackEvent(this, "share_push_download", "yet", null);
        showSnsShareDialog(true);
    }

    void download(View v) {
        showLoadingDialog();
        Util.trackEvent(this, "share_push_download", "download", null);

        if (mApiModel == null) {
            return;
        }

        String url = null;
        String downloadFileName = null;

        // The clicked button's id selects the wallpaper whose full image URL and title are used.
        switch (v.getId()) {
            case R.id.download1:
                url = mApiModel.data[0].image;
                downloadFileName = mApiModel.data[0].title;
                break;
            case R.id.download2:
                url = mApiModel.data[1].image;
                downloadFileName = mApiModel.data[1].title;
                break;
        }

        DownloadManager manager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(getResources().getString(R.string.wpdl_title));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved into a subfolder of the public Downloads directory, with the wallpaper title as
        // the file name; a title "a" becomes "a.png".
        request.setDestinationInExternalPublicDir(new File(Environment.DIRECTORY_DOWNLOADS).toString(), "KanaheiWeightApp/" + downloadFileName + ".png");
        request.setVisibleInDownloadsUi(true);
        // This only queues the download. The loading dialog stays open until downloadReceiver gets
        // the completion broadcast.
        manager.enqueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_SNS_SHARE) {
            // Any return with REQUEST_SNS_SHARE counts as a share, whatever resultCode is. The
            // screen then switches to the download areas.
            mShareWpState.mShareDone = true;
            ShareWpState.save(this, mShareWpState);
            updateButtons();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the vertical closing animation after finishing.
        overridePendingTransition(R.anim.finish_vertical_dst, R.anim.finish_vertical_src);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(downloadReceiver);
    }

    @Override
    String getPageName() {
        return "pv_share_wp";
    }
}
