package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.ImportActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

/** ImportActivity, opened by a VIEW intent for a database file that the export made. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportTest extends JobSupport {

    static Activity importer(Intent view) {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ResolveInfo info = context.getPackageManager().resolveActivity(view, 0);
        assertEquals(ImportActivity.class.getName(), info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(ImportActivity.class,
                new Intent(view).setClassName(context, info.activityInfo.name)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void decideReplacesTheDiariesWithTheFileAndCancelKeepsThem() {
        diary(1, 61f, 25f);
        diary(0, 60f, 24f);
        Activity top = top().get();
        Uri exported = SettingTest.export(setting(top).get());
        diary(5, 65f, -1f);

        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(exported, "application/octet-stream");
        File file = new File(top.getExternalFilesDir(null), "KaneheiWeightApp.db");
        Intent viewFile = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/octet-stream");
        List<ResolveInfo> receivers = top.getPackageManager().queryIntentActivities(viewFile, 0);
        assertEquals(ImportActivity.class.getName(), receivers.get(0).activityInfo.name);

        Activity cancelled = importer(view);
        click(cancelled, R.id.cancel);
        assertTrue(cancelled.isFinishing());
        assertEquals(TopActivity.class.getName(), next(cancelled).getComponent().getClassName());
        assertEquals(3, Diary.nextDiaryId() - 1);

        top.getSharedPreferences("tutorial", Context.MODE_PRIVATE).edit().clear().commit();
        Activity decided = importer(view);
        click(decided, R.id.decide);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(decided.isFinishing());
        for (int i = 0; i <= 6; i++) {
            assertFalse(UserData.isTutorialNotPass(i));
        }
        Activity newTop = open(decided, TopActivity.class).get();
        click(newTop, R.id.diary);
        List<String> list = texts(open(newTop, DiaryActivity.class).get().getWindow().getDecorView());
        assertTrue(list.contains("61.0") && list.contains("60.0"));
        assertFalse(list.contains("65.0"));
    }
}
