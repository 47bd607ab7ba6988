/*
 * Builds a map of fat percentage records over an inclusive date range, with one FatPercentInfo per
 * day keyed by that day's Date.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class FatPercent {
    public static class FatPercentInfo{
        public float fatPercent;
        public Calendar date;
    }

    /**
     * Moves beginDate itself forward one day per pass, so the caller's Calendar ends one day past
     * endDate. Both ends are included, so the 1st to the 3rd yields three entries.
     */
    public static HashMap<Date,FatPercentInfo> getFatPercentInfoList(Calendar beginDate, Calendar endDate){
        HashMap<Date,FatPercentInfo> ret = new HashMap<Date,FatPercentInfo>();

        while (beginDate.before(endDate) ||beginDate.equals(endDate)) {
            FatPercentInfo data = getFatPercentInfo(beginDate);
            ret.put(beginDate.getTime(), data);
            beginDate.add(Calendar.DATE, 1);
        }
        return ret;
    }

    public static FatPercentInfo getFatPercentInfo(Calendar date){
        FatPercentInfo ret = new FatPercentInfo();
        // The date is cloned so that later advances of the caller's loop calendar do not move this
        // stored date.
        ret.date = (Calendar) date.clone();
        // TODO: Dummy
        ret.fatPercent = -1;
        return ret;
    }
}
