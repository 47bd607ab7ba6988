/*
 * Covers setting, mismatching and turning off the passcode from the settings screen, which
 * settings() reaches each time through Top, Other and Setting. Entry and confirmation are two
 * SettingPassCodeActivity instances. Four digits on the entry start the confirmation with the
 * digits in the "passcode" extra, and the code is saved only when the confirmation gets the same
 * four. Results are carried back by hand along the chain, from confirmation to entry to settings,
 * and an empty string from UserData.getPassCode is the state before setting a code or after
 * turning it off.
 */
package jp.obtenor.app.kanahei.weightapp.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.OtherActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPassCodeActivity;

/** Setting and turning off the passcode from the settings screen (Top, Other, Setting). */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {

    @Before
    public void setUp() {
        Flow.resetStatics();
        // Marking the first setting as done makes the launch in settings() open the top screen
        // instead of the tutorial.
        UserData.saveFirstSetting(false);
    }

    private static Activity settings() {
        Activity top = TutorialTest.launch();
        Flow.click(top, R.id.other);
        Activity other = Flow.next(top, OtherActivity.class);
        Flow.click(other, R.id.setting);
        return Flow.next(other, SettingActivity.class);
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static boolean dotShown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void fourDigitsTwiceSaveThePasscodeAndShowChanged() {
        Activity setting = settings();
        CheckBox box = setting.findViewById(R.id.checkbox_pass_code);
        assertFalse(box.isChecked());
        Flow.click(setting, R.id.checkbox_pass_code);

        Intent entryIntent = Flow.started(setting, SettingPassCodeActivity.class);
        Activity entry = Flow.open(SettingPassCodeActivity.class, entryIntent).get();
        // Typing 1, 2, 9 and then key_back drops the 9, so the third dot goes out and 3, 4
        // complete 1234.
        Flow.type(entry, "129");
        Flow.click(entry, R.id.key_back);
        assertFalse(dotShown(entry, R.id.pass_code_3));
        Flow.type(entry, "34");

        Intent confirmIntent = Flow.started(entry, SettingPassCodeActivity.class);
        // The four digits travel to the confirmation screen in the passcode extra.
        assertEquals("1234", confirmIntent.getStringExtra("passcode"));
        Activity confirm = Flow.open(SettingPassCodeActivity.class, confirmIntent).get();
        Flow.type(confirm, "1234");
        // The code is saved as soon as the confirmation matches, before any result is returned.
        assertEquals("1234", UserData.getPassCode());

        // The confirmation's result finishes the entry screen; the entry's result then makes the
        // settings screen show change-complete, tick the box and show the change area.
        Flow.returnResult(entry, confirmIntent, confirm);
        assertTrue(entry.isFinishing());
        Flow.returnResult(setting, entryIntent, entry);
        assertEquals(setting.getString(R.string.common_change_complete), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(box.isChecked());
        assertTrue(dotShown(setting, R.id.change_pass_code_area));
    }

    @Test
    public void mismatchShowsErrorAndHeaderBackAndCloseLeaveTheStepsSavingNothing() {
        Activity setting = settings();
        Flow.click(setting, R.id.checkbox_pass_code);
        Activity entry = Flow.next(setting, SettingPassCodeActivity.class);
        Flow.type(entry, "1234");
        Intent confirmIntent = Flow.started(entry, SettingPassCodeActivity.class);
        Activity confirm = Flow.open(SettingPassCodeActivity.class, confirmIntent).get();
        // 1235 differs from 1234 in its last digit, so nothing is saved and the error dialog
        // appears.
        Flow.type(confirm, "1235");

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(confirm.getString(R.string.error_fail_setting_passcode), message(error));
        assertEquals("", UserData.getPassCode());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
        // OK on the error closes only the confirmation; once its result comes back the entry stays
        // open with its dots cleared for another try.
        assertTrue(confirm.isFinishing());

        Flow.returnResult(entry, confirmIntent, confirm);
        assertFalse(entry.isFinishing());
        assertFalse(dotShown(entry, R.id.pass_code_1));
        Flow.type(entry, "4321");
        Intent againIntent = Flow.started(entry, SettingPassCodeActivity.class);
        // The new try carries 4321, which shows that the first attempt's digits were dropped.
        assertEquals("4321", againIntent.getStringExtra("passcode"));

        // the header's Back and Close leave each step as the back key does
        Activity again = Flow.open(SettingPassCodeActivity.class, againIntent).get();
        Flow.click(again, R.id.back);
        assertTrue(again.isFinishing());
        Flow.returnResult(entry, againIntent, again);
        Flow.click(entry, R.id.close);
        assertTrue(entry.isFinishing());
        // Leaving both steps through the header's back and close keeps the code empty.
        assertEquals("", UserData.getPassCode());
    }

    @Test
    public void turningThePasscodeOffSavesEmptyAndTheNextStartDoesNotLock() {
        UserData.savePassCode("1234");
        Activity setting = settings();
        CheckBox box = setting.findViewById(R.id.checkbox_pass_code);
        // A saved code shows as a ticked box.
        assertTrue(box.isChecked());
        Flow.click(setting, R.id.checkbox_pass_code);

        // Unticking asks first, and the positive button clears the code to "" and hides the change
        // area.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertEquals("", UserData.getPassCode());
        assertFalse(dotShown(setting, R.id.change_pass_code_area));

        // Clearing the starts recorded so far leaves only what the new launch starts; with no
        // code, that launch starts no screen of the app, so nothing locks.
        Flow.drain(setting);
        assertNull(Flow.startedScreen(TutorialTest.launch()));
    }
}
