/*
 * Runs the weight graph screen. onCreate wires the buttons, then picks a stamp image and a comment
 * line from today's diary entry compared with the one before it, and either removes the upgrade
 * button and ad space for purchasers or adds a banner. Each onResume offers a goal reset when the
 * goal end date has passed, redraws the graph in its current period and loads an interstitial ad.
 * The five-tab switch changes the graph period and logs it. The back key is counted in stored user
 * data so that repeated exits show the interstitial.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.reactiveandroid.query.Select;

import java.util.Calendar;
import java.util.HashMap;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.GoalGraph;
import jp.obtenor.app.kanahei.weightapp.model.PersonalData;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.FiveSwitchButton;
import jp.obtenor.app.kanahei.weightapp.view.GraphView;

public class GraphActivity extends BaseActivity implements FiveSwitchButton.FiveSwitchButtonListener {

    FiveSwitchButton mFiveSwitchButton;
    GraphView mGraphView;
    AspectRatioImageView mImage;
    CustomTextView mCommentTextView;
    AspectRatioImageView mWallpaperButtonView;
    CustomTextView mWallpaperTextView;
    RelativeLayout mRecommendButton;

    /**
     * Maps a signed day gap to a comment template: positive keys for a gain, negative for a loss,
     * 1 to 7 for the number of days and 10 for any other gap. setText folds every gap into these
     * keys before the lookup, so the get never misses. Example: a loss since an entry 3 days
     * earlier looks up -3 and gets graph_comment_sub_3.
     */
    static final HashMap<Integer, Integer> commentResourceMap = new HashMap<>();

    static {
        commentResourceMap.put(1, R.string.graph_comment_add_1);
        commentResourceMap.put(2, R.string.graph_comment_add_2);
        commentResourceMap.put(3, R.string.graph_comment_add_3);
        commentResourceMap.put(4, R.string.graph_comment_add_4);
        commentResourceMap.put(5, R.string.graph_comment_add_5);
        commentResourceMap.put(6, R.string.graph_comment_add_6);
        commentResourceMap.put(7, R.string.graph_comment_add_7);
        commentResourceMap.put(10, R.string.graph_comment_add_0);

        commentResourceMap.put(-1, R.string.graph_comment_sub_1);
        commentResourceMap.put(-2, R.string.graph_comment_sub_2);
        commentResourceMap.put(-3, R.string.graph_comment_sub_3);
        commentResourceMap.put(-4, R.string.graph_comment_sub_4);
        commentResourceMap.put(-5, R.string.graph_comment_sub_5);
        commentResourceMap.put(-6, R.string.graph_comment_sub_6);
        commentResourceMap.put(-7, R.string.graph_comment_sub_7);
        commentResourceMap.put(-10, R.string.graph_comment_sub_0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        // The five-tab switch is found under the id three_switch_button.
        mFiveSwitchButton = findViewById(R.id.three_switch_button);
        mGraphView = findViewById(R.id.graph);
        mImage = findViewById(R.id.image);
        mCommentTextView = findViewById(R.id.comment);
        mWallpaperButtonView = findViewById(R.id.wallpaper);
        mWallpaperTextView = findViewById(R.id.wallpaper_text);
        mRecommendButton = findViewById(R.id.recommend);

        findViewById(R.id.back).setOnClickListener(v -> onClickBack());
        findViewById(R.id.setting).setOnClickListener(v -> onClickSetting());
        findViewById(R.id.recommend).setOnClickListener(v -> onClickRecommend());
        findViewById(R.id.wallpaper).setOnClickListener(v -> onClickWallpaper());
        findViewById(R.id.diary).setOnClickListener(v -> onClickDiary());
        mFiveSwitchButton.setFiveSwitchListener(this);

        // The image and comment are worked out only here, so going back to this screen from
        // another one does not refresh them; onResume refreshes only the graph.
        setImage();
        setText();

        // Purchasers get the long button background with smaller text on the wallpaper button, and
        // the recommend button and the banner space are removed with GONE; everyone else gets a
        // banner.
        if (App.getPurchased()) {
            mWallpaperButtonView.setImageResource(R.drawable.btn_green_long_selector);
            mWallpaperTextView.setTextSize(10);
            mRecommendButton.setVisibility(View.GONE);
            hideBannerSpace(View.GONE);
        } else {
            addBannerView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog comes back on every resume for as long as today is after the goal end date.
        if (isShowGoalResetDialog()) {
            showGoalResetDialog();
        }
        // The graph is passed its own current mode, so the period tab chosen earlier is kept.
        mGraphView.resumeView(mGraphView.getMode());
        // A fresh interstitial is prepared on each resume for the recommend button and the back
        // key handling to show.
        initInterstitial();
    }

    @Override
    public void onClick(FiveSwitchButton.SWITCH_TYPE selectSwitch) {
        // Stays empty for any tab not listed, and the event is then logged with an empty label.
        String period = "";
        switch (selectSwitch) {
            case TAB1:
                mGraphView.changeData(GraphView.Mode.WEEKLY);
                period = "week";
                break;
            case TAB2:
                mGraphView.changeData(GraphView.Mode.MONTHLY);
                period = "month";
                break;
            case TAB3:
                mGraphView.changeData(GraphView.Mode.THREE_MONTHLY);
                period = "3month";
                break;
            case TAB4:
                mGraphView.changeData(GraphView.Mode.SIX_MONTHLY);
                period = "6month";
                break;
            case TAB5:
                mGraphView.changeData(GraphView.Mode.YEARLY);
                period = "year";
                break;
            default:
                break;
        }
        Util.trackEvent(App.sContext, "graph_sort_period", period, "");
    }

    /**
     * 状況に応じた画像を表示する
     */
    private void setImage() {
        // Today's entry is matched by the value of CalendarUtil.toYmd; fetchSingle gives null when
        // there is no row, and that case uses the KEEP stamp, the same as an unchanged weight.
        Diary diary = Select.from(Diary.class).where("date == ?", CalendarUtil.toYmd(CalendarUtil.getNowDate())).fetchSingle();
        if (diary == null) {
            Util.setImageAndStartAnimation(
                    mImage, Album.getGraphStamp(Stamp.ShowCondition.KEEP).pictureResource);
            return;
        }

        Diary.WeightState weightState = Diary.getWeightState(diary);
        switch (weightState) {
            case DOWN:
                Util.setImageAndStartAnimation(
                        mImage, Album.getGraphStamp(Stamp.ShowCondition.DOWN).pictureResource);
                break;
            case UP:
                Util.setImageAndStartAnimation(
                        mImage, Album.getGraphStamp(Stamp.ShowCondition.UP).pictureResource);
                break;
            default:
                Util.setImageAndStartAnimation(
                        mImage, Album.getGraphStamp(Stamp.ShowCondition.KEEP).pictureResource);
                break;
        }
    }

    /**
     * 状況に応じたテキストを表示する
     */
    private void setText() {
        Diary diary = Select.from(Diary.class).where("date == ?", CalendarUtil.toYmd(CalendarUtil.getNowDate())).fetchSingle();
        // A missing entry and a weight of -1 or below both count as no data for today.
        if (diary == null || diary.weight <= -1) {
            mCommentTextView.setText(R.string.graph_comment_nodata);
            return;
        }

        Diary.WeightState weightState = Diary.getWeightState(diary);
        // The previous entry is found from today's row id, and without one the first-record
        // comment is shown.
        Diary beforeDiary = Diary.getBeforeDiary(diary.getId());

        if (beforeDiary == null) {
            // 前回データが無ければ初回
            mCommentTextView.setText(R.string.graph_comment_new);
            return;
        }

        GoalGraph goalGraph = UserData.getGoalGraph();
        // The goal is checked only when a goal weight is set; reaching or going below it takes
        // priority over the up or down comments.
        if (goalGraph.goalWeight != Define.UNDEFINED_VALUE && diary.weight <= goalGraph.goalWeight) {
            // 目標達成してれば達成コメント
            mCommentTextView.setText(R.string.graph_comment_goal);
            return;
        }

        Unit unit = UserData.getUnit();
        // The size of the change is kept without its sign, because the direction comes from
        // weightState; for pound users only this difference is converted for display.
        float difference = Math.abs(beforeDiary.weight - diary.weight);
        if (unit.eWeight == Unit.WeightUnit.POUND) {
            difference = BodyMathUtil.getPound(difference);
        }

        String comment;
        // Counts the days from the previous entry's date to today's.
        int diffDate = CalendarUtil.getTwoDayDuration(
                CalendarUtil.toCalendar(beforeDiary.date), CalendarUtil.toCalendar(diary.date));

        // Gaps outside 1 to 7, including zero or negative ones, become 10 so that the map lookup
        // finds a key. Example: a previous entry 12 days back gives 10, which selects
        // graph_comment_add_0 or graph_comment_sub_0.
        if (diffDate > 7 || diffDate <= 0) {
            diffDate = 10;
        }

        switch (weightState) {
            case DOWN: // 体重が減った
                // A loss negates the gap to reach the sub templates. Example: 2 days and a drop of
                // 0.8 look up -2 and fill graph_comment_sub_2 with the string of 0.8.
                comment = String.format(
                        getString(commentResourceMap.get(diffDate * -1)), BodyMathUtil.toString(difference));
                break;
            case UP: // 体重が増えた
                comment = String.format(
                        getString(commentResourceMap.get(diffDate)), BodyMathUtil.toString(difference));
                break;
            default: // 体重が変わってない
                comment = getString(R.string.graph_comment_nochange);
                break;
        }

        // The templates are written with "kg", so for pound users every "kg" in the finished text
        // is swapped for "lb" after formatting.
        if (unit.eWeight == Unit.WeightUnit.POUND) {
            comment = comment.replaceAll("kg", "lb");
        }
        mCommentTextView.setText(comment);
    }

    /**
     * 設定ボタン押下イベント
     */
    void onClickSetting() {
        Intent intent;
        // While gender is still unset, the user is sent through personal settings in tutorial mode
        // first; otherwise straight to the goal graph settings.
        if (UserData.getPersonalData().gender == PersonalData.Gender.UNDEFINE) {
            intent = new Intent(this, SettingPersonalActivity.class);
            intent.putExtra("isTutorial", true);
        } else {
            intent = new Intent(this, SettingGoalGraphActivity.class);
        }
        startActivity(intent);
        // The transition override comes right after startActivity so that it applies to this
        // screen change.
        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);

        Util.trackEvent(App.sContext, "graph_push_setting", "", "");
    }

    /**
     * 最終目標期限の再設定ダイアログを表示すべきかの判定
     */
    private boolean isShowGoalResetDialog() {
        Calendar nowDate = CalendarUtil.getNowDate();
        Calendar endDate = UserData.getGoalGraph().endDate;
        // Compares the toYmd values as numbers, so the result is true only once today is strictly
        // after the end date and not on the end date itself.
        return CalendarUtil.toYmd(nowDate) > CalendarUtil.toYmd(endDate);
    }

    /**
     * 最終目標期限の再設定ダイアログを表示する
     */
    private void showGoalResetDialog() {
        // Choosing to reset in the dialog opens the goal graph settings screen.
        new GoalResetDialog(this, () -> startActivity(new Intent(GraphActivity.this, SettingGoalGraphActivity.class))).show();
    }

    /**
     * おすすめボタン押下イベント
     */
    void onClickRecommend() {
        Util.trackEvent(App.sContext, "graph_push_recommend", "", "");
        showInterstitial();
    }

    /**
     * シェアボタン押下イベント
     */
    void onClickWallpaper() {
        Util.trackEvent(App.sContext, "graph_push_share", "", "");
        startActivity(new Intent(this, ShareWpActivity.class));
    }

    /**
     * 日記画面遷移ボタン押下イベント
     */
    void onClickDiary() {
        Util.trackEvent(App.sContext, "graph_push_note", "", "");
        startActivity(new Intent(this, DiaryActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back presses behave normally and increase the stored count. Starting from
            // 0, three presses pass through, taking the count to 1, 2 and 3, and the fourth press
            // shows the ad instead.
            int count = UserData.getCompleteTimes("graph_back_times");
            if (count < 3) {
                UserData.saveCompleteTimes("graph_back_times", ++count);
                return super.onKeyDown(keyCode, event);
            }

            // Here super.onKeyDown is not called, so the screen stays open until the ad is
            // dismissed. The callback then sets the count back to 1, which allows two more normal
            // exits, and finishes the screen. Any exception raised while showing the ad is
            // swallowed.
            try {
                if (App.sInterstitial != null) {
                    App.sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            UserData.saveCompleteTimes("graph_back_times", 1);
                            GraphActivity.this.finish();
                        }
                    });
                    showInterstitial();
                }
            } catch (Exception ignored) {}
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    String getPageName() {
        return "pv_graph";
    }
}
