/*
 * Tests the daily launch reminder. After the tutorial, exactly one RTC_WAKEUP alarm is set about a
 * day ahead, and it targets AlarmReceiver with the NOTIFY type. Firing it posts one notification
 * with the launch text whose tap opens TopActivity, and exactly one alarm is scheduled again
 * afterwards.
 */
package jp.obtenor.app.kanahei.weightapp.other;

import static jp.obtenor.app.kanahei.weightapp.other.Steps.context;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.pastTutorial;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.TopActivity;
import jp.obtenor.app.kanahei.weightapp.receiver.AlarmReceiver;

/** The launch reminder that App's alarm delivers a day later. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void alarmPostsNotificationOpeningTheAppAndSetsTheNextAlarm() {
        pastTutorial();
        Context context = context();
        // Android 13 and later asks the user for the notification permission by itself up to target 32.
        assertEquals(32, context.getApplicationInfo().targetSdkVersion);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm is pending after the tutorial.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm was set earlier in the test, so its trigger time must fall within the minute
        // before now plus one day.
        long inADay = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
        assertTrue(alarm.getTriggerAtMs() <= inADay && alarm.getTriggerAtMs() > inADay - 60_000);
        // Robolectric keeps the intent wrapped in the PendingIntent, so its target and extras can
        // be read.
        Intent delivered = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), delivered.getComponent().getClassName());
        assertEquals(AlarmReceiver.Type.NOTIFY, delivered.getSerializableExtra(AlarmReceiver.Key.TYPE.toString()));

        // Firing the alarm delivers its intent, and idle() lets the receiver run before the
        // notification is checked.
        alarms.fireAlarm(alarm);
        Steps.idle();

        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(context.getString(R.string.notify_launch_text), shadowOf(notification).getContentText().toString());
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        // The notification's tap must start an activity, not a broadcast or service.
        assertTrue(tap.isActivityIntent());
        assertEquals(TopActivity.class.getName(), tap.getSavedIntent().getComponent().getClassName());
        // One alarm is scheduled again after firing: the next day's reminder.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
