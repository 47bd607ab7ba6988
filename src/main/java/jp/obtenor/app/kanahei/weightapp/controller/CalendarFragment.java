/*
 * Calendar tab of the diary screen: it lists months through CalendarListViewAdapter and scrolls to
 * the current month when its view is made. A tap on a day looks up that date's diary, or builds a
 * placeholder dated that day, and hands it to the hosting DiaryActivity, which must be the host
 * for the cast to work. notifyData redraws the list after diaries change.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.reactiveandroid.query.Select;

import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.view.CalendarListViewAdapter;

public class CalendarFragment extends Fragment implements CalendarListViewAdapter.CalendarClickListener {

    CalendarListViewAdapter mCalendarListViewAdapter;
    ListView calendarListView;

    @Override
    public void onClick(Calendar calendar) {
        // Diaries are matched by their date in CalendarUtil.toYmd form; with no row for that day,
        // a dummy diary carrying only the date is passed on, and DiaryActivity decides through
        // Diary.isDiarySaved whether to edit it or show it.
        Diary diary = Select.from(Diary.class)
                .where("date = ?", CalendarUtil.toYmd(calendar))
                .fetchSingle();

        if (diary == null) {
            diary = Diary.createDummyDiary();
            diary.date = CalendarUtil.toYmd(calendar);
        }

        ((DiaryActivity)getActivity()).onCalendarSelectedDiary(diary);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        calendarListView = view.findViewById(R.id.calendar);
        mCalendarListViewAdapter = new CalendarListViewAdapter(getActivity(), -1, null, this);
        calendarListView.setAdapter(mCalendarListViewAdapter);

        Calendar date = CalendarUtil.getNowDate();

        // Selects the current month's row on first display; getPosition maps the year and the
        // zero-based Calendar.MONTH to a row.
        calendarListView.setSelection(mCalendarListViewAdapter.getPosition(date.get(Calendar.YEAR), date.get(Calendar.MONTH)));


        return view;
    }

    public void notifyData() {
        // DiaryActivity calls this on every resume so that changes made on other screens show on
        // return.
        mCalendarListViewAdapter.notifyDataSetChanged();
    }
}
