package jp.obtenor.app.kanahei.weightapp.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailActivity;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailFragment;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

/** Test steps shared by the diary tests: the app's start and the screens it opens. */
final class DiaryFlow {

    private DiaryFlow() {
    }

    /** Past the first-run tutorial; the diary introduction passed unless introduction is true. */
    static void prepare(boolean introduction) {
        // FileProvider keeps the paths it read in a static map, which outlives a test, while each
        // test has its own cache folder
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        App.sInterstitial = null;
        App.sIsForceNotLock = false;
        UserData.saveFirstSetting(false);
        if (!introduction) {
            for (int step = 0; step <= 6; step++) UserData.saveTutorialPass(step);
        }
    }

    static Diary diary(int date, int stampId, String text) {
        Diary diary = new Diary(date, 55f, 20f, stampId, false, false, false, text);
        diary.save();
        return diary;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start: the launcher intent opens the top screen. */
    static Activity launchTop() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity top;
        try {
            top = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        while (shadowOf(top).getNextStartedActivity() != null) {
            // drops what the top screen started on its own
        }
        return top;
    }

    /** The top screen's diary button. */
    static DiaryActivity openDiary() {
        Activity top = launchTop();
        top.findViewById(R.id.diary).performClick();
        idle();
        return next(top, DiaryActivity.class);
    }

    /** Builds the activity from the intent the given screen started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Taps the diary list's row and opens the detail screen it starts. */
    static DiaryDetailActivity openDetail(DiaryActivity diaryActivity, int row) {
        ListView list = diaryActivity.findViewById(R.id.list_diary);
        list.performItemClick(null, row, row);
        return next(diaryActivity, DiaryDetailActivity.class);
    }

    /** The page the detail screen's pager shows. */
    static View shownPage(DiaryDetailActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiaryDetailFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Idles the main looper until the condition holds (background work runs on other threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
