/*
 * Walks the first-run tutorial from the launcher intent through the tutorial start, the passcode
 * screen in tutorial mode, unit settings, completion and personal settings. setUp only resets the
 * App statics, and with no first-setting saved the launch opens TutorialActivity.
 * passcodeInTutorial is shared by both tests, and each step checks that its intent carries
 * isTutorial true. The first test's second launch shows that the tutorial runs only once.
 */
package jp.obtenor.app.kanahei.weightapp.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.CompleteTutorialActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPassCodeActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingUnitActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TutorialActivity;

/** The first-run tutorial, from the launcher intent to the personal settings. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Before
    public void setUp() {
        Flow.resetStatics();
    }

    /**
     * PassCodeTest also uses this to start the app the way the launcher does.
     */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Flow.open(TopActivity.class, launch).get();
    }

    /** Launch, the tutorial's next button, and the passcode screen in tutorial mode. */
    static Activity passcodeInTutorial() {
        Activity tutorial = Flow.next(launch(), TutorialActivity.class);
        // Back is ignored at the tutorial's start, so the first run cannot be left before it
        // begins.
        Flow.pressBack(tutorial);
        assertFalse("back leaves the tutorial start", tutorial.isFinishing());
        // Next finishes the tutorial and starts the passcode screen with isTutorial set.
        Flow.click(tutorial, R.id.next_button);
        assertTrue(tutorial.isFinishing());
        Intent intent = Flow.started(tutorial, SettingPassCodeActivity.class);
        assertTrue(intent.getBooleanExtra("isTutorial", false));
        return Flow.open(SettingPassCodeActivity.class, intent).get();
    }

    @Test
    public void firstRunSkipsPasscodeSetsUnitCompletesAndSecondStartGoesToTop() {
        Activity passcode = passcodeInTutorial();
        // Skip moves on to unit settings without saving a code.
        Flow.click(passcode, R.id.skip_passcode);

        Intent unitIntent = Flow.started(passcode, SettingUnitActivity.class);
        assertTrue(unitIntent.getBooleanExtra("isTutorial", false));
        Activity unit = Flow.open(SettingUnitActivity.class, unitIntent).get();
        Flow.click(unit, R.id.btn_confirm);

        Activity complete = Flow.next(unit, CompleteTutorialActivity.class);
        // The first-setting flag is still true on the completion screen; only the goal button
        // clears it.
        assertTrue(UserData.isFirstSetting());
        Flow.pressBack(complete);
        assertFalse(complete.isFinishing());
        Flow.click(complete, R.id.setting_goal_button);
        assertFalse(UserData.isFirstSetting());

        Intent personal = Flow.started(complete, SettingPersonalActivity.class);
        assertTrue(personal.getBooleanExtra("isTutorial", false));
        // The personal settings screen must build from the intent that carries isTutorial.
        Flow.open(SettingPersonalActivity.class, personal);

        // With the flag cleared and earlier starts dropped, a new launch starts no screen and so
        // stays on the top screen.
        Flow.drain(complete);
        Activity second = launch();
        assertNull(Flow.startedScreen(second));
    }

    @Test
    public void passcodeSetTwiceInTutorialMovesOnToUnitAndBackStaysInTutorial() {
        Activity entry = passcodeInTutorial();
        // Back is ignored on the passcode entry in tutorial mode as well.
        Flow.pressBack(entry);
        assertFalse(entry.isFinishing());
        Flow.type(entry, "2580");

        Intent confirmIntent = Flow.started(entry, SettingPassCodeActivity.class);
        assertTrue(confirmIntent.getBooleanExtra("isTutorial", false));
        Activity confirm = Flow.open(SettingPassCodeActivity.class, confirmIntent).get();
        // The same 2580 on both steps saves it.
        Flow.type(confirm, "2580");
        assertEquals("2580", UserData.getPassCode());
        assertTrue(confirm.isFinishing());

        Flow.returnResult(entry, confirmIntent, confirm);
        // In tutorial mode the confirmation's result finishes the entry and moves on to unit
        // settings instead of going back to a settings screen.
        assertTrue(entry.isFinishing());
        Intent unitIntent = Flow.started(entry, SettingUnitActivity.class);
        assertTrue(unitIntent.getBooleanExtra("isTutorial", false));
        Activity unit = Flow.open(SettingUnitActivity.class, unitIntent).get();
        // Back does not leave the unit screen either, so the tutorial can only move forward.
        Flow.pressBack(unit);
        assertFalse(unit.isFinishing());
    }
}
