/*
 * Persists user settings and counters in SharedPreferences through App.sContext. The passcode,
 * personal data, goal graph, units and setup flags share the user_data file, and objects are
 * stored there as Gson JSON. Tutorial flags, the purchase flag and each counter use files of their
 * own. Getters return built-in defaults when nothing is stored, and every write uses commit(),
 * which writes synchronously.
 */
package jp.obtenor.app.kanahei.weightapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.model.GoalGraph;
import jp.obtenor.app.kanahei.weightapp.model.PersonalData;
import jp.obtenor.app.kanahei.weightapp.model.Unit;

public class UserData {
    /**
     * These counter keys go to saveCompleteTimes and getCompleteTimes, where each one names both
     * the preferences file and the entry in it.
     */
    public static final String GRAPH_BACK_TIMES = "graph_back_times";
    public static final String FAT_RECORD_BACK_TIMES = "fat_record_back_times";
    public static final String STAMP_BACK_TIMES = "stamp_back_times";
    public static final String WEIGHT_RECORD_COMPLETE_TIMES = "weight_record_complete_times";
    public static final String DIARY_RECORD_COMPLETE_TIMES = "diary_record_complete_times";
    public static final String WEIGHT_RECORD_BACK_TIMES = "weight_record_back_times";

    //パスコード
    public static void savePassCode(String passCode){
        App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit().putString("passcode", passCode).commit();
    }
    public static String getPassCode(){
        return App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("passcode", Define.UNDEFINED_PASSCODE);
    }
    //パスコードが設定されている場合のみ利用可能
    public static boolean canLock(){
        // Locking is possible only once a passcode different from UNDEFINED_PASSCODE has been
        // saved.
        return !getPassCode().equals(Define.UNDEFINED_PASSCODE);
    }


    //個人情報データ
    public static void savePersonalData(PersonalData personalData){
        Gson gson = new Gson();
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The whole object is stored as one JSON string, so changing any field means saving the
        // full object again.
        editor.putString("personal_data", gson.toJson(personalData));
        editor.commit();
    }
    public static PersonalData getPersonalData(){
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        String json = pref.getString("personal_data", Define.NOT_SAVED);
        // With no stored JSON, this returns a fresh object built from UNDEFINE and Define's
        // integer and float -1 markers, and it does not write that object back.
        if(json.equals(Define.NOT_SAVED)){
            return new PersonalData(PersonalData.Gender.UNDEFINE, Define.UNDEFINED_VALUE_INTEGER, Define.UNDEFINED_VALUE, Define.UNDEFINED_VALUE);
        }else {
            Gson gson = new Gson();
            return gson.fromJson(json, PersonalData.class);
        }
    }


    //グラフ設定レコード
    public static void saveGoalGraph(GoalGraph goalGraph){
        Gson gson = new Gson();
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("goal_graph", gson.toJson(goalGraph));
        editor.commit();
    }


    //目標グラフレコードを削除する
    public static void resetGoalGraph() {
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Writes NOT_SAVED instead of removing the key; getGoalGraph treats that value like a
        // missing key and returns its default.
        editor.putString("goal_graph", Define.NOT_SAVED);
        editor.commit();
    }

    public static GoalGraph getGoalGraph(){
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        String json = pref.getString("goal_graph", Define.NOT_SAVED);
        if(json.equals(Define.NOT_SAVED)){
            // The default goal runs from today to three months ahead with an undefined target.
            // getNowDate is called again for the start because add() has already moved now
            // forward.
            Calendar now  = CalendarUtil.getNowDate();
            now.add(Calendar.MONTH, 3);
            return new GoalGraph(CalendarUtil.getNowDate(), now, Define.UNDEFINED_VALUE);
        }else {
            Gson gson = new Gson();
            return gson.fromJson(json, GoalGraph.class);
        }
    }



    //単位データ
    public static void saveUnit(Unit unit){
        Gson gson = new Gson();
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("unit", gson.toJson(unit));
        editor.commit();
    }
    public static Unit getUnit(){
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        String json = pref.getString("unit", Define.NOT_SAVED);
        if(json.equals(Define.NOT_SAVED)){
            // Defaults to centimetres and kilograms when no unit has been saved.
            return new Unit(Unit.HeightUnit.CM, Unit.WeightUnit.KG);
        }else {
            Gson gson = new Gson();
            return gson.fromJson(json, Unit.class);
        }
    }
    public static boolean isUnitPound(){
        // Re-reads and parses the stored unit on every call.
        return getUnit().eWeight == Unit.WeightUnit.POUND;
    }



    //フラグ管理系
    public static boolean isFirstSetting(){
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Reads true until saveFirstSetting(false) is stored.
        return pref.getBoolean("first_setting", true);
    }
    public static void saveFirstSetting(boolean isFirstSetting){
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("first_setting", isFirstSetting).commit();
    }

    public static boolean isStampRestored(){
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Reads false until saveStampRestored(true) is stored.
        return pref.getBoolean("stamp_restored", false);
    }
    public static void saveStampRestored(boolean isRestored){
        SharedPreferences pref = App.sContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("stamp_restored", isRestored).commit();
    }


    //チュートリアル系
    public static void saveTutorialPass(int layer){
        SharedPreferences pref = App.sContext.getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        // The layer number becomes the key, so layer 3 uses key "3" in the tutorial file. Passing
        // a layer stores false, and layers not yet passed read true.
        pref.edit().putBoolean(layer+"", false).commit();
    }
    public static boolean isTutorialNotPass(int layer){
        SharedPreferences pref = App.sContext.getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        return pref.getBoolean(layer+"", true);
    }


    //広告の系统
    public static void savePurchase(boolean value){
        // Kept in its own purchase file; PurchaseUtil.queryPurchases sets it from the billing
        // results.
        App.sContext.getSharedPreferences("purchase", Context.MODE_PRIVATE).edit().putBoolean("purchase",value).commit();
    }
    public static boolean isPurchased(){
        return App.sContext.getSharedPreferences("purchase", Context.MODE_PRIVATE).getBoolean("purchase", false);
    }


    //回数カウンタ (キー名のプリファレンスに保存、初期値は1)
    public static void saveCompleteTimes(String key, int value){
        // Stores the given value instead of adding to it, so counting up means reading
        // getCompleteTimes, incrementing, and saving.
        App.sContext.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }
    public static int getCompleteTimes(String key){
        return App.sContext.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 1);
    }
}
