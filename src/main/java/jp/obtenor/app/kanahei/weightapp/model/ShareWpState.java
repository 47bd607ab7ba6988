/*
 * Uses the same persistence pattern as ServerSettingState, but in its own preferences file
 * ShareWpState. One Gson JSON string under "state" holds whether sharing finished and mMaxId,
 * which starts at -1.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class ShareWpState {
    public boolean mShareDone = false; // shareが完了したか

    public int mMaxId = -1;

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("ShareWpState", Context.MODE_PRIVATE);
    }

    /**
     * An empty or missing stored string yields a fresh default state that is saved at once;
     * otherwise the JSON is parsed into a new instance.
     */
    public static ShareWpState load(Context context) {
        final SharedPreferences store = getSharedPreferences(context);
        final String json = store.getString("state", null);

        Gson gson = new Gson();

        if (TextUtils.isEmpty(json)) {
            ShareWpState state = new ShareWpState();
            save(context, state);
            return state;
        }
        return gson.fromJson(json, ShareWpState.class);
    }

    public static void save(Context context, ShareWpState state) {
        Gson gson = new Gson();
        getSharedPreferences(context).edit().putString("state", gson.toJson(state)).commit();
    }
}
