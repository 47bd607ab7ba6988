/*
 * Keeps one state object as Gson JSON under the key "state" in the private preferences file
 * ServerSettingState. load reads it back and save overwrites it whole, so callers change the
 * fields and then call save.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

// サーバーの設定状態をSharedPreferencesにjsonで保持する
public class ServerSettingState {
    public long mLatestShownNewsId = -1; // どのニュースまで表示したか
    public long mLastFetchTime = -1; // 前回jsonをフェッチした時間
    public String mJson = null; // server settingのjsonをそのまま保持

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("ServerSettingState", Context.MODE_PRIVATE);
    }

    /**
     * When nothing is stored yet, a default state (both times -1, no JSON) is written at once, so
     * later loads take the parse path. Otherwise the stored JSON is parsed, and fields missing
     * from it keep their initialised defaults because Gson uses the no-argument constructor.
     */
    public static ServerSettingState load(Context context) {
        final SharedPreferences store = getSharedPreferences(context);
        final String json = store.getString("state", null);

        Gson gson = new Gson();

        if (TextUtils.isEmpty(json)) {
            ServerSettingState state = new ServerSettingState();
            save(context, state);
            return state;
        }
        return gson.fromJson(json, ServerSettingState.class);
    }

    public static void save(Context context, ServerSettingState state) {
        Gson gson = new Gson();
        // commit writes synchronously, so the new value is stored by the time save returns.
        getSharedPreferences(context).edit().putString("state", gson.toJson(state)).commit();
    }
}
