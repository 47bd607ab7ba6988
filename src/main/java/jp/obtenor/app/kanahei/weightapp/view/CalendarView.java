/*
 * Shows one month as a seven-column grid of days under a month header. The month constructor and
 * setData build the same list: blank CalendarDate entries for the weekdays before the 1st, then
 * one entry per day. Each day's entry carries its Diary stamp and flags, matched by
 * CalendarUtil.toYmd against Diary.date over all Diary rows. The constructor builds the adapter
 * and grid around this list, and setData refills the same list in place. Tapping a real day passes
 * its Calendar to the listener.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.reactiveandroid.query.Select;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.ResourceUtil;
import jp.obtenor.app.kanahei.weightapp.model.CalendarDate;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

public class CalendarView extends LinearLayout {
    Context mContext;
    FrameLayout mDaysView;
    CustomTextView mMonthTextView;
    NoScrollableGridView mGridView;
    CalendarAdapter mAdapter;

    // カレンダーデータを格納するためのリスト
    ArrayList<CalendarDate> list;

    SelectCalendarViewListener mListener;

    public CalendarView(Context context, int year, int month, SelectCalendarViewListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_calendar, this);

        mDaysView = findViewById(R.id.days);
        mMonthTextView = findViewById(R.id.calendar_month);

        Calendar calendar = Calendar.getInstance();
        // clear() unsets every field, so after set() the time is midnight and the day entries
        // compare equal on date.
        calendar.clear();
        calendar.set(year, month - 1, 1);

        // A month that starts on a Thursday has DAY_OF_WEEK 5 (Sunday is 1), so four blank cells
        // come before the 1st and the grid's first column is Sunday.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int startOfDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Calendarの中身をセットするためのリスト
        list = new ArrayList();

        // 事前にDiaryを取っておく
        List<Diary> diaryList = Select.from(Diary.class).fetch();
        // Every Diary row is loaded, not just this month's. When two rows share a date, the one
        // fetched later overwrites the earlier in the map.
        HashMap<Integer, Diary> diaryHashMap = new HashMap<>();
        for (Diary diary : diaryList) {
            diaryHashMap.put(diary.date, diary);
        }

        // 日付を入れる
        // 月初の曜日までを空で埋めてから、月末の日数分繰り返す
        for (int i = 0; i < startOfDayOfWeek - 1; i++) {
            list.add(new CalendarDate());
        }
        for (int i = 0; i < lastDay; i++) {
            int date = CalendarUtil.toYmd(calendar);
            if (diaryHashMap.containsKey(date)) {
                Diary diary = diaryHashMap.get(date);
                // Each entry gets its own clone because calendar keeps moving forward. A shared
                // instance would leave every entry on the first day of the next month.
                list.add(new CalendarDate((Calendar) calendar.clone(), diary.stamp_id,
                        diary.isPotty, diary.isMoon, diary.isHeart, false));
            } else {
                // -1 marks a day without a stamp, and CalendarAdapter hides the stamp image for
                // it.
                list.add(new CalendarDate((Calendar) calendar.clone(), -1, false, false, false, false));
            }
            calendar.add(Calendar.DATE, 1);
        }

        mAdapter = new CalendarAdapter(context, R.layout.view_calendar_day, list);

        mGridView = new NoScrollableGridView(mContext);
        // Seven columns match the padding, which counts from Sunday, so each day falls under its
        // weekday.
        mGridView.setNumColumns(7);
        mGridView.setAdapter(mAdapter);
        // A transparent selector removes the default press highlight. Cell colours come only from
        // CalendarAdapter.
        mGridView.setSelector(new ColorDrawable(0x00000000));

        // After the loop the calendar sits on the first of the next month, so it is reset before
        // the header is formatted.
        calendar.set(year, month - 1, 1);

        mMonthTextView.setText(CalendarUtil.formatCalendarOutput(calendar, R.string.common_date_2));
        // The header colour is chosen by the zero-based month index.
        mMonthTextView.setBackgroundResource(ResourceUtil.getHeaderColor(month - 1));

        mDaysView.addView(mGridView);

        mGridView.setOnItemClickListener((AdapterView<?> adapterView, View view, int pos, long l) -> {
            // Blank padding entries carry no calendar and are ignored here.
            Calendar calendarDate = list.get(pos).calendar;
            if (calendarDate != null) {
                mListener.selectCalendarView(calendarDate);
            }
        });
    }

    /**
     * These constructors build no grid, so list, mAdapter and the views stay null. setData works
     * only on views made by the month constructor.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);

        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int startOfDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Calendarの中身をセットするためのリストを空にする
        list.clear();

        // 事前にDiaryを取っておく
        List<Diary> diaryList = Select.from(Diary.class).fetch();
        // The Diary table is queried again on every refill. The list adapter calls setData each
        // time it recycles a row for a new month.
        HashMap<Integer, Diary> diaryHashMap = new HashMap<>();
        for (Diary diary : diaryList) {
            diaryHashMap.put(diary.date, diary);
        }

        // 日付を入れる
        // 月初の曜日までを空で埋めてから、月末の日数分繰り返す
        for (int i = 0; i < startOfDayOfWeek - 1; i++) {
            list.add(new CalendarDate());
        }
        for (int i = 0; i < lastDay; i++) {
            int date = CalendarUtil.toYmd(calendar);
            if (diaryHashMap.containsKey(date)) {
                Diary diary = diaryHashMap.get(date);
                list.add(new CalendarDate((Calendar) calendar.clone(), diary.stamp_id,
                        diary.isPotty, diary.isMoon, diary.isHeart, false));
            } else {
                list.add(new CalendarDate((Calendar) calendar.clone(), -1, false, false, false, false));
            }
            calendar.add(Calendar.DATE, 1);
        }

        // The list was refilled in place and the adapter holds this same instance. A recycled view
        // may be detached from the window and miss the notification, so the grid is laid out again.
        mAdapter.notifyDataSetChanged();
        mGridView.requestLayout();

        // Reset for the same reason as in the constructor: the loop left the calendar in the next
        // month.
        calendar.set(year, month - 1, 1);
        mMonthTextView.setText(CalendarUtil.formatCalendarOutput(calendar, R.string.common_date_2));
        mMonthTextView.setBackgroundResource(ResourceUtil.getHeaderColor(month - 1));
    }
}
