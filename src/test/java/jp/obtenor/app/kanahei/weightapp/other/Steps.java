package jp.obtenor.app.kanahei.weightapp.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.OtherActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.model.ServerSettingState;

/** The app's start as a returning user, and the waits the jobs need. */
final class Steps {
    private Steps() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The state after the first-run tutorial. */
    static void pastTutorial() {
        UserData.saveFirstSetting(false);
        for (int layer = 0; layer <= 6; layer++) {
            UserData.saveTutorialPass(layer);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, failing after timeoutMs of real time. */
    static void waitUntil(String what, BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.nanoTime() + timeoutMs * 1_000_000L;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits for App.onCreate's background fetch of the server settings. */
    static void awaitServerSettings() throws InterruptedException {
        waitUntil("server settings", () -> ServerSettingState.load(context()).mJson != null, 15000);
    }

    /** Starts the app as the launcher does. */
    static TopActivity launchTop() {
        Context context = context();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        TopActivity top = Robolectric.buildActivity(TopActivity.class, launch).setup().get();
        idle();
        // TopActivity's storage permission request is not a job here
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return top;
    }

    /** Builds the activity that the last click started, with the intent the app built. */
    static <T extends Activity> T next(Class<T> activityClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /** The next intent any screen started. */
    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** TopActivity's other button. */
    static OtherActivity openOther() {
        TopActivity top = launchTop();
        click(top.findViewById(R.id.other));
        return next(OtherActivity.class);
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
