package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingGoalGraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPassCodeActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingUnitActivity;

/** SettingActivity, from the top screen through the other screen: its rows and the export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest extends JobSupport {

    /** Exports from the settings screen and returns the attachment of the ACTION_SEND it starts. */
    static Uri export(Activity setting) {
        click(setting, R.id.export);
        Intent send = next(setting);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(setting.getPackageName() + ".fileprovider", uri.getAuthority());
        return uri;
    }

    @Test
    public void rowsOpenTheirScreensAndTheExportSendsTheDatabaseAndKeepsDiariesReadable() throws Exception {
        diary(1, 61f, 25f);
        diary(0, 60f, 24f);
        Activity top = top().get();
        Activity setting = setting(top).get();
        int[] rows = {R.id.passcode, R.id.change_unit, R.id.change_personal_data, R.id.change_graph_goal};
        Class<?>[] screens = {SettingPassCodeActivity.class, SettingUnitActivity.class,
                SettingPersonalActivity.class, SettingGoalGraphActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals(screens[i].getName(), next(setting).getComponent().getClassName());
        }

        Uri uri = export(setting);
        File copy = File.createTempFile("attachment", ".db");
        try (InputStream in = setting.getContentResolver().openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT weight FROM diary ORDER BY date", null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(61f, cursor.getFloat(0), 0f);
        } finally {
            db.close();
        }

        click(top, R.id.diary);
        Activity diaries = open(top, DiaryActivity.class).get();
        assertTrue(texts(diaries.getWindow().getDecorView()).containsAll(Arrays.asList("61.0", "60.0")));
    }
}
