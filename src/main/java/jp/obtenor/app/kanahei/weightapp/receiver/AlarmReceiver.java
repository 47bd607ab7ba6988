/*
 * Handles the alarm broadcast. When the intent carries NOTIFY under the TYPE key, it asks the
 * application object to refresh the launch notification and then schedule the next alarm, so each
 * firing sets up the one after it.
 */
package jp.obtenor.app.kanahei.weightapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.obtenor.app.kanahei.weightapp.App;

/**
 * 時間が来たら通知する
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is looked up by the enum's name "TYPE". A missing extra gives null, and the
        // broadcast is then ignored.
        Type type = (Type)intent.getSerializableExtra(Key.TYPE.toString());
        App app = (App) context.getApplicationContext();
        if (type != null && app != null) {
            switch (type){
                case NOTIFY:
                    app.updateLaunchNotify();
                    app.setLaunchAlarmManager();
                    break;
                default:
                    break;
            }
        }
    }

    public enum Key {
        TYPE
    }

    public enum Type {
        NOTIFY
    }
}
