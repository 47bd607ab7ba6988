/*
 * Starts a local stub server for the class, waits for the app to fetch its server settings, then
 * checks TopActivity's news badge and NewsDialog. Newer news makes the badge visible. Opening the
 * dialog shows the news text and a 200×120 image that loads later, and it hides the badge. The go
 * button closes the dialog and opens the news link. A newly launched top screen keeps the badge
 * hidden, so the seen state outlives the activity.
 */
package jp.obtenor.app.kanahei.weightapp.other;

import static jp.obtenor.app.kanahei.weightapp.other.Steps.awaitServerSettings;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.click;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.launchTop;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.nextIntent;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.pastTutorial;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.NewsDialog;
import stubserver.StubServer;

/** The news badge on TopActivity, from the fetched server settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest {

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
    public void newerNewsShowsBadgeWhoseDialogOpensTheLinkAndIsNotShownAgain() throws Exception {
        pastTutorial();
        // The settings must be fetched before TopActivity launches, since the badge state comes
        // from them.
        awaitServerSettings();
        TopActivity top = launchTop();
        View badge = top.findViewById(R.id.osirase);
        assertEquals(View.VISIBLE, badge.getVisibility());

        click(badge);
        NewsDialog dialog = (NewsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New stamps are here!", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        ImageView image = dialog.findViewById(R.id.image);
        // The image arrives asynchronously, so the test polls up to 10 seconds until the view
        // holds a bitmap.
        waitUntil("the news image", () -> image.getDrawable() instanceof BitmapDrawable, 10000);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(200, bitmap.getWidth());
        assertEquals(120, bitmap.getHeight());
        // Opening the dialog alone hides the badge, before go is pressed.
        assertEquals(View.INVISIBLE, badge.getVisibility());

        click(dialog.findViewById(R.id.go));
        assertFalse(dialog.isShowing());
        Intent link = nextIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://blog.example", link.getDataString());

        assertEquals(View.INVISIBLE, launchTop().findViewById(R.id.osirase).getVisibility());
    }
}
