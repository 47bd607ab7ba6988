/*
 * Drives the diary detail page's share button under Robolectric with native graphics, then checks
 * the share dialog and the intents it starts. Each test resets state through DiaryFlow.prepare,
 * installs fake packages for chosen Define.Sns entries through the shadow package manager, writes
 * one diary dated 20240105 and opens its detail from the diary list. The share helper taps
 * share_on and waits until the newest dialog is a DiaryShareDialog. Each button tap is followed by
 * idle() so the queued work runs before the started intent is read.
 */
package jp.obtenor.app.kanahei.weightapp.diary;

import static jp.obtenor.app.kanahei.weightapp.diary.DiaryFlow.diary;
import static jp.obtenor.app.kanahei.weightapp.diary.DiaryFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailActivity;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.DiaryShareDialog;

/** Job 6: sharing a diary with a stamp from its detail page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiaryShareTest {

    @Test
    public void shareBuildsTheDiaryImageAndSendsItThroughTheFileProvider() throws Exception {
        // Every Sns value is installed here, so each share button is expected to be enabled.
        DiaryDetailActivity detail = openDetail("good day", Define.Sns.values());
        DiaryShareDialog dialog = share(detail);
        ImageView image = dialog.findViewById(R.id.image);
        // The preview bitmap must be 1024 by 1024, the same size checked later on the file
        // actually sent.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(1024, shown.getWidth());
        assertEquals(1024, shown.getHeight());
        for (int id : new int[]{R.id.line, R.id.twitter, R.id.instagram, R.id.facebook}) {
            View button = dialog.findViewById(id);
            assertTrue(button.isEnabled());
            // the name sits on the button's own shape, not on the white below it
            View name = ((ViewGroup) button.getParent()).getChildAt(1);
            assertTrue(button.getHeight() >= name.getHeight() && button.getWidth() >= name.getWidth());
        }

        dialog.findViewById(R.id.twitter).performClick();
        // Without idle the click's queued work may not have run yet, so the dialog would still
        // show and no intent would be recorded.
        idle();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity returns the oldest started intent not yet read, here the one from
        // the twitter tap.
        Intent send = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.twitter.android", send.getPackage());
        assertEquals("image/png", send.getType());
        // The receiving app can read the content URI only when this grant flag is set.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("jp.obtenor.app.kanahei.weightapp.fileprovider", stream.getAuthority());
        // the provider's "share" root is the external cache folder
        assertEquals("share", stream.getPathSegments().get(0));
        // The file is looked up by the URI's last segment directly under the external cache
        // folder, so the image is expected at that root and not in a subfolder.
        try (InputStream in = new FileInputStream(new File(detail.getExternalCacheDir(), stream.getLastPathSegment()))) {
            Bitmap sent = BitmapFactory.decodeStream(in);
            assertEquals(1024, sent.getWidth());
            assertEquals(1024, sent.getHeight());
        }
    }

    @Test
    public void lineGetsTheDiaryTextAndAMissingAppsButtonIsDisabled() {
        // Only LINE is installed, so the buttons for the other apps must come out disabled.
        DiaryDetailActivity detail = openDetail("50% off #1?", Define.Sns.LINE);
        DiaryShareDialog dialog = share(detail);
        assertFalse(dialog.findViewById(R.id.twitter).isEnabled());
        assertFalse(dialog.findViewById(R.id.facebook).isEnabled());

        dialog.findViewById(R.id.line).performClick();
        idle();
        Intent line = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, line.getAction());
        assertEquals("line", line.getData().getScheme());
        // The text is form-encoded into the URI: "50% off #1?" becomes 50%25+off+%231%3F, with %
        // as %25, space as +, # as %23 and ? as %3F. Only the prefix up to the opening parenthesis
        // is checked.
        assertTrue(line.getDataString().startsWith("line://msg/text/50%25+off+%231%3F("));
    }

    @Test
    public void aDiaryWithoutStampOffersNoShareOrWallpaper() {
        DiaryFlow.prepare(false);
        // A stamp argument of -1 gives the diary without a stamp that the test name refers to.
        diary(20240105, -1, "plain");
        View page = DiaryFlow.shownPage(DiaryFlow.openDetail(DiaryFlow.openDiary(), 0));
        // Without a stamp the active share and dl buttons are hidden, and their off variants show
        // in their place.
        assertEquals(View.GONE, page.findViewById(R.id.share_on).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dl_on).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.share_off).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.dl_off).getVisibility());
    }

    /** Installs the given SNS apps and opens a diary with a stamp. */
    private static DiaryDetailActivity openDetail(String text, Define.Sns... installed) {
        DiaryFlow.prepare(false);
        Context context = RuntimeEnvironment.getApplication();
        for (Define.Sns sns : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = sns.mPackageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = sns.mPackageName;
            // Registering a PackageInfo with a matching ApplicationInfo makes the package manager
            // report this SNS package as installed.
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        // Stamp 3 gives the diary a stamp, which the share button needs, as the third test shows.
        diary(20240105, 3, text);

        return DiaryFlow.openDetail(DiaryFlow.openDiary(), 0);
    }

    /** Taps the page's share button and waits for the share dialog. */
    private static DiaryShareDialog share(DiaryDetailActivity detail) {
        DiaryFlow.shownPage(detail).findViewById(R.id.share_on).performClick();
        // The dialog can appear only after queued work has run, so the helper waits for it before
        // reading the latest dialog.
        DiaryFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DiaryShareDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (DiaryShareDialog) dialog;
    }
}
