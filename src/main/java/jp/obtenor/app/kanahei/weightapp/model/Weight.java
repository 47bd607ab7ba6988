/*
 * Builds a map of WeightInfo over an inclusive date range, keyed by each day's Date. It first
 * fetches the diary rows whose date falls in that range and indexes them by date.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import com.reactiveandroid.query.Select;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.CalendarUtil;

public class Weight {
    public static class WeightInfo{
        public float weight;
        public Calendar date;
    }
    public static HashMap<Date,WeightInfo> getWeightList(Calendar beginDate, Calendar endDate){

        HashMap<Date,WeightInfo> ret = new HashMap<>();

        // Both bounds are converted with CalendarUtil.toYmd and compared against the date column,
        // with both ends included.
        List<Diary> listDiary = Select.from(Diary.class).where("date" + " >= ? AND " + "date" + " <= ?", new Object[]{CalendarUtil.toYmd(beginDate), CalendarUtil.toYmd(endDate)}).fetch();

        // indexをdateに変更、データを作成
        HashMap<Integer, Diary> diaryMap = new HashMap<Integer, Diary>();
        // When two rows share a date, the later one overwrites the earlier one in the map.
        for (Diary diary: listDiary) {
            diaryMap.put(diary.date, diary);
        }

        // This loop moves the caller's beginDate forward, leaving it one day past endDate on
        // return; the 1st to the 3rd gives three entries.
        while (beginDate.before(endDate) ||beginDate.equals(endDate)) {
            WeightInfo weightInfo = getWeightInfo(beginDate, diaryMap);
            ret.put(beginDate.getTime(), weightInfo);
            beginDate.add(Calendar.DATE, 1);
        }

        return ret;
    }

    public static WeightInfo getWeightInfo(Calendar date, HashMap<Integer, Diary> diaryMap){
        WeightInfo ret = new WeightInfo();
        // The date is cloned so the stored value stays fixed while the caller's calendar keeps
        // advancing.
        ret.date = (Calendar) date.clone();
        // TODO: Dummy
        ret.weight = -1;
        return ret;
    }
}
