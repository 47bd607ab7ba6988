/*
 * Checks that a saved passcode makes the launch start LockActivity, and that a lock left with the
 * right code stays away until the top screen goes to the background and comes back. setUp resets
 * the App statics, marks the first setting done so the launch reaches the top screen, and saves
 * 1234. Codes are typed through Flow's digit keys, and the lock's result is handed back to the top
 * screen by hand.
 */
package jp.obtenor.app.kanahei.weightapp.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.LockActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;

/** The lock screen a saved passcode puts over the app's start and over a return from the background. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    @Before
    public void setUp() {
        Flow.resetStatics();
        UserData.saveFirstSetting(false);
        // Every test starts with this code saved, so each launch is expected to lock.
        UserData.savePassCode("1234");
    }

    private static ActivityController<TopActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        return Flow.open(TopActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startAndReturnFromBackgroundLockUntilTheRightCode() {
        ActivityController<TopActivity> topController = launch();
        Activity top = topController.get();
        Intent lockIntent = Flow.started(top, LockActivity.class);
        Activity lock = Flow.open(LockActivity.class, lockIntent).get();
        assertFalse("the header and Skip are the settings' own", lock.findViewById(R.id.header).isShown()
                || lock.findViewById(R.id.skip_passcode).isShown());
        // Back on the lock screen must not finish it, so the lock cannot be left without the code.
        Flow.pressBack(lock);
        assertFalse(lock.isFinishing());

        // Pausing the top screen puts its lifecycle where it is while the lock covers it, so the
        // resume below acts as the return from the lock.
        topController.pause();
        Flow.type(lock, "1234");
        assertTrue(lock.isFinishing());
        // The right code finishes the lock with result code 5000, which returnResult hands to the
        // top screen.
        assertEquals(5000, shadowOf(lock).getResultCode());
        Flow.returnResult(top, lockIntent, lock);
        topController.resume();
        Flow.idle();
        // After that result and the resume, the unlocked top screen starts no further screen.
        assertNull("the unlocked screen locks again", Flow.startedScreen(top));

        // A stop followed by restart and resume is a return from the background, which must start
        // the lock again.
        topController.pause().stop();
        topController.restart().resume();
        Flow.idle();
        Flow.started(top, LockActivity.class);
    }

    @Test
    public void wrongCodeMarksDigitsVibratesAndClearsTheInput() {
        Activity lock = Flow.next(launch().get(), LockActivity.class);
        Flow.type(lock, "1243");
        assertFalse(lock.isFinishing());
        // 1243 is wrong in its last two digits, so question_1 and the fourth dot are shown and the
        // phone vibrates for 300 ms.
        assertTrue(shown(lock, R.id.question_1));
        assertTrue(shown(lock, R.id.pass_code_4));
        Vibrator vibrator = (Vibrator) lock.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        // After 300 ms of looper time the marks and the typed dots are cleared, so a fresh 1234
        // then unlocks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(shown(lock, R.id.question_1));
        assertFalse(shown(lock, R.id.pass_code_1));
        Flow.type(lock, "1234");
        assertEquals(5000, shadowOf(lock).getResultCode());
    }
}
