/*
 * Drives the app's screens under Robolectric the way a user would, for the tests that extend this
 * class. Before each test, afterTutorial resets static state that would otherwise carry over
 * between tests and marks the first-run tutorial as done. The static helpers then launch the top
 * screen, click views, follow the intents those clicks start, type into fields and read texts
 * back. click, type, top and open idle the main looper afterwards, so work posted by listeners has
 * run before a test asserts. next and open read the intent a click started, so each of them must
 * follow the click that starts the screen.
 */
package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.FatRateRecordActivity;
import jp.obtenor.app.kanahei.weightapp.controller.OtherActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.controller.WeightRecordActivity;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

/** Steps shared by the graph, settings, import and ad tests: the app after its first-run tutorial. */
abstract class JobSupport {

    @Before
    public void afterTutorial() throws Exception {
        // FileProvider caches each authority's roots statically: they would be the previous test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // setAccessible lets reflection read the field whatever its access; get(null) reads it
        // because it is static.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Static fields outlive a single test in the same JVM, so they are reset here to known
        // values.
        App.sInterstitial = null;
        App.sIsForceNotLock = false;
        App.sIsPendingPurchase = false;
        UserData.saveFirstSetting(false);
        // Seven tutorial steps, 0 to 6 inclusive, are marked passed; the import test checks the
        // same range.
        for (int i = 0; i <= 6; i++) {
            UserData.saveTutorialPass(i);
        }
    }

    static void idle() {
        // Runs only the tasks already due on the paused main looper; delayed tasks stay queued,
        // which is why the import test uses idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start: the launcher intent. */
    static TopActivity top() {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent starts TopActivity as the home screen would; setup()
        // takes it through create, start and resume.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        TopActivity top = Robolectric.buildActivity(TopActivity.class, launch).setup().get();
        idle();
        return top;
    }

    /** The next activity the app started, past the permission request. */
    static Intent next(Activity from) {
        // Each call pops one intent from the shadow's queue, so a second call returns the
        // following start, or null once none is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * The assertion fails when the click started a different screen; the activity is then built
     * from the very intent that was started, so its extras arrive.
     */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The settings screen as the user reaches it: top, other, setting. */
    static Activity setting(Activity top) {
        // Each open consumes the intent its preceding click started: top to other, then other to
        // setting.
        click(top, R.id.other);
        Activity other = open(top, OtherActivity.class).get();
        click(other, R.id.setting);
        return open(other, SettingActivity.class).get();
    }

    static void click(Activity activity, int id) {
        // performClick runs the listeners synchronously; the idle afterwards runs whatever they
        // posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lays out and draws the window at 1080x1920, as a screen would. */
    static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs give every view a real size, so later code can read sizes such as getWidth;
        // SettingsTest draws with native graphics.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** Clears the field and types the text one key at a time. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Clearing first means an empty text leaves the field empty. Appending one char at a time
        // fires text watchers once per key, as a keyboard would.
        field.setText("");
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
        idle();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is GONE or INVISIBLE is skipped together with all of its children. For
        // example, a hidden layout that holds "lb" adds nothing.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth first in child order; the instanceof check ends the loop at once for views that
        // aren't groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    static Calendar daysAgo(int days) {
        // Adding a negative day count carries across month and year ends, so 1 day before the 1st
        // of a month gives the last day of the month before.
        Calendar date = CalendarUtil.getNowDate();
        date.add(Calendar.DAY_OF_MONTH, -days);
        return date;
    }

    static void diary(int daysAgo, float weight, float fat) {
        // Only the date, weight and fat vary; the other constructor arguments stay fixed for every
        // test diary.
        new Diary(CalendarUtil.toYmd(daysAgo(daysAgo)), weight, fat, -1, false, false, false, "").save();
    }

    /** Records a weight from the top screen (fat skipped) and hands the results back to top. */
    static void record(Activity top, int... keys) {
        // Robolectric delivers no activity results by itself. The weight screen is built from the
        // intent top started, and the fat screen from the one weight started, so receiveResult can
        // match each request.
        click(top, R.id.weight_record_button);
        Intent toWeight = next(top);
        Activity weight = Robolectric.buildActivity(WeightRecordActivity.class, toWeight).setup().get();
        for (int key : keys) {
            click(weight, key);
        }
        click(weight, R.id.complete);
        Intent toFat = next(weight);
        Activity fat = Robolectric.buildActivity(FatRateRecordActivity.class, toFat).setup().get();
        click(fat, R.id.skip);
        // Results go back innermost first, fat to weight and then weight to top, so the top screen
        // sees the finished record.
        shadowOf(weight).receiveResult(toFat, shadowOf(fat).getResultCode(), null);
        shadowOf(top).receiveResult(toWeight, shadowOf(weight).getResultCode(), null);
        idle();
    }

    /** The record result dialog on the top screen. */
    static View result(Activity top) {
        // Looks up the platform DialogFragment, not an androidx one, so text and findViewById
        // search the dialog's window rather than the activity. The dialog must already be showing.
        return ((android.app.DialogFragment) top.getFragmentManager().findFragmentByTag("")).getDialog()
                .getWindow().getDecorView();
    }
}
