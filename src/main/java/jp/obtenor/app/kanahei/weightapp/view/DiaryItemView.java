/*
 * Fills one diary row layout from a Diary without any recycling: day of month, weekday, weight,
 * body-fat percentage, note text, stamp image, background and three icons. The packed date is
 * decoded only to look up the weekday, and -1.0F stands for a value that was not entered.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.view.View;

import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.ResourceUtil;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;

public class DiaryItemView {
    /**
     * v must contain each id looked up below with the expected view type, since a missing view
     * leaves a null that the following set call dereferences.
     */
    public static void setView(Diary diary, View v) {
        Calendar date = Calendar.getInstance();
        // diary.date packs the day as year * 10000 + month * 100 + day. The month is reduced by 1
        // because Calendar months start at 0. Only the date fields are set, so the time of day
        // stays at the current time.
        date.set(diary.date / 10000, (diary.date / 100) % 100 - 1, diary.date % 100);

        CustomTextView dateView = v.findViewById(R.id.date);
        dateView.setText(Integer.toString(diary.date % 100));

        //曜日の設定
        CustomTextView week = v.findViewById(R.id.week);
        // Resources come from App.sContext, as no context is passed into this static method.
        week.setText(App.sContext.getResources().getString(CalendarUtil.getWeekTextResource(date)));

        //体重の設定
        CustomTextView weightView = v.findViewById(R.id.ideal_weight);
        // -1.0F marks an unrecorded weight and shows the placeholder string. Other values are
        // shown as stored, with no pound conversion.
        if (diary.weight == -1.0F) {
            weightView.setText(R.string.common_undefine_value);
        } else {
            weightView.setText(BodyMathUtil.toString(diary.weight));
        }

        //体脂肪率の設定
        CustomTextView fatPercent = v.findViewById(R.id.fat_percent);
        if (diary.fat_percent == -1.0F) {
            fatPercent.setText(R.string.common_undefine_value);
        } else {
            fatPercent.setText(BodyMathUtil.toString(diary.fat_percent));
        }

        //つぶやきの設定(これは直値でOK)
        CustomTextView note = v.findViewById(R.id.diary);
        note.setText(diary.text);

        //スタンプの設定
        AspectRatioImageView stamp = v.findViewById(R.id.stamp);
        // A stamp id that Album does not know yields null, so the noimage placeholder is shown.
        Stamp s = Album.getStamp(diary.stamp_id);
        if (s == null) {
            stamp.setImageResource(R.drawable.noimage);
        } else {
            stamp.setImageResource(s.subPictureResource);
        }

        //背景の設定
        if (diary.getId() == null) {
            //コミットされていない日記は適当に
            v.setBackgroundResource(R.drawable.note_bg_repeat);
        } else {
            // The null check above must come first, since passing the id unboxes it.
            v.setBackgroundResource(ResourceUtil.getDiaryBackground(diary.getId()));
        }

        // アイコン表示/非表示の設定
        v.findViewById(R.id.potty).setVisibility((diary.isPotty) ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps each icon's space, so the other views in the row keep
        // their positions.
        v.findViewById(R.id.moon).setVisibility((diary.isMoon) ? View.VISIBLE : View.INVISIBLE);
        v.findViewById(R.id.heart).setVisibility((diary.isHeart) ? View.VISIBLE : View.INVISIBLE);
    }
}
