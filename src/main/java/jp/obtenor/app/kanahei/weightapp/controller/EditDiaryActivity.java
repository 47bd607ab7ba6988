/*
 * Edits the diary entry for one day: weight, body-fat percent, a stamp, three on/off symbols and
 * free text. onCreate takes the date from the intent extras, or today if there is none. It loads
 * that day's Diary row or builds a new one, applies an optional preset stamp, then fills every
 * widget through initViews. Picking another date in the calendar swaps mEditingDiary through
 * setData and refills the widgets. Symbol taps change mEditingDiary directly, while the stamp also
 * lives in mStampId. onClickComplete reads the widgets back into the diary and saves it; the back
 * key asks for confirmation and, once a stored counter reaches 3, may show an interstitial ad
 * first.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.reactiveandroid.query.Select;

import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.ResourceUtil;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.CoachMarkDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.SelectStampDialog;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomEditText;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.DecimalDigitLimitFilter;

public class EditDiaryActivity extends BaseActivity
    implements CoachMarkDialog.CoachMarkDismissListener,
            SelectStampDialog.SelectStampDialogDismissListener {
    /**
     * onClickComplete parses the saved date back out of this view's text with the same format,
     * R.string.common_date_4, so the date written comes from here, not from mEditingDiary.date.
     */
    CustomTextView mDateEditText;
    CustomTextView mWeekTextView;
    CustomEditText mWeightEditText;
    CustomEditText mFatRateEditText;
    CustomEditText mDiaryEditText;
    CustomTextView mHeaderCompleteView;
    AspectRatioImageView mStampView;

    /**
     * Kept equal to mEditingDiary.stamp_id by onStampSet and setData; this is the stamp value
     * passed to Diary.set on save.
     */
    private int mStampId;
    private Diary mEditingDiary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_edit_diary);
        mDateEditText = findViewById(R.id.calendar);
        mWeekTextView = findViewById(R.id.week);
        mWeightEditText = findViewById(R.id.weight);
        mFatRateEditText = findViewById(R.id.fat_percent);
        mDiaryEditText = findViewById(R.id.diary);
        mStampView = findViewById(R.id.stamp);
        mHeaderCompleteView = findViewById(R.id.header_complete);

        findViewById(R.id.calendar).setOnClickListener(view -> onClickCalendar());
        findViewById(R.id.complete).setOnClickListener(view -> onClickComplete());
        findViewById(R.id.potty).setOnClickListener(view -> onClickSymbols(view));
        findViewById(R.id.moon).setOnClickListener(view -> onClickSymbols(view));
        findViewById(R.id.heart).setOnClickListener(view -> onClickSymbols(view));
        findViewById(R.id.stamp).setOnClickListener(view -> onClickStamp());
        findViewById(R.id.header_complete).setOnClickListener(view -> onClickHeaderComplete());

        Bundle extras = getIntent().getExtras();
        int editingDate;
        if (extras != null) {
            // -1 marks a missing extra and falls back to today's date, the same as having no
            // extras at all.
            editingDate = extras.getInt("editing_date", -1);
            if (editingDate == -1) {
                editingDate = CalendarUtil.toYmd(CalendarUtil.getNowDate());
            }
            // show_dialog opens the stamp picker at once, before the diary has been loaded below.
            boolean showDialog = extras.getBoolean("show_dialog", false);
            if (showDialog) {
                onClickStamp();
            }
        } else {
            editingDate = CalendarUtil.toYmd(CalendarUtil.getNowDate());
        }

        // Dates are stored as ints from CalendarUtil.toYmd, and each date has at most one
        // diary, so an existing one is edited in place.
        mEditingDiary = Select.from(Diary.class).where("date = ?", editingDate).fetchSingle();
        // A new diary starts with -1 for weight, fat percent and stamp, no symbols and empty text;
        // the setters treat -1 as "show nothing".
        if (mEditingDiary == null) { // 新規
            mEditingDiary = new Diary(editingDate, -1, -1, -1, false, false, false, "");
        }

        // The preset stamp is applied only after the diary exists, because onStampSet writes into
        // mEditingDiary; ids unknown to Album are ignored there.
        mStampId = mEditingDiary.stamp_id;
        if (extras != null) {
            int stampId = extras.getInt("set_stamp_id", -1);
            if (stampId != -1) {
                this.onStampSet(stampId);
            }
        }

        // Values are put into the fields before the DecimalDigitLimitFilter filters are attached,
        // since TextView.setText runs the text through the current filters; onClickCalendar keeps
        // the same remove, fill, attach order.
        initViews();
        setFilterViews();

        // At most one coach mark opens here: tutorial step 2 if not yet passed, otherwise step 6
        // shows tutorial_edit_diary3.
        if (UserData.isTutorialNotPass(2)) {
            CoachMarkDialog.getInstance(R.layout.tutorial_edit_diary).show(getFragmentManager(), "");
        } else if (UserData.isTutorialNotPass(6)) {
            CoachMarkDialog.getInstance(R.layout.tutorial_edit_diary3).show(getFragmentManager(), "");
        }

        if (App.getPurchased()) {
            hideBannerSpace(View.GONE);
        } else {
            addBannerView();
        }
        // The header complete button starts visible; opening the date picker or the stamp dialog
        // hides it, and field focus toggles it.
        mHeaderCompleteView.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getPageName() {
        return "pv_note_edit";
    }

    @Override
    protected void onResume() {
        super.onResume();
        initInterstitial();
    }

    /**
     * 日付のクリック
     */
    void onClickCalendar() {
        mHeaderCompleteView.setVisibility(View.INVISIBLE);
        // Edits not yet saved for the current date are dropped, because setData replaces
        // mEditingDiary with the row for the picked day, or with a new one.
        DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> {
            Calendar cal = CalendarUtil.getNowDate();
            // Only year, month and day are replaced, so the other fields of the Calendar keep the
            // values from getNowDate.
            cal.set(year, month, dayOfMonth);
            Diary data = Select.from(Diary.class).where("date = ?", CalendarUtil.toYmd(cal)).fetchSingle();
            if (data == null) { // 新規
                data = new Diary(CalendarUtil.toYmd(cal), -1, -1, -1, false, false, false, "");
            }
            setData(data);
            removeFilterViews();
            initViews();
            setFilterViews();
        };
        showDatePicker(findViewById(R.id.calendar), listener, R.string.common_date_4);
    }

    /**
     * 完了のクリック
     */
    void onClickComplete() {
        int date = CalendarUtil.toYmd(CalendarUtil.parseCalendarOutput(mDateEditText.getText().toString(), R.string.common_date_4));

        // Stays -1 when the field can't be parsed. A value typed in pounds is converted to
        // kilograms here, and setWeightEditText converts it back for display.
        float weight = -1;
        if (mWeightEditText.canTextParseDecimal()) {
            weight = Float.parseFloat(mWeightEditText.getText().toString());
            if (UserData.isUnitPound()) {
                weight = BodyMathUtil.getKG(weight);
            }
        }
        float fatPercent = -1;
        if (mFatRateEditText.canTextParseDecimal()) {
            fatPercent = Float.parseFloat(mFatRateEditText.getText().toString());
            // Percentages above 100 are capped; for example 150.5 is saved as 100.
            if (fatPercent > 100f) {
                fatPercent = 100f;
            }
        }

        // The symbol flags are passed back unchanged, because onClickSymbols already toggled them
        // on mEditingDiary.
        mEditingDiary.set(
                date,
                weight,
                fatPercent,
                mStampId,
                mEditingDiary.isPotty,
                mEditingDiary.isMoon,
                mEditingDiary.isHeart,
                mDiaryEditText.getText().toString()
        );
        mEditingDiary.save();
        // finish only schedules the close, so the animation override and the tracking event after
        // it still run.
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
        Util.trackEvent(this, "note_edit_complete", null, null);
    }

    /**
     * 記号GRPのクリック
     */
    void onClickSymbols(View view) {
        // Each tap flips only the tapped symbol's flag; updateSymbols then shows that symbol's
        // "_off" view while the flag is false.
        switch (view.getId()) {
            case R.id.potty:
                mEditingDiary.isPotty = !mEditingDiary.isPotty;
                break;
            case R.id.moon:
                mEditingDiary.isMoon = !mEditingDiary.isMoon;
                break;
            case R.id.heart:
                mEditingDiary.isHeart = !mEditingDiary.isHeart;
                break;
        }
        updateSymbols();
    }

    /**
     * スタンプ選択のクリック
     */
    void onClickStamp() {
        showSelectStampDialog(false);
    }

    /**
     * isTutorial is passed to the dialog; onCoachMarkDismiss opens it with true after the first
     * coach mark.
     */
    void showSelectStampDialog(boolean isTutorial) {
        mHeaderCompleteView.setVisibility(View.INVISIBLE);
        SelectStampDialog.getInstance(isTutorial).show(getSupportFragmentManager(), "");
    }


    private void updateSymbols() {
        findViewById(R.id.potty_off).setVisibility(mEditingDiary.isPotty ? View.GONE : View.VISIBLE);
        findViewById(R.id.moon_off).setVisibility(mEditingDiary.isMoon ? View.GONE : View.VISIBLE);
        findViewById(R.id.heart_off).setVisibility(mEditingDiary.isHeart ? View.GONE : View.VISIBLE);
    }

    private void setFilterViews() {
        mWeightEditText.setFilters(new InputFilter[]{new DecimalDigitLimitFilter(3, 1)});
        mFatRateEditText.setFilters(new InputFilter[]{new DecimalDigitLimitFilter(3, 1)});
    }

    private void removeFilterViews() {
        mWeightEditText.setFilters(new InputFilter[]{});
        mFatRateEditText.setFilters(new InputFilter[]{});
    }

    private void initViews() {
        setFocusListener(mWeightEditText);
        setFocusListener(mDiaryEditText);
        setFocusListener(mFatRateEditText);

        setWeekTextView();
        setDateEditText();
        setWeightEditText();
        setFatRateEditText();
        setDiaryEditText();
        setStampView();

        updateSymbols();
        setBackground();
        setUnitTextView();
    }

    /**
     * Each listener shows the header complete button while its field has focus and hides it when
     * focus leaves.
     */
    private void setFocusListener(EditText view) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHeaderCompleteView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * An id that Album.getStamp doesn't know leaves both the diary and mStampId unchanged, but the
     * stamp view is still redrawn.
     */
    public void onStampSet(int stampId) {
        if (Album.getStamp(stampId) != null) {
            mEditingDiary.stamp_id = stampId;
            mStampId = stampId;
        }
        setStampView();
    }

    /**
     * Both the diary and mStampId are replaced together, so a stamp chosen for the previous date
     * is not carried over.
     */
    private void setData(Diary data) {
        mEditingDiary = data;
        mStampId = mEditingDiary.stamp_id;
    }

    private void setBackground() {
        long diaryId;
        // A diary that was never saved has no id yet, so Diary.nextDiaryId() is used in its place
        // to pick the background.
        if (Diary.isDiarySaved(mEditingDiary)) {
            diaryId = mEditingDiary.getId();
        } else {
            diaryId = Diary.nextDiaryId();
        }
        findViewById(R.id.root).setBackgroundResource(ResourceUtil.getDiaryBackground(diaryId));
    }

    private void setDateEditText() {
        mDateEditText.setText(CalendarUtil.formatCalendarOutput(CalendarUtil.toCalendar(mEditingDiary.date), R.string.common_date_4));
    }

    private void setWeightEditText() {
        // Weight is stored in kilograms and shown in pounds when that unit is set; -1 shows an
        // empty field.
        if (mEditingDiary.weight != -1) {
            float weightValue = mEditingDiary.weight;
            if (UserData.isUnitPound()) {
                weightValue = BodyMathUtil.getPound(mEditingDiary.weight);
            }
            mWeightEditText.setText(BodyMathUtil.toString(weightValue));
        } else {
            mWeightEditText.setText("");
        }
        mWeightEditText.clearFocus();
    }

    private void setFatRateEditText() {
        if (mEditingDiary.fat_percent != -1) {
            mFatRateEditText.setText(BodyMathUtil.toString(mEditingDiary.fat_percent));
        } else {
            mFatRateEditText.setText("");
        }
        mFatRateEditText.clearFocus();
    }

    private void setStampView() {
        // With no stamp (-1) the add-sticker image is shown instead of a stamp picture.
        if (mEditingDiary.stamp_id != -1) {
            mStampView.setImageResource(Album.getStamp(mEditingDiary.stamp_id).subPictureResource);
        } else {
            mStampView.setImageResource(R.drawable.sticker_add);
        }
    }

    private void setWeekTextView() {
        Calendar calendar = CalendarUtil.toCalendar(mEditingDiary.date);
        mWeekTextView.setText(CalendarUtil.getWeekTextResource(calendar));
    }

    private void setDiaryEditText() {
        mDiaryEditText.setText(mEditingDiary.text);
        mDiaryEditText.clearFocus();
    }

    private void setUnitTextView() {
        int resId = R.string.common_unit_kg;
        if (UserData.isUnitPound()) {
            resId = R.string.common_unit_pound;
        }
        ((CustomTextView)findViewById(R.id.weight_unit)).setText(resId);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release is intercepted; returning true keeps the default back handling from
        // closing the screen, and the confirm dialog decides instead.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showConfirmDialog(R.string.alert_edit_continue, R.string.common_ok, backPositiveClickListener, R.string.common_cancel);
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /*=== Dialog ===*/
    private DialogInterface.OnClickListener backPositiveClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closing here does not save the diary. Tracing the counter from 1: 1 becomes 2 and
            // the screen closes, 2 becomes 3 and it closes, then 3 shows the ad and resets the
            // counter to 1, so an ad appears on every third exit.
            int completeTimes = UserData.getCompleteTimes("diary_record_complete_times");
            if (completeTimes < 3) {
                completeTimes++;
                UserData.saveCompleteTimes("diary_record_complete_times", completeTimes);
                finish();
            } else if (App.sInterstitial == null) {
                // With no ad loaded the screen closes at once.
                finish();
            } else {
                // When the ad is shown, the screen closes only after the ad is dismissed, and the
                // counter is reset at that point.
                App.sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        UserData.saveCompleteTimes("diary_record_complete_times", 1);
                        finish();
                    }
                });
                showInterstitial();
            }
        }
    };


    @Override
    public void onCoachMarkDismiss(int resId) {
        switch (resId) {
            case R.layout.tutorial_edit_diary:
                showSelectStampDialog(true);
                break;
            case R.layout.tutorial_edit_diary2:
                CoachMarkDialog.getInstance(R.layout.tutorial_edit_diary3).show(getFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onSelectStampDialogDismiss() {
        // tutorial_edit_diary2 appears only while tutorial step 3 is unpassed, and it is shown
        // with the picture of the stamp that was just chosen.
        if (UserData.isTutorialNotPass(3)) {
            CoachMarkDialog.getInstance(
                    R.layout.tutorial_edit_diary2,
                    Album.getStamp(mStampId).subPictureResource
            ).show(getFragmentManager(), "");
        }
    }

    /**
     * The header button saves the diary in exactly the same way as the main complete button.
     */
    void onClickHeaderComplete() {
        onClickComplete();
    }
}
