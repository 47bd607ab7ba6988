/*
 * Persists one diary entry per row of the diary table: a date key, weight, fat percentage, stamp,
 * three flags and text. The static helpers query the table through ReactiveAndroid Select.
 * getWeightState uses getBeforeDiary to walk back by primary key to the nearest earlier entry that
 * has a weight, then classifies the change against it.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.Define;

@Table(database = KaneheiWeightApp.class, name = "diary")
public class Diary extends Model {

    public Diary() {
    }

    public Diary(int _date, float _weight, float _fatPercent, int _stampId, boolean _isPotty, boolean _isMoon, boolean _isHeart, String _text) {
        date = _date;
        weight = _weight;
        fat_percent = _fatPercent;
        stamp_id = _stampId;
        isPotty = _isPotty;
        isMoon = _isMoon;
        isHeart = _isHeart;
        text = _text;
    }

    /**
     * Overwrites every data field in place, so an already loaded instance can be refilled without
     * changing its id.
     */
    public void set( int _date, float _weight, float _fatPercent, int _stampId, boolean _isPotty, boolean _isMoon, boolean _isHeart, String _text){
        date = _date;
        weight = _weight;
        fat_percent = _fatPercent;
        stamp_id = _stampId;
        isPotty = _isPotty;
        isMoon = _isMoon;
        isHeart = _isHeart;
        text = _text;
    }

    @PrimaryKey(name = "Id")
    public Long id;

    @Column(name = "date")
    public int date;

    @Column(name = "weight")
    public float weight;    // 体重

    @Column(name = "fat_percent")
    public float fat_percent;

    @Column(name = "stamp_id")
    public int stamp_id;

    @Column(name = "is_potty")
    public boolean isPotty;

    @Column(name = "isMoon")
    public boolean isMoon;

    @Column(name = "is_heart")
    public boolean isHeart;

    @Column(name = "text")
    public String text;   // ダイアリーテキスト

    public enum WeightState {UP, DOWN, KEEP}

    ;

    public Long getId() {
        return id;
    }

    /**
     * Compares against the nearest earlier entry that has a weight. Any loss counts as DOWN and
     * gains under 0.2 count as KEEP: 60.0 then 59.9 gives DOWN, 60.0 then 60.1 (a gain of 0.1)
     * gives KEEP, and 60.0 then 60.3 gives UP.
     */
    public static WeightState getWeightState(Diary diary) {
        // An id of 0 returns KEEP before any query runs.
        if (diary.getId() == 0) return WeightState.KEEP;
        // A diary without a weight (-1) has nothing to compare.
        if (diary.weight == Define.UNDEFINED_VALUE) return WeightState.KEEP;

        Diary beforeDiary = getBeforeDiary(diary.getId());
        // When no earlier entry has a weight, as for the first diary, there is nothing to compare,
        // so the result is KEEP.
        if (beforeDiary == null) return WeightState.KEEP;

        float weightDiff = diary.weight - beforeDiary.weight;
        if (weightDiff < 0) return WeightState.DOWN;
        if (weightDiff < 0.2f) return WeightState.KEEP;
        return WeightState.UP;
    }

    /**
     * Starting from id 10, if entry 9 has no weight and entry 8 has 61.5, entry 8 is returned. The
     * walk returns null at the first id that has no row, so a gap in ids ends the search even when
     * older rows exist.
     */
    public static Diary getBeforeDiary(long todayDiaryId) {
        int stepsBack = 1;
        Diary beforeDiary;
        while (true) {
            // 体重が入力されていない日記は飛ばして、１件ずつ遡る
            beforeDiary = Select.from(Diary.class).where("id == ?", todayDiaryId - stepsBack).fetchSingle();
            if (beforeDiary == null) {
                return null;
            }
            if (beforeDiary.weight != Define.UNDEFINED_VALUE) {
                return beforeDiary;
            }
            stepsBack++;
        }
    }

    //If it already has diary

    public static boolean isDiarySaved(Diary diary) {
        // Matches on date alone, so any entry already stored for that date counts as saved,
        // whatever its other fields hold.
        return Select.from(Diary.class).where("date = ?", diary.date).fetchSingle() != null;
    }

    public static int nextDiaryId() {
        // Takes the next id as the row count plus one, so 7 rows give 8.
        return Select.from(Diary.class).count() + 1;
    }

    /**
     * Fills every numeric field with -1 and the text with an empty string, giving a placeholder
     * that has no real date.
     */
    public static Diary createDummyDiary() {
        return new Diary(-1, -1, -1, -1, false, false, false, "");
    }

    public static Diary getTodayDiary() {
        // Finds today's row by converting the current date with CalendarUtil.toYmd, the same
        // encoding the other lookups use for the date column, and gives null when today has no
        // entry.
        return Select.from(Diary.class).where("date = ?", CalendarUtil.toYmd(CalendarUtil.getNowDate())).fetchSingle();

    }
}
