/*
 * Drives the wallpaper-sharing screen end to end against a local HTTPS server that the class
 * starts once and stops after all its tests. Each test first marks the tutorial as passed.
 * openShareWp then goes from Top to the Other menu to the banner, and waits for the server
 * settings and then for either the share or the download area of the first wallpaper. The tests
 * check three things: a finished share unlocks a download, the saved ShareWpState decides between
 * asking for a share and offering the download, and the loading dialog closes when the list cannot
 * be fetched.
 */
package jp.obtenor.app.kanahei.weightapp.other;

import static jp.obtenor.app.kanahei.weightapp.other.Steps.awaitServerSettings;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.click;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.context;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.layout;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.next;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.nextIntent;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.openOther;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.pastTutorial;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.OtherActivity;
import jp.obtenor.app.kanahei.weightapp.controller.ShareWpActivity;
import jp.obtenor.app.kanahei.weightapp.model.ShareWpState;
import stubserver.StubServer;

/**
 * ShareWpActivity, opened from the limited_wp banner of the other menu. Conscrypt stays out: with it
 * as the first provider the JDK's TLS (which talks to the stand-in server over https) fails to start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShareWpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server must be up and its certificate trusted before any test, since the app fetches
        // both the server settings and the wallpaper list over https.
        StubServer.start();
        StubServer.trustStubCertificate();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void shareShowsDownloadsThatEnqueueTheWallpaper() throws Exception {
        // With the tutorial passed, the launch goes straight to the top screen instead of the
        // first-run tutorial.
        pastTutorial();
        ShareWpActivity wp = openShareWp();
        // No share has been recorded yet, so the first wallpaper's download stays hidden until a
        // share succeeds.
        assertEquals(View.GONE, wp.findViewById(R.id.download1_area).getVisibility());
        for (int id : new int[]{R.id.image1, R.id.image2}) {
            ImageView image = wp.findViewById(id);
            // Thumbnails arrive from a background fetch, so each image is polled in real time for
            // up to ten seconds until it holds a bitmap 36 pixels wide; its height must then be
            // 64.
            waitUntil("a thumbnail", () -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 36, 10000);
            assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
        }

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // The package is installed in the shadow package manager before the dialog opens, so the
        // share dialog's facebook choice has an app to aim at.
        shadowOf(wp.getPackageManager()).installPackage(facebook);
        click(wp.findViewById(R.id.share1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.facebook));
        // The facebook choice must start an ACTION_SEND addressed to exactly that package.
        Intent share = nextIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.facebook.katana", share.getPackage());
        // RESULT_OK is handed back as the share's result, and idling runs its handling, which
        // swaps the first wallpaper's share area for its download area.
        shadowOf(wp).receiveResult(share, Activity.RESULT_OK, null);
        Steps.idle();
        assertEquals(View.VISIBLE, wp.findViewById(R.id.download1_area).getVisibility());
        assertEquals(View.GONE, wp.findViewById(R.id.share1_area).getVisibility());

        click(wp.findViewById(R.id.download1));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) wp.getSystemService(Context.DOWNLOAD_SERVICE));
        // A single request is recorded by the shadow DownloadManager; its URI is the wallpaper
        // image and its destination file sits under Download/KanaheiWeightApp.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("https://wallpapers.example/images/wp1.png", request.getUri().toString());
        assertTrue(request.getDestination().getPath(),
                request.getDestination().getPath().endsWith("/Download/KanaheiWeightApp/wallpaper_blue.png"));
    }

    @Test
    public void onlyANewerWallpaperIdAsksForANewShare() throws Exception {
        pastTutorial();
        ShareWpState shared = new ShareWpState();
        shared.mShareDone = true;
        // A finished share is remembered together with a highest id of 12.
        shared.mMaxId = 12;
        ShareWpState.save(context(), shared);
        ShareWpActivity wp = openShareWp();
        // Because the saved state already covers the list's highest id, the second wallpaper is
        // offered for download with no new share.
        assertEquals(View.VISIBLE, wp.findViewById(R.id.download2_area).getVisibility());
        assertEquals(View.GONE, wp.findViewById(R.id.share2_area).getVisibility());

        // Lowering the saved id to 11 makes the loaded list newer than what was shared.
        shared.mMaxId = 11;
        ShareWpState.save(context(), shared);
        wp = openShareWp();
        // A newer id hides the download and asks for a share again, and the saved state is reset
        // to not shared with its highest id raised to 12.
        assertEquals(View.VISIBLE, wp.findViewById(R.id.share2_area).getVisibility());
        assertEquals(View.GONE, wp.findViewById(R.id.download2_area).getVisibility());
        assertFalse(ShareWpState.load(context()).mShareDone);
        assertEquals(12, ShareWpState.load(context()).mMaxId);
    }

    @Test
    public void aListThatFailsToLoadClosesTheLoadingDialog() throws Exception {
        pastTutorial();
        awaitServerSettings();
        OtherActivity other = openOther();
        layout(other);
        click(((ViewPager) other.findViewById(R.id.pager)).getChildAt(0));
        // Stopping the server after the banner click but before ShareWpActivity is built makes the
        // screen's list fetch fail.
        StubServer.stop();
        try {
            next(ShareWpActivity.class);
            waitUntil("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        } finally {
            // Restarting in finally keeps the server running for the later tests even if the wait
            // times out.
            StubServer.start();
        }
    }

    /** Taps the limited_wp banner and waits for the wallpaper list. */
    private static ShareWpActivity openShareWp() throws Exception {
        // The server settings fetch started at app creation must finish before the Other menu is
        // opened.
        awaitServerSettings();
        OtherActivity other = openOther();
        // ViewPager adds its pages while measuring, so laying the Other screen out at 1080 by 1920
        // is what gives the pager a first child to click.
        layout(other);
        ViewPager pager = other.findViewById(R.id.pager);
        click(pager.getChildAt(0));
        ShareWpActivity wp = next(ShareWpActivity.class);
        // Either area counts as loaded, because the saved share state decides which one the first
        // wallpaper shows.
        waitUntil("the wallpaper list", () -> wp.findViewById(R.id.share1_area).getVisibility() == View.VISIBLE
                || wp.findViewById(R.id.download1_area).getVisibility() == View.VISIBLE, 10000);
        return wp;
    }
}
