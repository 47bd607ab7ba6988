/*
 * Tests OtherActivity's rows and the server-driven sections, with a stub server running for the
 * whole class. Each test first passes the tutorial, then opens the screen through Steps helpers
 * that click rows and collect the intents and activities they start. The tests cover unpaid and
 * paid states, the review flow that unlocks stamp 1, and the banner pager with its dot indicator
 * and app grid built from fetched settings. They also cover the case where the stored settings
 * JSON is cleared. One test drives the activity lifecycle by hand to check that the banner timer
 * thread ends when the screen is destroyed.
 */
package jp.obtenor.app.kanahei.weightapp.other;

import static jp.obtenor.app.kanahei.weightapp.other.Steps.awaitServerSettings;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.click;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.context;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.launchTop;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.layout;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.next;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.nextIntent;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.openOther;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.pastTutorial;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.HelpActivity;
import jp.obtenor.app.kanahei.weightapp.controller.OtherActivity;
import jp.obtenor.app.kanahei.weightapp.controller.RecommendActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingActivity;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.NewAppearanceStampDialog;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.ServerSettingState;
import stubserver.StubServer;

/** OtherActivity, opened from TopActivity's other button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherMenuTest {

    /**
     * One server serves every test in the class. Trusting its certificate lets the app's requests
     * to it succeed.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
        StubServer.trustStubCertificate();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void rowsOpenSettingMailHelpBlogAndRecommendAfterTheAd() {
        pastTutorial();
        OtherActivity other = openOther();

        click(other.findViewById(R.id.setting));
        next(SettingActivity.class);

        click(other.findViewById(R.id.contact));
        Dialog help = ShadowDialog.getLatestDialog();
        ((EditText) help.findViewById(R.id.text)).setText("My graph is empty +1kg");
        click(help.findViewById(R.id.ok));
        assertFalse(help.isShowing());
        Intent mail = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Expected body: the typed text, three newlines, the no-delete notice, then device model,
        // Android release, app name, version 1.0 and version code 1.
        assertEquals("support@mail.example?body=My graph is empty +1kg\n\n\n" + other.getString(R.string.other_contact_no_delete)
                        + "\n\nDevice: " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                        + "\nAppName: " + other.getString(R.string.app_name) + "\nAppVersion: 1.0\nAppVersionCode: 1",
                mail.getData().getSchemeSpecificPart());
        assertEquals(other.getString(R.string.other_contact_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The row view13 opens HelpActivity, whose WebView must have loaded the help_webview_url
        // resource.
        click(other.findViewById(R.id.view13));
        HelpActivity helpPage = next(HelpActivity.class);
        assertEquals(other.getString(R.string.help_webview_url),
                shadowOf((WebView) helpPage.findViewById(R.id.webview)).getLastLoadedUrl());

        click(other.findViewById(R.id.kh_blog));
        Intent blog = nextIntent();
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("http://blog.example", blog.getDataString());

        // unpaid: the recommend list opens only once the interstitial is dismissed
        assertTrue(other.findViewById(R.id.recommend_app).performClick());
        // Right after the click no intent has been started. RecommendActivity only starts once the
        // pending work is run.
        assertNull(nextIntent());
        Steps.idle();
        next(RecommendActivity.class);
    }

    @Test
    public void paidAppHidesReviewRowAndAdAndRecommendOpensNothing() {
        pastTutorial();
        // The purchase is saved before the screen opens. The review row and ad space are then
        // gone, and the recommend row starts nothing.
        UserData.savePurchase(true);
        OtherActivity other = openOther();
        assertEquals(View.GONE, other.findViewById(R.id.review).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ad_space).getVisibility());
        click(other.findViewById(R.id.recommend_app));
        assertNull(nextIntent());
    }

    @Test
    public void reviewOkOpensStoreAndReturnUnlocksStampOne() {
        pastTutorial();
        OtherActivity other = openOther();

        // OK in the review dialog opens the store page for the app's package. Stamp 1 stays locked
        // until the result comes back.
        click(other.findViewById(R.id.review));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Intent store = nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=jp.obtenor.app.kanahei.weightapp", store.getDataString());
        assertFalse(Album.isStampShow(1));

        // Even a cancelled result with no data unlocks stamp 1 and shows NewAppearanceStampDialog.
        shadowOf(other).receiveResult(store, Activity.RESULT_CANCELED, null);
        Steps.idle();
        assertTrue(Album.isStampShow(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewAppearanceStampDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void serverSettingsShowTurningBannersWithDotsAndTheAppsGrid() throws Exception {
        pastTutorial();
        awaitServerSettings();
        // Threads alive before the screen opens, so that a new banner timer thread can be told
        // apart afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(launchTop().findViewById(R.id.other));
        // Built from the intent the top screen started. The controller is kept so that pause, stop
        // and destroy can be driven at the end.
        ActivityController<OtherActivity> screen = Robolectric.buildActivity(OtherActivity.class, nextIntent()).setup();
        OtherActivity other = screen.get();
        // Lays out the views so the pager and rows have sizes before they are checked.
        layout(other);

        assertEquals(View.VISIBLE, other.findViewById(R.id.banner_area).getVisibility());
        LinearLayout dots = other.findViewById(R.id.indicator_area);
        // Two banners give two dots, and only the dot for the current page is black.
        assertEquals(2, dots.getChildCount());
        assertDots(dots, 0);
        ViewPager pager = other.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The pager turns by itself from a timer; the test waits up to 10 seconds for page 1.
        waitUntil("the banner to turn", () -> pager.getCurrentItem() == 1, 10000);
        assertDots(dots, 1);

        assertEquals(View.VISIBLE, other.findViewById(R.id.kanahei_apps_area).getVisibility());
        LinearLayout apps = other.findViewById(R.id.kanahei_apps);
        // Apps go two to a row: three apps give two rows, and the second row is padded with a
        // Space.
        assertEquals(2, apps.getChildCount());
        LinearLayout first = (LinearLayout) apps.getChildAt(0);
        LinearLayout second = (LinearLayout) apps.getChildAt(1);
        assertEquals(2, first.getChildCount());
        assertTrue(second.getChildAt(1) instanceof Space);
        assertEquals("Sleep Log", ((TextView) first.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // The first app carries the new marker and the second the recommend marker, seen from the
        // drawable resource each was created from.
        assertEquals(R.drawable.app_new, resId(first.getChildAt(0).findViewById(R.id.icon)));
        assertEquals(R.drawable.app_recommend, resId(first.getChildAt(1).findViewById(R.id.icon)));
        assertEquals("Water Diary", ((TextView) second.getChildAt(0).findViewById(R.id.text)).getText().toString());

        // Tapping the second app's image opens its store link.
        click(first.getChildAt(1).findViewById(R.id.image));
        assertEquals("http://store.example/app2", nextIntent().getDataString());

        // the banner timer's thread ends with the screen
        screen.pause().stop().destroy();
        // java.util.Timer names its threads "Timer-N". Any such thread started since the snapshot
        // must be dead within 2 seconds of destroy.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                thread.join(2000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void withoutServerSettingsBannersAndAppsStayHidden() throws Exception {
        pastTutorial();
        awaitServerSettings();
        ServerSettingState state = ServerSettingState.load(context());
        // Clearing the stored JSON and saving it back leaves the app with no settings, so the
        // banner, indicator and apps areas must all be gone.
        state.mJson = null;
        ServerSettingState.save(context(), state);

        OtherActivity other = openOther();
        assertEquals(View.GONE, other.findViewById(R.id.banner_area).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.indicator_area).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.kanahei_apps_area).getVisibility());
    }

    /**
     * Checks every dot: black for the selected index, gray for the rest.
     */
    private static void assertDots(LinearLayout dots, int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals(i == selected ? R.drawable.indicator_black : R.drawable.indicator_gray, resId(dots.getChildAt(i)));
        }
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was created from. The view
     * must be an ImageView.
     */
    private static int resId(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
