/*
 * Checks the launch path end to end under Robolectric: the launcher intent from the manifest must
 * name TopActivity, which on a first run must start TutorialActivity. Each screen is drawn to a
 * PNG under target/screens and its visible texts are printed, and the tutorial must show at least
 * one text. A stub server runs for the whole class.
 */
package jp.obtenor.app.kanahei.weightapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.ArrayList;

import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TutorialActivity;
import stubserver.StubServer;

/**
 * The app's start: the launcher intent opens TopActivity with the first-run tutorial over it.
 * Writes a PNG of each screen to target/screens/ and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    /**
     * Started once before any test and stopped after all of them; its certificate is trusted so
     * that HTTPS connections to it succeed.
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
    public void launcherIntentOpensTopWithTutorialOnFirstRun() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Read from the package's launcher entry rather than hard-coded, so a changed manifest
        // fails here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(TopActivity.class, launcher);

        Activity top = Robolectric.buildActivity(launcher, launch).setup().windowFocusChanged(true).get();
        // Runs the tasks posted to the main thread, so work queued during start-up finishes before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        screen(top, "top");

        // Robolectric records started activities instead of launching them, so the tutorial is
        // built by hand from the captured intent.
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(tutorial, "tutorial").size() > 0);
    }

    /** Draws the activity's window into target/screens/name.png and prints the texts shown. */
    static List<String> screen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The qualifiers mean 360 × 640 dp at xhdpi (2 px per dp), a 720 × 1280 px screen; a
        // window that was never laid out would have size 0, and createBitmap would throw.
        int width = root.getWidth();
        int height = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[" + name + "] " + String.join(" | ", texts));
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that isn't VISIBLE is skipped along with its whole subtree; texts are gathered
        // depth first in child order, and empty ones are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
