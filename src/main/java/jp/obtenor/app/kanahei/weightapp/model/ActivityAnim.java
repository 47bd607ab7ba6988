/*
 * Decides which screen transition style an activity class belongs to by looking it up in one of
 * two fixed static arrays. Callers pass an activity's Class to isHorizontalAnimActivities or
 * isVerticalAnimActivities. No class sits in both arrays, so at most one of the two answers true,
 * and a class in neither gets false from both.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import jp.obtenor.app.kanahei.weightapp.controller.AlbumActivity;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailActivity;
import jp.obtenor.app.kanahei.weightapp.controller.EditDiaryActivity;
import jp.obtenor.app.kanahei.weightapp.controller.FatRateRecordActivity;
import jp.obtenor.app.kanahei.weightapp.controller.GraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.OtherActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingGoalGraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingPersonalActivity;
import jp.obtenor.app.kanahei.weightapp.controller.SettingUnitActivity;
import jp.obtenor.app.kanahei.weightapp.controller.ShareWpActivity;
import jp.obtenor.app.kanahei.weightapp.controller.WeightRecordActivity;

public class ActivityAnim {

    /**
     * Matching is by exact Class equality, so a subclass of a listed activity is not matched.
     */
    private static Class[] sHorizontalAnimActivities = {WeightRecordActivity.class, FatRateRecordActivity.class, OtherActivity.class, GraphActivity.class, SettingPersonalActivity.class, SettingGoalGraphActivity.class, EditDiaryActivity.class, DiaryDetailActivity.class, DiaryActivity.class, AlbumActivity.class, EditDiaryActivity.class};
    private static Class[] sVerticalAnimActivities = {SettingActivity.class, ShareWpActivity.class, SettingUnitActivity.class};

    /**
     * Scans the list and returns at the first equal entry; targetClass must not be null because
     * equals is called on it.
     */
    public static boolean isHorizontalAnimActivities(Class targetClass) {
        for (Class activityClass : sHorizontalAnimActivities) {
            if (targetClass.equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the same scan over the vertical list, so SettingActivity.class gives true here and
     * false from the horizontal check.
     */
    public static boolean isVerticalAnimActivities(Class targetClass) {
        for (Class activityClass : sVerticalAnimActivities) {
            if (targetClass.equals(activityClass)) {
                return true;
            }
        }
        return false;
    }
}
