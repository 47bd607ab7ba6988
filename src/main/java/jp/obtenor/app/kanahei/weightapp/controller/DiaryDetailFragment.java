/*
 * Renders one diary as a detail page: date, weekday, weight, body-fat rate, text, stamp, symbol
 * icons and background, plus share and download buttons. getInstance puts only the diary id in the
 * arguments, and onCreate loads the diary from the database by that id, so mDiary is set before
 * onCreateView calls initViews. The host must be DiaryDetailActivity, because the stamp tap and a
 * successful share cast to it. Share and download are offered only when a stamp is attached.
 * Sharing snapshots three text views as bitmaps and composes the share image from them in the
 * background.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.reactiveandroid.query.Select;

import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.ResourceUtil;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

import org.jdeferred.android.AndroidDeferredManager;

public class DiaryDetailFragment extends Fragment {

    CustomTextView mDateTextView;
    CustomTextView mWeekTextView;
    CustomTextView mFatRateTextView;
    CustomTextView mDiaryTextView;
    CustomTextView mWeightTextView;
    CustomTextView mWeightUnit;
    CustomTextView mFatPercentUnitTextView;

    ImageView mPottyImageView;
    ImageView mMoonImageView;
    ImageView mHeartImageView;

    AspectRatioImageView mStampView;
    AspectRatioImageView mShareOnView;
    AspectRatioImageView mShareOffView;
    AspectRatioImageView mDLOnView;
    AspectRatioImageView mDLOffView;

    LinearLayout mButtonsView;
    LinearLayout mPersonalInformationView;

    View mMainView;

    /**
     * Loaded in onCreate from the diary_id argument. Its weight, fat_percent and stamp_id use -1
     * to mean not recorded.
     */
    private Diary mDiary;

    /**
     * Delegates to the id variant, so the diary must already have an id.
     */
    public static DiaryDetailFragment getInstance(Diary diary) {
        return getInstance(diary.getId());
    }

    public static DiaryDetailFragment getInstance(long diaryId) {
        DiaryDetailFragment fragment = new DiaryDetailFragment();
        Bundle args = new Bundle();
        // Only the id is stored; the diary itself is read back from the database in onCreate.
        args.putLong("diary_id", diaryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mDiary = Select.from(Diary.class).where("id = ?", args.getLong("diary_id")).fetchSingle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_diary_detail, null);

        mDateTextView = rootView.findViewById(R.id.calendar);
        mWeekTextView = rootView.findViewById(R.id.week);
        mWeightTextView = rootView.findViewById(R.id.weight);
        mFatRateTextView = rootView.findViewById(R.id.fat_percent);
        mDiaryTextView = rootView.findViewById(R.id.diary);
        mStampView = rootView.findViewById(R.id.stamp);
        mWeightUnit = rootView.findViewById(R.id.weight_unit);
        mMainView = rootView.findViewById(R.id.root);
        mFatPercentUnitTextView = rootView.findViewById(R.id.fat_percent_unit);
        mPottyImageView = rootView.findViewById(R.id.potty);
        mMoonImageView = rootView.findViewById(R.id.moon);
        mHeartImageView = rootView.findViewById(R.id.heart);

        mShareOnView = rootView.findViewById(R.id.share_on);
        mShareOffView = rootView.findViewById(R.id.share_off);
        mDLOnView = rootView.findViewById(R.id.dl_on);
        mDLOffView = rootView.findViewById(R.id.dl_off);
        mButtonsView = rootView.findViewById(R.id.buttons);
        mPersonalInformationView = rootView.findViewById(R.id.personal_infomation);

        // Only the on variants of share and download get listeners, so the off variants shown when
        // there is no stamp do nothing when tapped.
        rootView.findViewById(R.id.stamp).setOnClickListener(view -> onClickStamp());
        rootView.findViewById(R.id.share_on).setOnClickListener(view -> onClickShare());
        rootView.findViewById(R.id.dl_on).setOnClickListener(view -> onClickDL());

        initViews();

        return rootView;
    }

    /**
     * onStampSet is passed the diary's own stamp id, which leaves the id unchanged and just
     * redraws the stamp. setShareButton reads stamp_id to decide which buttons to show.
     */
    private void initViews() {
        setWeekTextView();
        setDateTextView();
        setWeightTextView();
        setFatRateTextView();
        setDiaryTextView();
        setStampView();
        setBackground();
        setUnitTextView();
        onStampSet(mDiary.stamp_id);
        setSymbols();
        setShareButton();
    }

    /**
     * A stamp id is adopted only if Album returns a stamp for it; an unknown id leaves the current
     * one in place. The stamp image is redrawn either way. Only the in-memory diary changes;
     * nothing is saved here.
     */
    public void onStampSet(int stampId) {
        if (Album.getStamp(stampId) != null) mDiary.stamp_id = stampId;
        setStampView();
    }

    private void setBackground() {
        // An unsaved diary is styled with the id it would get next, so its background matches the
        // one it will have once saved.
        long id = Diary.isDiarySaved(mDiary) ? mDiary.getId() : Diary.nextDiaryId();
        mMainView.setBackgroundResource(ResourceUtil.getDiaryBackground(id));
    }

    private void setDateTextView() {
        mDateTextView.setText(CalendarUtil.formatCalendarOutput(CalendarUtil.toCalendar(mDiary.date), R.string.common_date_4));
    }

    private void setWeightTextView() {
        // -1 means no weight was recorded and shows the undefined placeholder. Otherwise the
        // stored value is shown, converted with BodyMathUtil.getPound when the user's unit is
        // pound.
        if (mDiary.weight != -1f) {
            float weight = UserData.isUnitPound() ? BodyMathUtil.getPound(mDiary.weight) : mDiary.weight;
            mWeightTextView.setText(BodyMathUtil.toString(weight));
        } else mWeightTextView.setText(R.string.common_undefine_value);
    }

    private void setFatRateTextView() {
        // Shown as stored, with no unit conversion; -1 shows the placeholder.
        if (mDiary.fat_percent != -1f)
            mFatRateTextView.setText(BodyMathUtil.toString(mDiary.fat_percent));
        else mFatRateTextView.setText(R.string.common_undefine_value);
    }

    private void setStampView() {
        // -1 shows the add-sticker image; any other id is looked up in Album and its sub picture
        // shown.
        if (mDiary.stamp_id != -1) {
            mStampView.setImageResource(Album.getStamp(mDiary.stamp_id).subPictureResource);
        } else mStampView.setImageResource(R.drawable.sticker_add);
    }

    private void setWeekTextView() {
        Calendar calendar = CalendarUtil.toCalendar(mDiary.date);
        mWeekTextView.setText(CalendarUtil.getWeekTextResource(calendar));
    }

    private void setDiaryTextView() {
        mDiaryTextView.setText(mDiary.text);
    }

    private void setUnitTextView() {
        mWeightUnit.setText(UserData.isUnitPound() ? R.string.common_unit_pound : R.string.common_unit_kg);
    }

    void onClickStamp() {
        ((DiaryDetailActivity) getActivity()).startEditDiaryActivity(true);
    }

    private void setSymbols() {
        // INVISIBLE keeps each icon's space, so the other icons don't shift when one is absent.
        mPottyImageView.setVisibility(mDiary.isPotty ? View.VISIBLE : View.INVISIBLE);
        mMoonImageView.setVisibility(mDiary.isMoon ? View.VISIBLE : View.INVISIBLE);
        mHeartImageView.setVisibility(mDiary.isHeart ? View.VISIBLE : View.INVISIBLE);
    }

    private void setShareButton() {

        //スタンプがついているとシェア
        boolean stampSet = !(mDiary.stamp_id == -1);
        // With a stamp the active share and download buttons show; without one only the inactive
        // pair shows. GONE also removes the hidden pair from the layout.
        int onButtonVisibility = stampSet ? View.VISIBLE : View.GONE;
        int offButtonVisibility = stampSet ? View.GONE : View.VISIBLE;

        mShareOnView.setVisibility(onButtonVisibility);
        mShareOffView.setVisibility(offButtonVisibility);
        mDLOnView.setVisibility(onButtonVisibility);
        mDLOffView.setVisibility(offButtonVisibility);
    }

    void onClickShare() {

        ((BaseActivity) getActivity()).showLoadingDialog();

        // The texts are drawn here on the main thread; the share image is composed from them in the
        // background. A null result shows no dialog, and the loading dialog is hidden in both the
        // success and failure cases. The background is looked up by getId() with no fallback for
        // an unsaved diary.
        Bitmap date = getViewBitmap(mDateTextView), week = getViewBitmap(mWeekTextView), text = getViewBitmap(mDiaryTextView);
        new AndroidDeferredManager()
                .when(() -> Util.doDownload(getActivity(), mDiary.stamp_id, ResourceUtil.getDiaryBackgroundNodpi(ResourceUtil.getDiaryBackground(mDiary.getId())), date, week, text))
                .done(result -> {
                    if (result != null) {
                        ((DiaryDetailActivity) getActivity()).showShareDiaryDialog(result, mDiary.text);
                    }
                })
                .always((state, result, reject) -> ((BaseActivity) getActivity()).hideLoadingDialog());

        // Logged as soon as the button is tapped, whether or not the image is later built.
        Util.trackEvent(getActivity(), "note_detail_push_share", null, null);
    }

    /**
     * Hands the diary's stamp id to BaseActivity's download dialog, then logs the tap.
     */
    void onClickDL() {
        ((BaseActivity) getActivity()).showDownloadDialog(mDiary.stamp_id);
        Util.trackEvent(getActivity(), "note_detail_push_wp", null, null);
    }

    /**
     * The drawing cache is switched on only long enough to copy its bitmap, so the returned copy
     * stays usable after the cache is turned off again. It captures the view as currently drawn.
     */
    private Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
