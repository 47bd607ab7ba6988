/*
 * Adapts a list of Diary entries to rows of view_diary_item. getView inflates a row once and
 * caches its child views in a ViewHolder stored as the row's tag. On each call it rebinds all
 * fields from the diary at that position, converting weight to pounds when the user setting
 * selects pounds. A month header replaces the partition line on the first row and wherever the
 * year-month falls below the previous row's, which suits a list sorted newest first.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.ResourceUtil;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;

public class DiaryListAdapter extends ArrayAdapter {

    private Context mContext;
    private List<Diary> mDiaryList;

    public DiaryListAdapter(Context context, int resource, List<Diary> objects) {
        super(context, resource, objects);

        mContext = context;
        // This is the same list object handed to the parent adapter, so both read the same
        // entries.
        mDiaryList = objects;
    }

    /**
     * Holds the child views of one inflated row, so a recycled row skips repeated findViewById
     * lookups.
     */
    public class ViewHolder {
        CustomTextView dateTextView;
        CustomTextView weekTextView;
        CustomTextView weightTextView;
        CustomTextView fatPercentTextView;
        CustomTextView diaryTextView;
        AspectRatioImageView stampImageView;
        CustomTextView monthTextView;
        FrameLayout mPartitionView;
        ImageView mPottyView;
        ImageView mMoonView;
        ImageView mHeartView;
        CustomTextView mWeightUnitTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder attached as the tag. Otherwise the holder is taken back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_diary_item, null);
            holder = new ViewHolder();
            holder.dateTextView = convertView.findViewById(R.id.date);
            holder.weekTextView = convertView.findViewById(R.id.week);
            holder.weightTextView = convertView.findViewById(R.id.ideal_weight);
            holder.fatPercentTextView = convertView.findViewById(R.id.fat_percent);
            holder.diaryTextView = convertView.findViewById(R.id.diary);
            holder.stampImageView = convertView.findViewById(R.id.stamp);
            holder.monthTextView = convertView.findViewById(R.id.calendar_month);
            holder.mPartitionView = convertView.findViewById(R.id.partition);
            holder.mPottyView = convertView.findViewById(R.id.potty);
            holder.mMoonView = convertView.findViewById(R.id.moon);
            holder.mHeartView = convertView.findViewById(R.id.heart);
            holder.mWeightUnitTextView = convertView.findViewById(R.id.weight_unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // All fields and visibilities are set on each call, because a recycled row still shows the
        // previous diary's values.
        Diary diary = mDiaryList.get(position);

        Calendar date = Calendar.getInstance();
        // The packed date decodes as year = date / 10000, month = (date / 100) % 100, and day =
        // date % 100. The month is reduced by 1 because Calendar months start at 0.
        date.set(diary.date / 10000, (diary.date / 100) % 100 - 1, diary.date % 100);

        holder.dateTextView.setText(Integer.toString(diary.date % 100));
        holder.weekTextView.setText(mContext.getResources().getString(CalendarUtil.getWeekTextResource(date)));

        // -1.0F marks an unrecorded weight. Otherwise the stored value is converted to pounds when
        // UserData selects pounds, and the unit label below follows the same setting.
        String weight = (diary.weight == -1.0F) ?
                mContext.getString(R.string.common_undefine_value)
                : BodyMathUtil.toString(UserData.isUnitPound() ? BodyMathUtil.getPound(diary.weight) : diary.weight);
        holder.weightTextView.setText(weight);
        holder.mWeightUnitTextView.setText(UserData.isUnitPound()
                ? R.string.common_unit_pound : R.string.common_unit_kg);

        // Fat percentage follows the same -1.0F placeholder rule but is never converted.
        String fat_percent = (diary.fat_percent == -1.0F) ?
                mContext.getString(R.string.common_undefine_value)
                : BodyMathUtil.toString(diary.fat_percent);
        holder.fatPercentTextView.setText(fat_percent);

        holder.diaryTextView.setText(diary.text);

        Stamp stamp = Album.getStamp(diary.stamp_id);

        if (stamp == null) {
            holder.stampImageView.setImageResource(R.drawable.noimage);
        } else {
            holder.stampImageView.setImageResource(stamp.subPictureResource);
        }

        convertView.setBackgroundResource(ResourceUtil.getDiaryBackground(diary.getId()));

        // Header rows show the month label and hide the partition, and all other rows do the
        // opposite.
        if (isDiaryFirstCommitMonth(position)) {
            holder.monthTextView.setVisibility(View.VISIBLE);
            holder.mPartitionView.setVisibility(View.GONE);
            holder.monthTextView.setText(CalendarUtil.formatCalendarOutput(date, R.string.common_date_2));
            int res = ResourceUtil.getHeaderColor(date.get(Calendar.MONTH));
            // -1 means ResourceUtil has no header colour for that month, so the label keeps
            // whatever background it already has, possibly one left by a recycled row.
            if (res != -1) {
                holder.monthTextView.setBackgroundResource(res);
            }
        } else {
            holder.monthTextView.setVisibility(View.GONE);
            holder.mPartitionView.setVisibility(View.VISIBLE);
        }

        // アイコン表示/非表示の設定
        holder.mPottyView.setVisibility((diary.isPotty) ? View.VISIBLE : View.INVISIBLE);
        holder.mMoonView.setVisibility((diary.isMoon) ? View.VISIBLE : View.INVISIBLE);
        holder.mHeartView.setVisibility((diary.isHeart) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * Compares the year-month part (date / 100) with the previous row's, and a negative difference
     * means this row starts an earlier month. Position 0 is tested first, so position - 1 is never
     * read at 0. Two rows of the same month give 0, and a later month after an earlier one gives a
     * positive difference; neither case shows a header.
     */
    private boolean isDiaryFirstCommitMonth(int position) {
        return (position == 0)
                || ((mDiaryList.get(position).date / 100 - mDiaryList.get(position - 1).date / 100) < 0);
    }

}
