/*
 * Diary screen that switches between a list fragment and a calendar fragment with a two-way
 * toggle. Tapping a calendar day fills a panel for that day and slides it in; tapping the panel
 * opens the detail view for a saved diary or the editor otherwise. Each resume refreshes both
 * fragments, hides the panel and checks for newly earned stamps. On a first visit a tutorial
 * dialog and then a coach mark lead to the detail view of today's diary, which is created and
 * saved if it does not exist.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.CoachMarkDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.TutorialDialog;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.view.DiaryItemView;
import jp.obtenor.app.kanahei.weightapp.view.TwoSwitchButton;

public class DiaryActivity extends BaseActivity implements TwoSwitchButton.TwoSwitchButtonListener,
        CoachMarkDialog.CoachMarkDismissListener,TutorialDialog.DismissTutorialDialogListener {

    DiaryListFragment mDiaryListFragment;
    CalendarFragment mCalendarFragment;
    TwoSwitchButton mSwitchButton;
    View mSelectDiaryView;

    /**
     * The day last picked in the calendar, possibly an unsaved placeholder; it stays null until a
     * day is tapped, and until then tapping the panel does nothing.
     */
    private Diary mCalendarSelectedDiary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);

        mSwitchButton = findViewById(R.id.switch_button);
        mSelectDiaryView = findViewById(R.id.select_diary);

        findViewById(R.id.edit_diary).setOnClickListener(view -> onClickEditDiary());
        findViewById(R.id.select_diary).setOnClickListener(view -> onClickSelectDiary());

        FragmentManager fragmentManager = getFragmentManager();

        // Both fragments come from the layout; the list is shown first and the calendar is hidden.
        mCalendarFragment = (CalendarFragment)fragmentManager.findFragmentById(R.id.fragment_calendar);
        mDiaryListFragment = (DiaryListFragment)fragmentManager.findFragmentById(R.id.fragment_list);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(mCalendarFragment);
        transaction.show(mDiaryListFragment);
        transaction.commit();

        mSwitchButton.setTwoSwitchListener(this);

        mSelectDiaryView.setVisibility(View.GONE);
        // The panel reuses the diary item layout, and its calendar_month view is hidden here.
        mSelectDiaryView.findViewById(R.id.calendar_month).setVisibility(View.GONE);

        // Purchased users get no banner space.
        if (App.getPurchased()) {
            hideBannerSpace(View.GONE);
        } else {
            addBannerView();
        }

        // Tutorial step 0 not yet passed: the dialog's dismissal goes on to the coach mark through
        // onDismissTutorialDialog.
        if (UserData.isTutorialNotPass(0)) {
            new TutorialDialog().show(getFragmentManager(), "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fragments are refreshed because diaries may have changed in the editor or detail
        // screen; true lets a dialog appear for a stamp unlocked by the current diary count.
        mDiaryListFragment.notifyData();
        mCalendarFragment.notifyData();

        mSelectDiaryView.setVisibility(View.GONE);

        checkAppearanceStamp(true);
    }

    @Override
    String getPageName() {

        // The name follows whichever fragment is visible, so the page view sent from
        // BaseActivity.onResume matches the current tab.
        return mCalendarFragment.isVisible() ? "pv_note_calendar" : "pv_note_list" ;
    }

    @Override
    public void onClick(TwoSwitchButton.SWITCH_TYPE select) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        switch (select) {
            // Tab switches send their page view here because no resume happens; going back to the
            // list also hides the day panel.
            case Right:
                transaction.show(mCalendarFragment);
                transaction.hide(mDiaryListFragment);
                Util.trackPageView(this, "pv_note_calendar");
                break;
            case Left:
                transaction.hide(mCalendarFragment);
                transaction.show(mDiaryListFragment);
                mSelectDiaryView.setVisibility(View.GONE);
                Util.trackPageView(this, "pv_note_list");
                break;
        }

        transaction.commit();
    }

    void onClickEditDiary() {
        startEditDiaryActivity(null);
    }

    public void startEditDiaryActivity(Diary diary) {
        Intent intent = new Intent(this, EditDiaryActivity.class);
        // With no diary the editor opens without an editing_date extra; with one, it is keyed by
        // the diary's date string.
        if (diary != null) intent.putExtra("editing_date", diary.date);
        startActivity(intent);
    }

    public void startDiaryDetailActivity(Diary diary) {

        Intent intent = new Intent(this, DiaryDetailActivity.class);
        intent.putExtra("show_date", diary.date);
        startActivity(intent);
    }

    void onClickSelectDiary() {

        if (mCalendarSelectedDiary != null) {
            // A saved diary opens in the detail view; a placeholder from an empty day opens the
            // editor for that date.
            if (Diary.isDiarySaved(mCalendarSelectedDiary)) {
                startDiaryDetailActivity(mCalendarSelectedDiary);
            } else {
                startEditDiaryActivity(mCalendarSelectedDiary);
            }
        }

    }

    public void onCalendarSelectedDiary(Diary diary) {
        mCalendarSelectedDiary = diary;
        setSelectedDiaryView();
    }

    private void setSelectedDiaryView() {

        // 非表示だった時だけアニメーション
        if (mSelectDiaryView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(DiaryActivity.this, R.anim.vertical_in);
            mSelectDiaryView.startAnimation(animation);
        }

        mSelectDiaryView.setVisibility(View.VISIBLE);
        // The panel is filled from the diary on every tap, also when it is already visible and
        // skips the animation.
        DiaryItemView.setView(mCalendarSelectedDiary, mSelectDiaryView);

    }

    @Override
    public void onDismissTutorialDialog()
    {
        CoachMarkDialog.getInstance(R.layout.tutorial_diary_list).show(this.getFragmentManager(), "");
    }

    @Override
    public void onCoachMarkDismiss(int resourceId)
    {
        // Today's diary is created and saved if missing, so the detail screen has a stored entry
        // to show.
        Diary diary = Diary.getTodayDiary();
        if (diary == null)
        {
            diary = Diary.createDummyDiary();
            diary.date = CalendarUtil.toYmd(CalendarUtil.getNowDate());
            diary.save();
        }

        startDiaryDetailActivity(diary);
    }
}
