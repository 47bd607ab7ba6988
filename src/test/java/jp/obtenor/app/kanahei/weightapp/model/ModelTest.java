/*
 * Tests the model queries against the test database: Diary lookups and weight trends, the Weight
 * and FatPercent day lists, stamp thumbnails and saving shown stamps. saved() makes diaries dated
 * relative to today, so the today and previous-diary lookups are independent of the run date. The
 * first test expects an empty diary table at its start and changes it step by step with saves, an
 * update and deletes.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;

/** The diary and album model methods on rows saved, updated and deleted in the database. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * Saves a diary dated daysAgo days before today with the given weight. The other fields are
     * fixed (20f, stamp 3, three false flags, empty text), and a weight of -1 stands for a day
     * without weight below.
     */
    private static Diary saved(int daysAgo, float weight) {
        Calendar date = CalendarUtil.getNowDate();
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Diary diary = new Diary(CalendarUtil.toYmd(date), weight, 20f, 3, false, false, false, "");
        diary.save();
        return diary;
    }

    @Test
    public void diaryQueriesFollowSavedUpdatedAndDeletedRows() {
        assertNull(Diary.getTodayDiary());
        assertEquals(1, Diary.nextDiaryId());

        Diary first = saved(2, 52f);
        Diary noWeight = saved(1, -1f);
        Diary today = saved(0, 51.5f);
        assertEquals(4, Diary.nextDiaryId());
        assertEquals(today.getId(), Diary.getTodayDiary().getId());
        // The previous diary skips the row weighing -1 and returns the two-days-ago one, so 52 to
        // 51.5 gives DOWN. The row without weight gives KEEP.
        assertEquals(first.getId(), Diary.getBeforeDiary(today.getId()).getId());
        assertEquals(Diary.WeightState.DOWN, Diary.getWeightState(today));
        assertEquals(Diary.WeightState.KEEP, Diary.getWeightState(noWeight));

        // Once the middle diary gets 51, it becomes the previous one and 51 to 51.5 gives UP. The
        // update leaves the next id at 4.
        noWeight.weight = 51f;
        noWeight.save();
        assertEquals(4, Diary.nextDiaryId());
        assertEquals(noWeight.getId(), Diary.getBeforeDiary(today.getId()).getId());
        assertEquals(Diary.WeightState.UP, Diary.getWeightState(today));

        Delete.from(Diary.class).where("id = ?", noWeight.getId()).execute();
        // The next id follows the row count plus one: three rows give 4, and after one delete two
        // rows give 3 even though id 3 still exists.
        assertEquals(3, Diary.nextDiaryId());
        assertNull(Diary.getBeforeDiary(today.getId()));
        Delete.from(Diary.class).where("id = ?", today.getId()).execute();
        assertNull(Diary.getTodayDiary());
    }

    @Test
    public void eachDayOfAWeightOrFatListKeepsItsOwnDate() {
        Calendar begin = CalendarUtil.getNowDate();
        Calendar end = (Calendar) begin.clone();
        end.add(Calendar.DATE, 2);
        // A clone is passed, so begin keeps its own value for the fat-percent call whatever the
        // first call does with its argument. The range covers today plus two days.
        for (Map.Entry<Date, Weight.WeightInfo> day : Weight.getWeightList((Calendar) begin.clone(), end).entrySet()) {
            assertEquals(day.getKey(), day.getValue().date.getTime());
        }
        for (Map.Entry<Date, FatPercent.FatPercentInfo> day : FatPercent.getFatPercentInfoList(begin, end).entrySet()) {
            assertEquals(day.getKey(), day.getValue().date.getTime());
        }
    }

    @Test
    public void everyStampHasItsOwnThumbnail() {
        Set<Integer> thumbnails = new HashSet<>();
        for (Stamp stamp : Album.stamps) {
            // Set.add returns false on a repeat, so the message names the first stamp whose
            // thumbnail is shared.
            assertTrue("stamp " + stamp.no, thumbnails.add(stamp.subPictureResource));
        }
    }

    @Test
    public void stampCountsAsShownOnceSavedAndIsSavedOnce() {
        // Clears App.debug.mIsOpenAllStamp before the checks, since they expect stamp 13 to count
        // as unshown until it is saved.
        App.debug.mIsOpenAllStamp = false;
        assertFalse(Album.isStampShow(13));
        Album.saveShowedStampId(13);
        // Saving the same stamp twice must leave a single ShowedStamp row, and an unsaved stamp 17
        // must stay unshown.
        Album.saveShowedStampId(13);
        assertTrue(Album.isStampShow(13));
        assertFalse(Album.isStampShow(17));
        assertEquals(1, Select.from(ShowedStamp.class).count());
    }
}
