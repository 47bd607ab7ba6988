/*
 * Fills one grid cell per entry of a month's CalendarDate list. getView reuses cells through a
 * ViewHolder and hides the date and stamp for blank padding entries. It shows the stamp picture
 * when stampNumber is above -1 and colours the background: selected day, otherwise default, and
 * today last. The selection comes from the static field in CalendarListViewAdapter, so all months
 * share one selected day. The potty, moon and heart icons follow the entry's flags.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.CalendarDate;

public class CalendarAdapter extends ArrayAdapter<CalendarDate> {
    private int mResourceId;
    List<CalendarDate> mCalendarDateList;

    public CalendarAdapter(Context context, int resource, List<CalendarDate> objects) {
        super(context, resource, objects);
        mResourceId = resource;
        mCalendarDateList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the root's layout_* attributes are dropped, and the grid applies
            // its own layout params.
            convertView = layoutInflater.inflate(mResourceId, null);

            holder = new ViewHolder();
            holder.mStampView = convertView.findViewById(R.id.stamp);
            holder.mDateTextView = convertView.findViewById(R.id.date);
            holder.mPottyView = convertView.findViewById(R.id.potty);
            holder.mMoonView = convertView.findViewById(R.id.moon);
            holder.mHeartView = convertView.findViewById(R.id.heart);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CalendarDate calendarDate = mCalendarDateList.get(position);

        // Empty entries are the blank cells that CalendarView adds before the first of the month.
        if (calendarDate.isEmpty) {
            holder.mDateTextView.setVisibility(View.INVISIBLE);
            holder.mStampView.setVisibility(View.INVISIBLE);
        } else {
            holder.mDateTextView.setVisibility(View.VISIBLE);

            // The stamp is made visible first and may be hidden again below when the day has no
            // stamp. This matters for a recycled cell that last showed a hidden stamp.
            holder.mStampView.setVisibility(View.VISIBLE);
            holder.mDateTextView.setText(Integer.toString(calendarDate.calendar.get(Calendar.DAY_OF_MONTH)));
        }

        AspectRatioImageView stampImageView = holder.mStampView;
        // CalendarView sets -1 for days without a Diary row. Any larger value is looked up in
        // Album as a stamp number.
        if (calendarDate.stampNumber > -1.0f) {
            stampImageView.setImageResource(Album.getStamp(calendarDate.stampNumber).subPictureResource);
        } else {
            stampImageView.setVisibility(View.INVISIBLE);
        }

        // Calendar.equals compares the instant and also calendar settings such as the time zone. A
        // day matches the selection only when both Calendars were built the same way; CalendarView
        // builds each day at midnight.
        if (isSelected(calendarDate.calendar)) {
            convertView.setBackgroundResource(R.color.calendar_select_day);
        } else {
            convertView.setBackgroundResource(R.color.calendar_default);
        }
        // This check runs after the selection check, so today's colour wins when today is also
        // selected. Blank entries have a null calendar, which equals never matches, so they keep
        // the default colour.
        if (CalendarUtil.getNowDate().equals(calendarDate.calendar)) {
            convertView.setBackgroundResource(R.color.calendar_today);
        }

        // All three icons are set on every call, because a recycled cell keeps the previous day's
        // visibility.
        holder.mPottyView.setVisibility(calendarDate.isPotty ? View.VISIBLE : View.INVISIBLE);
        holder.mMoonView.setVisibility(calendarDate.isMoon ? View.VISIBLE : View.INVISIBLE);
        holder.mHeartView.setVisibility(calendarDate.isHeart ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    /**
     * 選択された日付かどうかを判断する
     */
    private boolean isSelected(Calendar calendarDate) {
        // sSelectedDate is null until a day is first tapped, and nothing is highlighted before
        // then.
        return CalendarListViewAdapter.sSelectedDate != null &&
                CalendarListViewAdapter.sSelectedDate.equals(calendarDate);
    }

    public class ViewHolder {
        AspectRatioImageView mStampView;
        TextView mDateTextView;
        ImageView mPottyView;
        ImageView mMoonView;
        ImageView mHeartView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
