/*
 * Sets up process-wide state when the app starts and offers helpers that screens call later.
 * onCreate records the context, indexes the stamps of Album.stamps by number, opens the
 * ReActiveAndroid database with its migrations, starts the image loader, begins a background fetch
 * of the server settings and schedules a reminder alarm one day ahead. isShowInterstitial decides
 * from the purchase state and the back-press counter whether the loaded ad should show, and
 * updateLaunchNotify posts a notification whose tap opens TopActivity.
 */
package jp.obtenor.app.kanahei.weightapp;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.ReActiveConfig;
import com.reactiveandroid.internal.database.DatabaseConfig;

import org.jdeferred.android.AndroidDeferredManager;

import java.util.HashMap;
import java.util.Map;

import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.KaneheiWeightApp;
import jp.obtenor.app.kanahei.weightapp.model.Network;
import jp.obtenor.app.kanahei.weightapp.model.ServerSettingState;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.receiver.AlarmReceiver;

/**
 * アプリ全体の状態を保持する
 */
public class App extends Application {

    /**
     * Used both to create the channel and to build the notification, so the two always name the
     * same channel.
     */
    private static final String NOTIFY_CHANNEL_ID = "launch";

    public static Context sContext;
    public static InterstitialAd sInterstitial;
    public static boolean sIsForceNotLock;
    public static boolean sIsPendingPurchase;
    /**
     * Filled once in onCreate; if two stamps share a number, the later one in Album.stamps wins.
     */
    public static Map<Integer, Stamp> sStampNumberMap = new HashMap<>();
    public static Debug debug = new Debug();

    /**
     * 戻るボタンの押下回数（インタースティシャル広告の頻度に使う）
     */
    public int mAdCounter;

    @Override
    public void onCreate() {
        // Assigned before anything else, so code that reads sContext during the rest of onCreate
        // finds it set.
        sContext = this;
        super.onCreate();

        for (Stamp stamp : Album.stamps) {
            sStampNumberMap.put(stamp.no, stamp);
        }

        // Both the stepwise chain up to version 5 and a direct 3-to-5 migration are registered.
        DatabaseConfig databaseConfig = new DatabaseConfig.Builder(KaneheiWeightApp.class)
                .addMigrations(KaneheiWeightApp.MIGRATION_1_2, KaneheiWeightApp.MIGRATION_2_3,
                        KaneheiWeightApp.MIGRATION_3_4, KaneheiWeightApp.MIGRATION_4_5, KaneheiWeightApp.MIGRATION_3_5)
                .build();
        // Must run before any model class reads or writes the database.
        ReActiveAndroid.init(new ReActiveConfig.Builder(this).addDatabaseConfigs(databaseConfig).build());

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // onCreate returns without waiting for this request.
        fetchServerSetting();
        // Every process start reschedules the reminder; the equal broadcast intent replaces the
        // earlier alarm, so the reminder comes one day after the latest start rather than stacking
        // up.
        setLaunchAlarmManager();
    }

    public static boolean getPurchased() {
        return UserData.isPurchased();
    }

    /**
     * 戻るボタンの回数が頻度に達した時だけ表示する。課金済みか広告が読めていなければ表示しない
     */
    public boolean isShowInterstitial(Class activityClass) {
        if (getPurchased() || sInterstitial == null) {
            return false;
        }
        // Only one residue of the counter modulo MAX_AD_COUNTER shows the ad, so it appears at
        // most once per cycle of that many back presses.
        if (mAdCounter % Define.MAX_AD_COUNTER != Define.INTERSTITIAL_FREQ_TIMES) {
            return false;
        }
        // 次の戻るボタンまで同じ回数で再表示しない
        mAdCounter++;
        return true;
    }

    /**
     * 一日後に起動を促す通知を出すアラームをセットする
     */
    public void setLaunchAlarmManager() {
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra(AlarmReceiver.Key.TYPE.toString(), AlarmReceiver.Type.NOTIFY);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras; FLAG_IMMUTABLE is required by newer Android targets.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time even while the device sleeps; set() lets the system
        // shift the exact delivery time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * タップでアプリを開く通知を出す
     */
    public void updateLaunchNotify() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating one whose id already exists leaves it in
        // place, so repeat calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, TopActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notify_launch_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id 0 replaces any earlier launch notification instead of adding another, and
        // auto-cancel removes it once tapped.
        manager.notify(0, builder.build());
    }

    /**
     * サーバー設定のjsonを取得して保持する
     */
    private void fetchServerSetting() {
        // The blocking GET runs off the main thread inside the deferred task; there is no failure
        // callback, so a failed request leaves the stored setting as it was.
        new AndroidDeferredManager().when(() -> Network.get(Define.SERVER_SETTING_URL))
                .done(json -> {
                    // Loads the current state and overwrites only the JSON and the fetch time, so
                    // other saved fields survive.
                    ServerSettingState state = ServerSettingState.load(this);
                    state.mJson = json;
                    state.mLastFetchTime = System.currentTimeMillis();
                    ServerSettingState.save(this, state);
                });
    }
}
