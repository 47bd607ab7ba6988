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

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.OtherActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

/** Shared steps for the graph, settings, import and ad tests: the app after its first-run tutorial. */
abstract class JobSupport {

    @Before
    public void afterTutorial() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, which would still hold the
        // previous test's (other) app directories.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        App.sInterstitial = null;
        App.sIsForceNotLock = false;
        App.sIsPendingPurchase = false;
        UserData.saveFirstSetting(false);
        for (int i = 0; i <= 6; i++) {
            UserData.saveTutorialPass(i);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start: the launcher intent. */
    static ActivityController<TopActivity> top() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class, launch).setup();
        idle();
        return top;
    }

    /** The next activity the app started, skipping the permission request. */
    static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The settings screen, as the user reaches it: top, other, setting. */
    static ActivityController<SettingActivity> setting(Activity top) {
        click(top, R.id.other);
        Activity other = open(top, OtherActivity.class).get();
        click(other, R.id.setting);
        return open(other, SettingActivity.class);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lays out and draws the window at 1080x1920, as a screen would. */
    static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** Clears the field and types the text one key at a time. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText("");
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
        idle();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static Calendar daysAgo(int days) {
        Calendar date = CalendarUtil.getNowDate();
        date.add(Calendar.DAY_OF_MONTH, -days);
        return date;
    }

    static void diary(int daysAgo, float weight, float fat) {
        new Diary(CalendarUtil.parseInt(daysAgo(daysAgo)), weight, fat, -1, false, false, false, "").save();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Records a weight (fat skipped) from the top screen, as the user does, and returns the result to top. */
    static void record(ActivityController<TopActivity> top, int... keys) {
        top.get().findViewById(R.id.weight_record_button).performClick();
        idle();
        Intent toWeight = next(top.get());
        Activity weight = Robolectric.buildActivity(
                jp.obtenor.app.kanahei.weightapp.controller.WeightRecordActivity.class, toWeight).setup().get();
        idle();
        for (int key : keys) {
            click(weight, key);
        }
        click(weight, R.id.complete);
        Intent toFat = next(weight);
        Activity fat = Robolectric.buildActivity(
                jp.obtenor.app.kanahei.weightapp.controller.FatRateRecordActivity.class, toFat).setup().get();
        idle();
        click(fat, R.id.skip);
        shadowOf(weight).receiveResult(toFat, shadowOf(fat).getResultCode(), null);
        idle();
        shadowOf(top.get()).receiveResult(toWeight, shadowOf(weight).getResultCode(), null);
        idle();
    }
}
