/*
 * Tests the stamp album screen in Robolectric, reaching it as a user does. The launcher intent
 * builds TopActivity, its stamp button starts AlbumActivity, and the started intent is turned into
 * a real activity. setUp marks the first setting and tutorial steps 0 to 6 as done and clears the
 * static App flags, so each test starts on the plain top screen. The `top` field, set by startTop,
 * is shared with the tests. Helpers idle the main looper after each click, because dialogs and
 * started intents appear only once queued work runs. Results are read through shadows: drawable
 * resource ids, the latest dialog and the next started intent.
 */
package jp.obtenor.app.kanahei.weightapp.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.AlbumActivity;
import jp.obtenor.app.kanahei.weightapp.controller.EditDiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.OtherActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.ClickedStamp;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

/**
 * The stamp album, opened from TopActivity's stamp button. On page 0 the grid reads down columns:
 * cell 0 is stamp 0 (shown), cell 1 stamp 4 (shown), cell 3 stamp 1 (review), cell 10 stamp 7 (share).
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * The Robolectric application, used for string lookups, the shadow package manager and
     * permission grants.
     */
    private Application app;
    /**
     * Controller of the TopActivity last built by startTop; null until a test calls startTop
     * directly or through openAlbum, and reused to pause and resume the top screen.
     */
    private ActivityController<TopActivity> top;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow, so permission checks made by any activity in these
        // tests pass without a request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // First setting off and tutorial steps 0 through 6 passed, so TopActivity opens on its
        // normal screen with no first-run overlays.
        UserData.saveFirstSetting(false);
        for (int i = 0; i <= 6; i++) UserData.saveTutorialPass(i);
        // Static App fields live for the whole JVM, not for one test, so they are reset here: no
        // interstitial loaded and the force flag off.
        App.sInterstitial = null;
        App.sIsForceNotLock = false;
    }

    @Test
    public void albumShowsStampPagesWithTheirMarks() {
        // Today's diary uses stamp 4, the stamp behind cell 1, so cell 1 loses its shadow below
        // while unused cell 0 keeps it.
        saveDiary(4);
        AlbumActivity album = openAlbum().get();
        // The top screen is still alive behind the album; its new mark shows because no stamp has
        // been clicked yet.
        assertTrue(top.get().findViewById(R.id.stamp).isShown());
        assertEquals(View.VISIBLE, top.get().findViewById(R.id.new_mark).getVisibility());

        ViewPager pager = album.findViewById(R.id.stamp_pager);
        // One indicator dot per pager page, nine of each; the dot of the current page, page 0, is
        // the black one.
        assertEquals(9, pager.getAdapter().getCount());
        LinearLayout dots = album.findViewById(R.id.indicator_area);
        assertEquals(9, dots.getChildCount());
        assertEquals(R.drawable.indicator_black, resOf(dots.getChildAt(0)));

        GridView grid = grid(album);
        // Twelve cells per page, filled down columns, so the cell index and the stamp number
        // differ (cell 1 is stamp 4).
        assertEquals(12, grid.getChildCount());
        View stamp0 = grid.getChildAt(0);
        // The grid shows the stamp's sub picture; the detail dialog in the next test shows the
        // full-size stamp_22 instead.
        assertEquals(R.drawable.stamp_22_sub, resOf(stamp0.findViewById(R.id.stamp)));
        assertEquals(View.GONE, stamp0.findViewById(R.id.unknown).getVisibility());
        assertEquals(View.VISIBLE, stamp0.findViewById(R.id.shadow).getVisibility());
        assertEquals(View.VISIBLE, stamp0.findViewById(R.id.new_mark).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.shadow).getVisibility());
        // Cell 3 (stamp 1, unlocked by a review) and cell 10 (stamp 7, unlocked by sharing) are
        // both covered, but with different pictures: album_unknwon and album_lock.
        View review = grid.getChildAt(3);
        assertEquals(View.VISIBLE, review.findViewById(R.id.unknown).getVisibility());
        assertEquals(R.drawable.album_unknwon, resOf(review.findViewById(R.id.unknown)));
        assertEquals(R.drawable.album_lock, resOf(grid.getChildAt(10).findViewById(R.id.unknown)));

        // The same stamp0 view is checked after the click, so the new mark is hidden on the
        // existing cell and the click is also saved as a ClickedStamp record.
        click(grid, 0);
        assertTrue(ClickedStamp.isStampClicked(0));
        assertEquals(View.GONE, stamp0.findViewById(R.id.new_mark).getVisibility());

        // Jumps straight to the last page without smooth scrolling; idle lets the page-change
        // handling repaint the dots, so dot 8 turns black and dot 0 grey.
        pager.setCurrentItem(8, false);
        idle();
        assertEquals(R.drawable.indicator_black, resOf(dots.getChildAt(8)));
        assertEquals(R.drawable.indicator_gray, resOf(dots.getChildAt(0)));

        // the fourth leave, with no ad loaded, closes the album
        UserData.saveCompleteTimes("stamp_back_times", 3);
        // Cleared again just before the back press, so no ad is loaded at the moment of leaving.
        App.sInterstitial = null;
        // Back is sent as a down and up pair, like a hardware key, so handling on either half of
        // the press runs.
        album.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        album.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(album.isFinishing());
    }

    /**
     * Tests the top screen's new mark, which hides once the number of clicked stamps reaches the
     * number of shown stamps plus 44.
     */
    @Test
    public void topNewMarkHidesOnceClickedReachesShowedPlus44() {
        // Saves 44 clicked records, for stamps 0 through 43.
        for (int no = 0; no < 44; no++) new ClickedStamp(no).save();
        startTop();
        // TopActivity's onCreate records its top stamp as shown: 1 showed + 44 > 44 clicked
        assertEquals(View.VISIBLE, top.get().findViewById(R.id.new_mark).getVisibility());
        // The 45th clicked record: 45 is no longer below 1 shown + 44, so the mark should hide.
        new ClickedStamp(44).save();
        // The mark is checked again only when the activity resumes, so the pause and resume cycle
        // is needed to see the change.
        top.pause().resume();
        assertEquals(View.GONE, top.get().findViewById(R.id.new_mark).getVisibility());
    }

    @Test
    public void shownUnusedStampOpensTodaysDiaryWithIt() {
        AlbumActivity album = openAlbum().get();
        // Cell 0 is stamp 0, shown but used by no diary, so its detail dialog offers writing a
        // diary with it.
        click(grid(album), 0);

        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.stamp22_title), text(detail, R.id.title));
        assertEquals(R.drawable.stamp_22, resOf(detail.findViewById(R.id.image)));
        assertEquals(app.getString(R.string.stamp_detail_description), text(detail, R.id.description));
        // The description is shown for an unused stamp; for a used stamp the next test expects it
        // to be INVISIBLE instead.
        assertTrue(detail.findViewById(R.id.description).isShown());
        assertEquals(app.getString(R.string.reason_button_title), text(detail, R.id.button_text));
        // With no diary saved for today, the button starts the editor directly, without asking
        // first.
        detail.findViewById(R.id.button).performClick();
        idle();

        Intent next = shadowOf(album).getNextStartedActivity();
        // The date travels as an int built by CalendarUtil.toYmd, in the same form as the 20240110
        // dates used in the diary tests; -1 means the extra is missing.
        assertEquals(CalendarUtil.toYmd(CalendarUtil.getNowDate()), next.getIntExtra("editing_date", -1));
        // Building the editor from that intent shows stamp_22_sub in its stamp slot, so the chosen
        // stamp travels with the intent.
        EditDiaryActivity edit = build(EditDiaryActivity.class, next).get();
        assertEquals(R.drawable.stamp_22_sub, resOf(edit.findViewById(R.id.stamp)));
    }

    @Test
    public void detailButtonAsksWhenTodayHasDiaryAndOffersWallpaperForUsedStamp() {
        // Today's diary already uses stamp 0, so today is taken and stamp 0 counts as used.
        saveDiary(0);
        AlbumActivity album = openAlbum().get();

        // Cell 1 is stamp 4, still unused, but since today already has a diary the button asks
        // before leaving instead of starting the editor.
        click(grid(album), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        idle();
        // Null shows that nothing was started before the user confirmed.
        assertNull(shadowOf(album).getNextStartedActivity());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.collection_popup_alert_exist), shadowOf(confirm).getMessage().toString());
        // Confirming starts the editor with set_stamp_id 4, the stamp behind cell 1, rather than
        // an editing_date.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(EditDiaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("set_stamp_id", -1));

        // Cell 0, now used by today's diary, gets the wallpaper offer; its description is
        // INVISIBLE, so it keeps its space in the layout.
        click(grid(album), 0);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.description).getVisibility());
        assertEquals(app.getString(R.string.common_wp_download), text(detail, R.id.button_text));
        detail.findViewById(R.id.button).performClick();
        idle();
        // The wallpaper dialog is a platform DialogFragment tagged "download" in the album's
        // framework fragment manager, not in the support one.
        DialogFragment wallpaper = (DialogFragment) album.getFragmentManager().findFragmentByTag("download");
        assertNotNull(wallpaper);
        assertEquals(app.getString(R.string.stamp22_title), text(wallpaper.getDialog(), R.id.title));
        // The download stays inside the album, so no activity is started.
        assertNull(shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void lockedStampsTellHowToUnlockAndShareUnlocksStamp7() {
        // The controller is kept so the album can be stopped and restarted around the share
        // result.
        ActivityController<AlbumActivity> controller = openAlbum();
        AlbumActivity album = controller.get();
        // Cell 3 is stamp 1, still locked; its lock dialog carries that stamp's description
        // telling how to unlock it.
        click(grid(album), 3);
        Dialog lock = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.stamp49_description), text(lock, R.id.description));

        // A fake package is installed in the shadow package manager under the share app's package
        // name before the share dialog opens; the dialog then enables that app's button.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        shadowOf(app.getPackageManager()).installPackage(facebook);
        click(grid(album), 10);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.sns_description_chara), text(share, R.id.description));
        assertTrue(share.findViewById(R.id.facebook).isEnabled());
        share.findViewById(R.id.facebook).performClick();
        idle();

        // Sharing is an ACTION_SEND intent aimed only at the installed package.
        Intent sent = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        // The album is stopped, gets the result and is restarted, as when the user comes back from
        // the share app. The result is CANCELED, yet the stamp unlocks, so coming back is what
        // counts.
        controller.pause().stop();
        shadowOf(album).receiveResult(sent, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        idle();
        // Laid out again so the grid rebinds its cells after the resume and cell 10 shows the
        // unlocked state.
        layout(album);

        // The unlock is announced twice: an alert with the share-complete message and a dialog
        // with the stamp's picture.
        assertTrue(Album.isStampShow(7));
        assertEquals(app.getString(R.string.common_complete_share),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(R.drawable.stamp_06, resOf(ShadowDialog.getLatestDialog().findViewById(R.id.image)));
        assertEquals(View.GONE, grid(album).getChildAt(10).findViewById(R.id.unknown).getVisibility());
    }

    @Test
    public void reviewFromOtherScreenUnlocksStamp1() {
        // Reaches the other screen from the top screen's other button and builds it from the
        // started intent.
        startTop();
        top.get().findViewById(R.id.other).performClick();
        idle();
        ActivityController<OtherActivity> controller = build(OtherActivity.class, shadowOf(top.get()).getNextStartedActivity());
        OtherActivity other = controller.get();
        // The review button opens a dialog; its ok button starts the store page.
        other.findViewById(R.id.review).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idle();

        Intent store = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Same return pattern as sharing: stop, a CANCELED result, then restart and resume.
        controller.pause().stop();
        shadowOf(other).receiveResult(store, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        idle();

        // Stamp 1 unlocks, and the announcement dialog shows the stamp_49 picture.
        assertTrue(Album.isStampShow(1));
        Dialog announce = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.stamp_49, resOf(announce.findViewById(R.id.image)));
        // The announcement's button starts the album from the other screen, and cell 3 (stamp 1)
        // has lost its cover there.
        announce.findViewById(R.id.button).performClick();
        idle();
        AlbumActivity album = build(AlbumActivity.class, shadowOf(other).getNextStartedActivity()).get();
        assertEquals(View.GONE, grid(album).getChildAt(3).findViewById(R.id.unknown).getVisibility());
    }

    // --- helpers ---

    private void startTop() {
        // The launcher intent, as the home screen sends it, so TopActivity is reached through its
        // manifest entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through create, start and resume and makes it visible; the
        // looper is idled after it for posted work.
        top = Robolectric.buildActivity(TopActivity.class, launch).setup();
        idle();
        // Window focus is delivered by hand, and the looper idled again for whatever the focus
        // change posts.
        top.windowFocusChanged(true);
        idle();
    }

    /**
     * Starts the top screen, taps its stamp button and builds the AlbumActivity it started.
     */
    private ActivityController<AlbumActivity> openAlbum() {
        startTop();
        top.get().findViewById(R.id.stamp).performClick();
        idle();
        return build(AlbumActivity.class, shadowOf(top.get()).getNextStartedActivity());
    }

    private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // Fails here with a clear class mismatch if the click started a different screen, and not
        // later at a view lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        // Laid out once created so the album's grid has child cells for getChildAt.
        layout(controller.get());
        return controller;
    }

    private static void saveDiary(int stampId) {
        // Saves today's diary with only a stamp: -1 for weight and fat, all three flags off and
        // empty text.
        new Diary(CalendarUtil.toYmd(CalendarUtil.getNowDate()), -1, -1, stampId, false, false, false, "").save();
    }

    /** The grid of the album's current page. */
    private static GridView grid(AlbumActivity album) {
        ViewPager pager = album.findViewById(R.id.stamp_pager);
        // Asks the pager's adapter for the item at the current position, which gives that page's
        // fragment, and takes the page's grid from it.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return fragment.getView().findViewById(R.id.gridview);
    }

    private static void click(GridView grid, int position) {
        // performItemClick calls the grid's item click listener with no touch events; idle lets
        // the dialog or started activity appear.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int resOf(View view) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, so views can
        // be compared with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures the decor view at exactly 1080 by 1920 and lays it out; without this, adapter
        // views create no children and getChildAt returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including the ones those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
