/*
 * Tests, in native graphics mode, that walk the settings flow from the top screen and check both
 * what UserData and the database end up holding and what the screens show. The tests cover
 * personal data in feet and pounds with their conversion to cm and kg, saving under a locale that
 * writes decimal commas, unit choice as seen on the record, diary and graph screens, export
 * through a FileProvider, import of an exported file through ImportActivity, and ads with and
 * without a purchase. Each test starts from JobSupport's reset state and builds on its navigation
 * helpers; units, export and receiver add the settings-specific steps.
 */
package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.GraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.ImportActivity;
import jp.obtenor.app.kanahei.weightapp.controller.RecommendActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingGoalGraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPassCodeActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingUnitActivity;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.controller.WeightRecordActivity;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.PurchaseDialog;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.PersonalData;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.GraphView;

/**
 * The settings screen (top, other, setting) and what it opens: personal data, units, export, and the
 * import of an exported file; the ad removal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends JobSupport {

    @Test
    public void heightInFeetAndInchesIsStoredInCmAndTheNextRecordResultShowsBmi() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.FEET, Unit.WeightUnit.KG));
        Activity top = top();
        // Keys 6 then 0 record 60 while no personal data exists yet, so the result dialog shows
        // the default BMI text and a button that leads to the personal screen.
        record(top, R.id.key_6, R.id.key_0);
        assertEquals(str(R.string.result_bmi_default), text(result(top), R.id.result_bmi));
        result(top).findViewById(R.id.setting_button).performClick();
        idle();

        Activity personal = open(top, SettingPersonalActivity.class).get();
        // With feet as the height unit, the cm field is hidden and the feet and inch fields take
        // the height.
        assertEquals(View.GONE, personal.findViewById(R.id.height_cm).getVisibility());
        // The right half of the gender switch selects MAN, as the assertion below checks.
        personal.findViewById(R.id.gender_switch).findViewById(R.id.right).performClick();
        type(personal, R.id.age, "30");
        type(personal, R.id.feet, "5");
        type(personal, R.id.inch, "7");
        type(personal, R.id.ideal_weight, "60");
        // btn_red is the done button; it saves the data and finishes the screen.
        click(personal, R.id.btn_red);
        assertTrue(personal.isFinishing());
        PersonalData data = UserData.getPersonalData();
        assertEquals(PersonalData.Gender.MAN, data.gender);
        assertEquals(30, data.age);
        // 5 ft 7 in is 67 in, and 67 × 2.54 gives 170.18 cm.
        assertEquals(170.18f, data.height, 0.01f);
        assertEquals(60f, data.weight, 0f);

        record(top, R.id.key_6, R.id.key_0);
        // 60 / 1.7018² = 60 / 2.8961 ≈ 20.72, shown as 20.7.
        assertEquals("20.7", text(result(top), R.id.result_bmi)); // 60 kg at 170.18 cm
        // Once personal data is stored, the result dialog no longer offers the settings button.
        assertEquals(View.GONE, result(top).findViewById(R.id.setting_button).getVisibility());
    }

    @Test
    public void poundsAreStoredInKgAndShownBackInPoundsAndDoneNeedsEveryField() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.POUND));
        Activity setting = setting(top());
        click(setting, R.id.change_personal_data);
        Activity personal = open(setting, SettingPersonalActivity.class).get();
        assertEquals("lb", text(personal, R.id.weight_unit));
        type(personal, R.id.age, "30");
        type(personal, R.id.height, "160");
        // 132.3 lb × 0.45359237 ≈ 60.01 kg, which lies inside the 0.05 tolerance used below.
        type(personal, R.id.ideal_weight, "132.3");
        click(personal, R.id.btn_red);
        PersonalData data = UserData.getPersonalData();
        // Gender is never touched in this test, so WOMAN is the screen's starting choice.
        assertEquals(PersonalData.Gender.WOMAN, data.gender);
        assertEquals(160f, data.height, 0f);
        assertEquals(60f, data.weight, 0.05f);

        click(setting, R.id.change_personal_data);
        personal = open(setting, SettingPersonalActivity.class).get();
        assertEquals("30", text(personal, R.id.age));
        // The stored height comes back as a float, hence "160.0"; the weight converts back to the
        // "132.3" pounds that were typed.
        assertEquals("160.0", text(personal, R.id.height));
        assertEquals("132.3", text(personal, R.id.ideal_weight));
        assertEquals("lb", text(personal, R.id.weight_unit));
        assertEquals(View.VISIBLE, personal.findViewById(R.id.btn_red).getVisibility());
        // Clearing a single field replaces the done button with the gray one, so the data can't be
        // saved incomplete.
        type(personal, R.id.age, "");
        assertEquals(View.GONE, personal.findViewById(R.id.btn_red).getVisibility());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.btn_gray).getVisibility());
    }

    @Test
    public void storedDataIsSavedAgainOnAPhoneThatWritesDecimalCommas() {
        UserData.savePersonalData(new PersonalData(PersonalData.Gender.WOMAN, 30, 160.5f, 62.5f));
        // The default locale is global to the JVM, so it is restored in finally even when an
        // assertion fails.
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity setting = setting(top());
            click(setting, R.id.change_personal_data);
            Activity personal = open(setting, SettingPersonalActivity.class).get();
            // Pressing done without typing re-saves the prefilled text, which a German locale
            // writes with a decimal comma; it must still be read back as 62.5.
            click(personal, R.id.btn_red);
            assertEquals(62.5f, UserData.getPersonalData().weight, 0f);
        } finally {
            Locale.setDefault(phone);
        }
    }

    static Activity units(Activity top) {
        Activity setting = setting(top);
        click(setting, R.id.change_unit);
        return open(setting, SettingUnitActivity.class).get();
    }

    @Test
    public void feetAndPoundsChosenInSettingsAreSavedAndRecordListAndGraphFollowThem() {
        Activity top = top();
        Activity units = units(top);
        // The right halves select feet and pounds.
        units.findViewById(R.id.height_switch).findViewById(R.id.right).performClick();
        units.findViewById(R.id.weight_switch).findViewById(R.id.right).performClick();
        click(units, R.id.btn_confirm);
        assertTrue(units.isFinishing());
        assertEquals(Unit.HeightUnit.FEET, UserData.getUnit().eHeight);
        assertEquals(Unit.WeightUnit.POUND, UserData.getUnit().eWeight);

        click(top, R.id.weight_record_button);
        assertTrue(texts(open(top, WeightRecordActivity.class).get()).contains("lb"));
        // 132 lb is stored as 132 × 0.45359237 ≈ 59.87 kg and shown back as "132.0".
        record(top, R.id.key_1, R.id.key_3, R.id.key_2);
        assertEquals(59.87f, Diary.getTodayDiary().weight, 0.01f);
        assertEquals("132.0", text(result(top), R.id.result_weight));
        assertEquals("lb", text(result(top), R.id.result_weight_unit));

        click(top, R.id.diary);
        assertTrue(texts(open(top, DiaryActivity.class).get()).containsAll(Arrays.asList("132.0", "lb")));
        click(top, R.id.graph);
        Activity graph = open(top, GraphActivity.class).get();
        draw(graph);
        GraphView view = graph.findViewById(R.id.graph);
        assertTrue(texts(view).contains("lb"));
        // At x equal to the view's width, entries 1 and 2 of what GraphTest.touch returns must be
        // the recorded value and its unit.
        assertEquals(Arrays.asList("132.0", "lb"), GraphTest.touch(view, view.getWidth()).subList(1, 3));
    }

    @Test
    public void theUnitScreenShowsTheSavedUnitsConfirmKeepsThemAndCloseLeavesWithoutSaving() {
        UserData.saveUnit(new Unit(Unit.HeightUnit.FEET, Unit.WeightUnit.KG));
        Activity top = top();
        // Confirming without a change keeps FEET and KG, so the screen starts from the saved
        // units; had the switches started elsewhere, confirm would store those.
        click(units(top), R.id.btn_confirm);
        assertEquals(Unit.HeightUnit.FEET, UserData.getUnit().eHeight);
        assertEquals(Unit.WeightUnit.KG, UserData.getUnit().eWeight);

        Activity units = units(top);
        // Switching the weight unit and then closing must store nothing.
        units.findViewById(R.id.weight_switch).findViewById(R.id.right).performClick();
        click(units, R.id.close);
        assertTrue(units.isFinishing());
        assertEquals(Unit.WeightUnit.KG, UserData.getUnit().eWeight);
    }

    /** Exports from the settings screen and returns the attachment of the ACTION_SEND it starts. */
    static Uri export(Activity setting) {
        click(setting, R.id.export);
        Intent send = next(setting);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read grant lets the receiving app open the content URI; the authority must be the
        // package's FileProvider, whose cached roots afterTutorial clears.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(setting.getPackageName() + ".fileprovider", uri.getAuthority());
        return uri;
    }

    @Test
    public void rowsOpenTheirScreensAndTheExportSendsTheDatabaseAndKeepsDiariesReadable() throws Exception {
        diary(1, 61f, 25f);
        diary(0, 60f, 24f);
        Activity top = top();
        Activity setting = setting(top);
        // Rows and screens pair up by index. next pops each click's intent before the following
        // click, so every assertion sees its own row's start.
        int[] rows = {R.id.passcode, R.id.change_unit, R.id.change_personal_data, R.id.change_graph_goal};
        Class<?>[] screens = {SettingPassCodeActivity.class, SettingUnitActivity.class,
                SettingPersonalActivity.class, SettingGoalGraphActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals(screens[i].getName(), next(setting).getComponent().getClassName());
        }

        // openDatabase needs a file path, so the attachment stream is copied to a temporary file
        // first.
        File copy = File.createTempFile("attachment", ".db");
        try (InputStream in = setting.getContentResolver().openInputStream(export(setting))) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Dates sort ascending, so the first row is the diary from one day ago, 61.
        try (Cursor cursor = db.rawQuery("SELECT weight FROM diary ORDER BY date", null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(61f, cursor.getFloat(0), 0f);
        } finally {
            db.close();
        }

        click(top, R.id.diary);
        // After the export, the diary screen still lists both values.
        assertTrue(texts(open(top, DiaryActivity.class).get()).containsAll(Arrays.asList("61.0", "60.0")));

        // with no app to send it to, the diaries stay readable as well
        shadowOf(setting.getApplication()).checkActivities(true);
        click(setting, R.id.export);
        // Two diaries are stored, so the next id is 3.
        assertEquals(3, Diary.nextDiaryId());
    }

    /** The activity the manifest gives the VIEW intent, started with it. */
    static Activity receiver(Context context, Intent view) {
        // Resolves the intent against the manifest's filters, and the first match must be
        // ImportActivity. The activity is then started explicitly with a copy, leaving the
        // caller's intent unchanged.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(ImportActivity.class.getName(), found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(ImportActivity.class,
                new Intent(view).setClassName(context, found.get(0).activityInfo.name)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void decideReplacesTheDiariesWithTheFileAndCancelKeepsThem() throws Exception {
        diary(1, 61f, 25f);
        diary(0, 60f, 24f);
        Activity top = top();
        Uri exported = export(setting(top));
        // This third diary, added after the export, must vanish once the file is imported.
        diary(5, 65f, -1f);
        String type = "application/octet-stream";
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(exported, type);
        File file = new File(top.getExternalFilesDir(null), "KaneheiWeightApp.db");
        // Only checks that a file URI in the external files folder also resolves to
        // ImportActivity; that activity isn't used further.
        receiver(top, new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type));

        Activity cancelled = receiver(top, view);
        click(cancelled, R.id.cancel);
        assertTrue(cancelled.isFinishing());
        assertEquals(TopActivity.class.getName(), next(cancelled).getComponent().getClassName());
        // Cancel leaves all three diaries, so the next id is 4.
        assertEquals(4, Diary.nextDiaryId());

        // a file that can't be opened keeps the diaries, and the screen says so
        Activity failed = receiver(top, new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(file.getParent(), "gone.db")), type));
        click(failed, R.id.decide);
        // idleFor also runs tasks posted up to 10 ms ahead, which plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(failed.isFinishing());
        assertEquals(str(R.string.common_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(4, Diary.nextDiaryId());

        // a stream that arrives in parts, as from a download, is copied whole
        byte[] bytes;
        try (InputStream in = top.getContentResolver().openInputStream(exported)) {
            bytes = in.readAllBytes();
        }
        Uri streamed = Uri.parse("content://downloads.example/KaneheiWeightApp.db");
        // A SequenceInputStream read returns bytes from only its current part, so one read yields
        // at most the first 100 bytes; the import must keep reading until the end of the stream.
        shadowOf(top.getContentResolver()).registerInputStream(streamed, new SequenceInputStream(
                new ByteArrayInputStream(bytes, 0, 100), new ByteArrayInputStream(bytes, 100, bytes.length - 100)));
        // The tutorial preferences are cleared first, so the checks below can't pass merely
        // because afterTutorial saved those steps.
        top.getSharedPreferences("tutorial", Context.MODE_PRIVATE).edit().clear().commit();
        // setDataAndType changes view itself and returns it.
        Activity decided = receiver(top, view.setDataAndType(streamed, type));
        click(decided, R.id.decide);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(decided.isFinishing());
        for (int i = 0; i <= 6; i++) {
            assertFalse(UserData.isTutorialNotPass(i));
        }
        Activity newTop = open(decided, TopActivity.class).get();
        click(newTop, R.id.diary);
        List<String> list = texts(open(newTop, DiaryActivity.class).get());
        assertTrue(list.contains("61.0") && list.contains("60.0"));
        // The file's diaries, 61 and 60, replace the stored ones, so the 65 added after the export
        // is gone.
        assertFalse(list.contains("65.0"));
    }

    @Test
    public void withoutAStoreTheAppKeepsItsAdsAndOnceMarkedPaidTheyGo() {
        Activity top = top();
        Activity setting = setting(top);
        // Without a store connection, no price is shown.
        assertEquals("", text(setting, R.id.price));
        // Tapping purchase must open no PurchaseDialog, and the app stays unpaid.
        click(setting, R.id.purchased);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof PurchaseDialog);
        }
        assertFalse(UserData.isPurchased());
        assertTrue(((ViewGroup) top.findViewById(R.id.ad_space)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) setting.findViewById(R.id.ad_space)).getChildAt(0) instanceof AdView);
        // The recommendation opens once the interstitial closes.
        click(top, R.id.recommend);
        assertEquals(RecommendActivity.class.getName(), next(top).getComponent().getClassName());

        UserData.savePurchase(true);
        // A fresh top screen is built because the old one already placed its ads.
        top = top();
        assertEquals(View.GONE, top.findViewById(R.id.ad_space).getVisibility());
        assertEquals(str(R.string.top_menu_kanahei), text(top, R.id.recommend_text));
        click(top, R.id.recommend);
        // Once paid, the recommend row starts a VIEW intent instead of the recommendation screen.
        Intent blog = next(top);
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("http://blog.example", blog.getDataString());
        click(top, R.id.graph);
        Activity graph = open(top, GraphActivity.class).get();
        // The graph screen hides both its recommendation and its ad space for a paid user.
        assertEquals(View.GONE, graph.findViewById(R.id.recommend).getVisibility());
        assertEquals(View.GONE, graph.findViewById(R.id.ad_space).getVisibility());
        setting = setting(top);
        assertEquals(View.GONE, setting.findViewById(R.id.ad_space).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.for_purchased_user).getVisibility());
    }
}
