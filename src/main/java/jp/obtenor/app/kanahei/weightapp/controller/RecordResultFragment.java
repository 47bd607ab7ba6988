/*
 * Shows a result dialog after a day's record: it loads today's Diary row when the dialog is
 * created, then fills in weight, body fat, BMI and the change from the previous entry, and picks a
 * comment and an animated stamp from the weight trend. Weight and fat use -1.0 to mean not
 * entered, which swaps in a default text and hides the difference line. Weight is shown in pounds
 * or kilograms per the user's unit setting, and the difference label's "kg" is rewritten to "lb"
 * or "%". Every way out of the dialog dismisses it and sends the host TopActivity to the graph
 * screen or to personal settings.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.reactiveandroid.query.Select;

import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public class RecordResultFragment extends DialogFragment {


    /**
     * Arguments are only attached here; nothing in this class reads them.
     */
    public static RecordResultFragment getInstance(Bundle bundle) {
        RecordResultFragment fragment = new RecordResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    CustomTextView mCommentTextView;
    CustomTextView mWeightUnitTextView;
    CustomTextView mWeightTextView;
    /**
     * 体重（前回からの差）
     */
    CustomTextView mWeightPastTextView;
    CustomTextView mFatPercentTextView;
    CustomTextView mFatPercentPastTextView;
    CustomTextView mBMIView;
    ImageView mStampImageView;

    private Diary mTodayDiary;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Reads mTodayDiary, which onCreateDialog sets; a DialogFragment builds its Dialog before
        // it asks for the view, so the row is loaded by this point.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_record_result, null);
        mCommentTextView = rootView.findViewById(R.id.result_comment_text_view);
        mWeightTextView = rootView.findViewById(R.id.result_weight);
        mWeightPastTextView = rootView.findViewById(R.id.result_weight_difference);
        mWeightUnitTextView = rootView.findViewById(R.id.result_weight_unit);
        mFatPercentTextView = rootView.findViewById(R.id.result_fat_percent);
        mFatPercentPastTextView = rootView.findViewById(R.id.result_fat_percent_past);
        mBMIView = rootView.findViewById(R.id.result_bmi);
        mStampImageView = rootView.findViewById(R.id.result_stamp);

        rootView.findViewById(R.id.close).setOnClickListener((view) -> onClickClose());
        rootView.findViewById(R.id.show_graph).setOnClickListener((view) -> onClickShowGraphButton());
        rootView.findViewById(R.id.setting_button).setOnClickListener((view) -> onClickSettingButton());

        // Computed once and used for both the comment text and the stamp image below.
        Diary.WeightState weightState = Diary.getWeightState(mTodayDiary);
        // -1.0 marks a weight that was not entered, so the default text is shown instead of a
        // number.
        if (mTodayDiary.weight == -1.0F) {
            mWeightTextView.setText(getResources().getString(R.string.result_weight_default));
        } else {
            if (UserData.isUnitPound()) {
                // The stored weight is in kilograms and is converted only for display.
                String value = BodyMathUtil.toString(BodyMathUtil.getPound(mTodayDiary.weight));
                mWeightTextView.setText(value);
            } else {
                mWeightTextView.setText(BodyMathUtil.toString(mTodayDiary.weight));
            }

        }
        if (isPastWeightVisible()) {
            setTextWeightPastTextView();
            mWeightPastTextView.setVisibility(View.VISIBLE);
        } else {
            mWeightPastTextView.setVisibility(View.GONE);
        }
        mFatPercentTextView.setText(
                mTodayDiary.fat_percent == -1.0F
                        ? getResources().getString(R.string.result_fat_rate_default)
                        : BodyMathUtil.toString(mTodayDiary.fat_percent)
        );
        // BMI needs both an entered weight and a saved height above Define.UNDEFINED_VALUE;
        // otherwise the default BMI text is shown.
        if (mTodayDiary.weight != -1.0F && isBMIVisible()) {
            float height = UserData.getPersonalData().height;
            float weight = mTodayDiary.weight;
            mBMIView.setText(BodyMathUtil.toString(BodyMathUtil.getBMI(height, weight)));
        } else {
            mBMIView.setText(getResources().getString(R.string.result_bmi_default));
        }

        if (isPastFatRateVisible()) {
            setTextFatRatePastTextView();
            mFatPercentPastTextView.setVisibility(View.VISIBLE);
        } else {
            mFatPercentPastTextView.setVisibility(View.GONE);
        }

        mWeightUnitTextView.setText(UserData.isUnitPound() ? R.string.common_unit_pound : R.string.common_unit_kg);
        // The settings button appears only while no height is set, the same case that hides the
        // BMI, so the user can go and enter it.
        int settingButtonVisibility = this.isBMIVisible() ? View.GONE : View.VISIBLE;
        rootView.findViewById(R.id.setting_button).setVisibility(settingButtonVisibility);
        mCommentTextView.setText(getCommentResource(weightState));
        // Any state other than DOWN or UP takes the KEEP stamp from Album.
        Util.setImageAndStartAnimation(mStampImageView, getImageResource(weightState));
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title bar and a transparent window background, so only the layout's own shapes show.
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_useful_tool);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        int nowYMD = CalendarUtil.toYmd(CalendarUtil.getNowDate());
        // Looks up the Diary row dated today by the integer CalendarUtil.toYmd gives; the view
        // code expects such a row to exist.
        mTodayDiary = Select.from(Diary.class).where("date == ?", nowYMD).fetchSingle();
        return dialog;
    }

    /**
     * Closing, like the graph button and a cancel, still moves on to the graph screen; the host
     * must be a TopActivity for the cast.
     */
    void onClickClose() {
        this.dismiss();
        ((TopActivity) getActivity()).openGraphActivity();
    }

    void onClickShowGraphButton() {
        this.dismiss();
        ((TopActivity) getActivity()).openGraphActivity();
    }

    void onClickSettingButton() {
        this.dismiss();
        ((TopActivity) getActivity()).startSettingPersonalActivity();
    }

    private boolean isBMIVisible() {
        return UserData.getPersonalData().height > Define.UNDEFINED_VALUE;
    }

    /**
     * DOWN counts as good and UP as bad; any other state gets the middling text.
     */
    private int getCommentResource(Diary.WeightState weightState) {
        switch (weightState) {
            case DOWN:
                return R.string.result_title_good;
            case UP:
                return R.string.result_title_bad;
            default:
                return R.string.result_title_soso;
        }
    }

    private int getImageResource(Diary.WeightState weightState) {
        switch (weightState) {
            case DOWN:
                return Album.getInputResultStamp(Stamp.ShowCondition.DOWN).pictureResource;
            case UP:
                return Album.getInputResultStamp(Stamp.ShowCondition.UP).pictureResource;
            default:
                return Album.getInputResultStamp(Stamp.ShowCondition.KEEP).pictureResource;
        }
    }

    private boolean isPastWeightVisible() {
        // Also needs an id above 1, so a row with id 1 is taken to have no earlier entry to
        // compare with.
        return mTodayDiary.weight != -1.0F && mTodayDiary.getId() > 1;
    }

    private boolean isPastFatRateVisible() {
        return mTodayDiary.fat_percent != -1.0F && mTodayDiary.getId() > 1;
    }


    /**
     * 体重の場合の過去との差を表示します
     */
    private void setTextWeightPastTextView() {
        // getBeforeDiary finds the entry before today's by id; when there is none, the difference
        // view keeps its layout text.
        Diary beforeDiary = Diary.getBeforeDiary(mTodayDiary.getId());
        if (beforeDiary == null) return;
        String text = getPastText(true, mTodayDiary.weight, beforeDiary.weight);
        mWeightPastTextView.setText(text);
    }


    /**
     * 体脂肪率の場合の過去との差を表示します
     */
    private void setTextFatRatePastTextView() {
        Diary beforeDiary = Diary.getBeforeDiary(mTodayDiary.getId());
        // A previous entry without a fat value gives no difference to show.
        if (beforeDiary == null || beforeDiary.fat_percent == -1.0F) return;
        float beforeFat = beforeDiary.fat_percent == -1.0F ? 0 : beforeDiary.fat_percent;
        String text = getPastText(false, mTodayDiary.fat_percent, beforeFat);
        mFatPercentPastTextView.setText(text);
    }

    /**
     * Subtracts the earlier value, converts a weight difference to pounds when that unit is set,
     * and signs it by hand: negatives get "-", values of at least 0.1 get "+", and anything in
     * between has no sign. For example, 60.0 after 60.5 gives -0.5 and is shown as "-" plus 0.5
     * formatted, while a rise of 0.05 shows with no sign.
     */
    private String getPastText(boolean isWeight, float nowValue, float beforeValue) {
        float difference = nowValue - beforeValue;
        if (isWeight && UserData.isUnitPound()) {
            difference = BodyMathUtil.getPound(difference);
        }
        float absValue = Math.abs(difference);
        String absValueStr;
        if (difference < 0) {
            absValueStr = "-" + BodyMathUtil.toString(absValue);
        } else {
            absValueStr = difference >= 0.1f ? "+" + BodyMathUtil.toString(absValue) : BodyMathUtil.toString(absValue);
        }
        String differenceFormat = String.format(getString(R.string.alert_record_past), absValueStr);
        String text = "(" + differenceFormat + ")";
        // Any "kg" in the formatted text becomes "lb" for a pound weight and "%" on the fat line.
        if (isWeight) {
            if (UserData.isUnitPound()) {
                text = text.replaceAll("kg", "lb");
            }
        } else {
            text = text.replaceAll("kg", "%");
        }
        return text;

    }

    /**
     * A back press or an outside tap cancels the dialog and also leads to the graph screen.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ((TopActivity) getActivity()).openGraphActivity();
    }
}
