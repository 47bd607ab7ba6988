/*
 * Serves a list of month calendars, one row per month from January 2012 through December 3014.
 * Each row position is split into a year and a month. getView builds a CalendarView for it or
 * refills a recycled one through setData. A tapped day is stored in the static sSelectedDate, the
 * list is invalidated so every visible month redraws its highlight, and the date is then passed to
 * the listener.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.Calendar;
import java.util.List;

public class CalendarListViewAdapter extends ArrayAdapter<Integer> implements SelectCalendarViewListener {

    private final int MAX_YEAR = 3014;
    private static final int MIN_YEAR = 2012;

    /**
     * Covers 3014 - 2012 + 1 = 1003 years, so DURATION_MONTH is 12036 rows.
     */
    private final int DURATION_YEAR = MAX_YEAR - MIN_YEAR + 1;
    private final int DURATION_MONTH = DURATION_YEAR * 12;

    private Context mContext;
    CalendarClickListener mListener;

    public static Calendar sSelectedDate;

    public CalendarListViewAdapter(Context context, int resource, List<Integer> objects, CalendarClickListener listener) {
        super(context, resource, objects);
        mContext = context;
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // getView works from the position alone and never reads the objects list, whose length
            // plays no part because getCount is overridden.
            convertView = new CalendarView(mContext, getYearForPosition(position), getMonthForPosition(position), this);
        } else {
            ((CalendarView) convertView).setData(getYearForPosition(position), getMonthForPosition(position));
        }
        return convertView;
    }

    /**
     * アダプター配列のポジションに該当する年を返す
     *
     * @param adapterPosition アダプターの配列のポジション
     * @return 該当の年
     */
    private int getYearForPosition(int adapterPosition) {
        // Position 25 gives 25 / 12 = 2, so the year is 2014, and getMonthForPosition gives 25 %
        // 12 + 1 = 2, February.
        return (adapterPosition / 12) + MIN_YEAR;
    }

    /**
     * アダプター配列のポジションに該当する月を返す
     *
     * @param adapterPosition アダプターの配列のポジション
     * @return 該当の月
     */
    private int getMonthForPosition(int adapterPosition) {
        return (adapterPosition % 12) + 1;
    }

    @Override
    public void selectCalendarView(Calendar calendarDate) {
        sSelectedDate = calendarDate;
        // The data is invalidated before the listener runs, so visible months redraw with the new
        // highlight and the old one clears. mListener must be non-null.
        notifyDataSetInvalidated();

        mListener.onClick(calendarDate);
    }

    @Override
    public int getCount() {
        return DURATION_MONTH;
    }

    public int getPosition(int year, int month) {
        if (year < MIN_YEAR) {
            return 0;
        } else {
            // The month is added without the -1 used elsewhere, so a zero-based month such as
            // Calendar.MONTH lands on its row. Year 2013 with month 0 gives 12, which maps back to
            // January 2013. Years before 2012 give row 0, and years after 3014 give a row past
            // getCount.
            return (year - MIN_YEAR) * 12 + month;
        }
    }

    public interface CalendarClickListener {
        void onClick(Calendar calendar);
    }
}
