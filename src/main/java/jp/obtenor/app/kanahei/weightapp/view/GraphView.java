/*
 * Draws a daily line graph of body weight and body-fat percentage for the period chosen by Mode,
 * with weight labels on the left, fat-percentage labels on the right, date labels along the
 * bottom, a goal-weight line and a touch marker. setData reads the Diary rows for the period,
 * builds one GraphPoint per day (-1 where nothing was recorded) and, through setGraphMeasureData,
 * fixes the seven-label scales in mMinWeight/mMaxWeight, mMinFatRate/mMaxFatRate and the label
 * arrays. onLayout then sets the label text and positions the labels and goal line from those
 * values. onDraw maps each point into the same vertical band and stores its x in pointX, and
 * onTouch snaps the marker to the nearest stored pointX. changeData and resumeView rerun setData
 * and request a new layout, because label text is only refreshed in onLayout.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.reactiveandroid.query.Select;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Unit;

public class GraphView extends ViewGroup implements View.OnTouchListener {

    /**
     * Nine slots each; onLayout sets text and bounds for indexes 0 to MEASURE_COUNT - 1, with
     * index 0 at the top.
     */
    private NoScalableTextView[] mWeightTextViews = new NoScalableTextView[9];
    private NoScalableTextView[] mFatPercentageTextView = new NoScalableTextView[9];
    /**
     * One date label per tick; getCrossAxleLabel derives each label's date from its index out of
     * length - 1.
     */
    private NoScalableTextView[] mDateTextView = new NoScalableTextView[7];
    private NoScalableTextView mWeightUnitTextView;
    private NoScalableTextView mFatPercentUnitTextView;
    private GoalLineView mGoalLineView;
    private NoScalableTextView mGoalTextView;
    private GraphDotLineView mGraphDotLineView;
    /**
     * Used as the height of every label strip in pixels; onLayout also adds it to the vertical
     * length so that seven label centres span exactly the band onDraw plots into.
     */
    private int TEXT_VIEW_SIZE = (int) getResources().getDimension(R.dimen.graph_text_height);

    /**
     * Margins, label width and stroke sizes come from dimension resources, truncated to whole
     * pixels.
     */
    private final int GRAPH_TOP_MARGIN = (int) getResources().getDimension(R.dimen.graph_top_margin);
    private final int GRAPH_BOTTOM_MARGIN = (int) getResources().getDimension(R.dimen.graph_bottom_margin);
    private final int GRAPH_LEFT_MARGIN = (int) getResources().getDimension(R.dimen.graph_left_margin);
    private final int GRAPH_RIGHT_MARGIN = (int) getResources().getDimension(R.dimen.graph_right_margin);
    private final int GRAPH_TEXT_VIEW_WIDTH = (int) getResources().getDimension(R.dimen.graph_text_width);
    private final int GRAPH_LINE_WIDTH = (int) getResources().getDimension(R.dimen.graph_line_width);
    private final int GRAPH_POINT_RADIUS = (int) getResources().getDimension(R.dimen.graph_point_radius);
    private final int GRAPH_BORDER_WIDTH = (int) getResources().getDimension(R.dimen.graph_border_width);

    /**
     * Scale tuning: the value span divided by the DIFFERENCE constant chooses the label step,
     * which is then multiplied by the DIVISION constant.
     */
    private final float DEFAULT_DIVISION_WEIGHT = 1;
    private final float DEFAULT_DIFFERENCE_WEIGHT = 8;
    private final float DEFAULT_DIVISION_FATRATE = 1;
    private final float DEFAULT_DIFFERENCE_FATRATE = 8;

    private final float TEXT_VIEW_TEXT_SIZE = getResources().getDimension(R.dimen.graph_text_size);
    /**
     * Count of labels on each value axis and on the date axis, so each axis has MEASURE_COUNT - 1
     * equal gaps.
     */
    private final int MEASURE_COUNT = 7;
    /**
     * Label values in ascending order: index 0 is the axis minimum, the last index the axis
     * maximum, each one step apart.
     */
    private int[] weight = new int[MEASURE_COUNT];
    private int[] fatRate = new int[MEASURE_COUNT];

    /**
     * Axis range that onDraw and the goal line map values onto: the minimum lands at height -
     * GRAPH_BOTTOM_MARGIN, the maximum at GRAPH_TOP_MARGIN.
     */
    private float mMaxWeight;
    private float mMinWeight;
    private float mMaxFatRate;
    private float mMinFatRate;

    private Paint mPaint;
    private ArrayList<GraphPoint> mGraphPointList;

    private Context mContext;
    /**
     * Period currently shown; getCrossAxleLabel reads it to pick label spacing and format.
     */
    private Mode eMode;

    public enum Mode {
        WEEKLY, MONTHLY, THREE_MONTHLY, SIX_MONTHLY, YEARLY;
    }

    /**
     * One calendar day of the period; weight and fatPercent hold -1 when nothing was recorded, and
     * pointX keeps its default 0 until onDraw has drawn that day.
     */
    private class GraphPoint {
        public Calendar date;
        public float weight;
        public float fatPercent;
        public int index;
        public float pointX;
    }

    /**
     * mContext must be set before initializeView, because getGoalText reads string resources
     * through it; initData then builds the first weekly data set before the Paint onDraw needs is
     * created.
     */
    public GraphView(final Context context) {
        super(context);
        mContext = context;
        setOnTouchListener(this);
        initializeView();
        initData();
        mPaint = new Paint();
    }

    public GraphView(final Context context, final AttributeSet attrs) {
        // Delegates to the three-argument constructor, so creation from XML runs the same setup as
        // creation from code.
        this(context, attrs, -1);
    }

    public GraphView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setOnTouchListener(this);
        initializeView();
        initData();
        mPaint = new Paint();
    }

    /**
     * Creates and attaches every child view once; onLayout later gives them bounds and most of
     * their text. The marker starts invisible and onTouch shows it only while a touch lasts.
     */
    private void initializeView() {
        for (int i = 0; i < mWeightTextViews.length; i++) {
            mWeightTextViews[i] = new NoScalableTextView(mContext);
            mFatPercentageTextView[i] = new NoScalableTextView(mContext);
            addView(mWeightTextViews[i]);
            addView(mFatPercentageTextView[i]);
            mWeightTextViews[i].setTextSize(TEXT_VIEW_TEXT_SIZE);
            mFatPercentageTextView[i].setTextSize(TEXT_VIEW_TEXT_SIZE);
        }
        for (int i = 0; i < mDateTextView.length; i++) {
            mDateTextView[i] = new NoScalableTextView(mContext);
            addView(mDateTextView[i]);
            mDateTextView[i].setTextSize(TEXT_VIEW_TEXT_SIZE);
        }
        mWeightUnitTextView = new NoScalableTextView(mContext);
        mWeightUnitTextView.setTextSize(TEXT_VIEW_TEXT_SIZE);
        addView(mWeightUnitTextView);
        mFatPercentUnitTextView = new NoScalableTextView(mContext);
        mFatPercentUnitTextView.setTextSize(TEXT_VIEW_TEXT_SIZE);
        addView(mFatPercentUnitTextView);
        mGoalLineView = new GoalLineView(mContext);
        addView(mGoalLineView);
        mGoalTextView = new NoScalableTextView(mContext);
        mGoalTextView.setTextColor(Color.RED);
        mGoalTextView.setTextSize(TEXT_VIEW_TEXT_SIZE);
        mGoalTextView.setText(getGoalText());
        mGoalTextView.setSingleLine();
        addView(mGoalTextView);
        mGraphDotLineView = new GraphDotLineView(mContext);
        addView(mGraphDotLineView);
        mGraphDotLineView.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        mGraphPointList = new ArrayList<GraphPoint>();
        // Starting in WEEKLY mode means eMode, the points and the scales all exist before the
        // first layout.
        setData(Mode.WEEKLY);
    }

    /**
     * Rebuilds mGraphPointList for the given mode: the start is today minus 6, 30, 89, 182 or 364
     * days, so the inclusive walk yields 7, 31, 90, 183 or 365 daily points. Rows are keyed by
     * their integer date, so a later row with the same date replaces an earlier one in the map.
     * Weights are converted to pounds here when that unit is chosen, so every later scaling step
     * works in the displayed unit.
     */
    private void setData(final Mode mode) {
        eMode = mode;
        final Calendar before = CalendarUtil.getNowDate();
        switch (eMode) {
            case WEEKLY:
                before.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case MONTHLY:
                before.add(Calendar.DAY_OF_MONTH, -30);
                break;
            case THREE_MONTHLY:
                before.add(Calendar.DAY_OF_MONTH, -89);
                break;
            case SIX_MONTHLY:
                before.add(Calendar.DAY_OF_MONTH, -182);
                break;
            case YEARLY:
                before.add(Calendar.DAY_OF_MONTH, -364);
                break;
        }
        final Calendar now = CalendarUtil.getNowDate();
        // Both bounds are inclusive and compared as the integers CalendarUtil.toYmd returns.
        final List<Diary> diaryList = Select.from(Diary.class)
            .where("date >= ? AND date <= ?", CalendarUtil.toYmd(before), CalendarUtil.toYmd(now))
            .fetch();
        final HashMap<Integer, Diary> diaryMap = new HashMap<>();
        for (final Diary diary : diaryList) {
            // A -1 weight is left untouched so the missing-value marker is not turned into a
            // real-looking number.
            if (diary.weight != -1 && UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
                diary.weight = BodyMathUtil.getPound(diary.weight);
            }
            diaryMap.put(diary.date, diary);
        }
        final Calendar target = (Calendar) before.clone();
        mGraphPointList.clear();
        // Reset before the walk so the marker is enabled only when the new period holds at least
        // one weight.
        hasWeightData = false;
        while (target.before(now) || target.equals(now)) {
            final GraphPoint graphPoint = new GraphPoint();
            final int date = CalendarUtil.toYmd(target);
            // A day without a row gets -1, the same marker that setGraphMeasureData and onDraw
            // skip.
            graphPoint.weight = diaryMap.containsKey(date) ? diaryMap.get(date).weight : -1;
            if (graphPoint.weight != -1) {
                hasWeightData = true;
            }
            graphPoint.fatPercent = diaryMap.containsKey(date) ? diaryMap.get(date).fat_percent : -1;
            // Cloned because target itself keeps being advanced by the loop.
            graphPoint.date = (Calendar) target.clone();
            mGraphPointList.add(graphPoint);
            target.add(Calendar.DAY_OF_MONTH, 1);
        }
        setGraphMeasureData();
    }

    /**
     * 期間内の最大値、最小値を設定
     */
    private void setGraphMeasureData() {
        // Only values above -1 count, so empty days do not pull the range; a series with no values
        // keeps the sentinels -1 and Float.MAX_VALUE, which the defaults below replace.
        float maxWeight = -1;
        float minWeight = Float.MAX_VALUE;
        float maxFatRate = -1;
        float minFatRate = Float.MAX_VALUE;
        for (final GraphPoint graphPoint : mGraphPointList) {
            if (graphPoint.weight > -1) {
                maxWeight = graphPoint.weight > maxWeight ? graphPoint.weight : maxWeight;
                minWeight = graphPoint.weight < minWeight ? graphPoint.weight : minWeight;
            }
            if (graphPoint.fatPercent > -1) {
                maxFatRate = graphPoint.fatPercent > maxFatRate ? graphPoint.fatPercent : maxFatRate;
                minFatRate = graphPoint.fatPercent < minFatRate ? graphPoint.fatPercent : minFatRate;
            }
        }
        // The goal widens the weight range passed on, so the scale is chosen with the goal inside
        // it; it is converted to pounds first to match the converted diary weights.
        float goalWeight = UserData.getGoalGraph().goalWeight;
        if (goalWeight != -1 && UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
            goalWeight = BodyMathUtil.getPound(goalWeight);
        }
        if (goalWeight != -1) {
            maxWeight = maxWeight < goalWeight ? goalWeight : maxWeight;
            minWeight = minWeight > goalWeight ? goalWeight : minWeight;
        }
        //データが無かったときのために仮の値を与える
        maxFatRate = maxFatRate == -1 ? 40 : maxFatRate;
        minFatRate = minFatRate == Float.MAX_VALUE ? 0 : minFatRate;

        // With neither weights nor a goal, 70 and 31 give a span of 39: step 5 yields labels
        // 35..65 and 70 > 60 forces another try, where 5.875 + 1 floors to 6, rounds up to 10, and
        // labels 20..80 are kept since 70 is not above 70.
        maxWeight = maxWeight == -1 ? 70 : maxWeight;
        minWeight = minWeight == Float.MAX_VALUE ? 31 : minWeight;
        setWeightData(maxWeight, minWeight);
        setFatRateData(maxFatRate, minFatRate);
    }

    /**
     * 体重の座標を設定
     * @param maxWeight 期間内の最大値
     * @param minWeight 期間内の最小値
     */
    private void setWeightData(float maxWeight, float minWeight) {
        // Tries up to four scales whose step grows with i: step = floor(span / 8 + i), rounded up
        // to a multiple of 5 once above 5. Each axis spans six steps around the midpoint rounded
        // down to a multiple of the step; the search stops once the data maximum is not above the
        // second-highest label, and after the fourth try the last scale is kept. Example: max
        // 62.4, min 58.0 gives step 1 and labels 57..63; 62.4 > 62, so step 2 gives labels 54..66
        // and 62.4 <= 64 ends the loop.
        for (int i = 1; i < 5; i++) {
            int weightStep = (int) (DEFAULT_DIVISION_WEIGHT * (int) ((maxWeight - minWeight) / DEFAULT_DIFFERENCE_WEIGHT + i));
            if (weightStep > 5) {
                // Integer ceiling to a multiple of 5: 7 becomes (1 + 1) * 5 = 10, while 10 stays
                // (2 + 0) * 5 = 10.
                weightStep = (weightStep / 5 + ((weightStep % 5 == 0) ? 0 : 1)) * 5;
            }
            int weightCenter = (((int) ((maxWeight + minWeight) / 2) / weightStep) * weightStep);
            mMaxWeight = weightCenter + (weightStep * 3);
            mMinWeight = weightCenter - (weightStep * 3);
            // Shifts the whole scale up by the negative amount; centre and step are whole numbers,
            // so the minimum becomes exactly 0 in one pass, e.g. centre 2, step 1 gives min -1,
            // the centre moves to 3 and the axis runs 0..6.
            while (mMinWeight < 0) {
                weightCenter -= (int) mMinWeight;
                mMaxWeight = weightCenter + (weightStep * 3);
                mMinWeight = weightCenter - (weightStep * 3);
            }
            // Label j is the minimum plus j steps, so the last label equals mMaxWeight.
            for (int j = 0; j < weight.length; j++) {
                weight[j] = (int) mMinWeight + (weightStep * j);
            }
            // Compared with the second-highest label, so an accepted scale leaves the maximum at
            // least one step below the axis top.
            if (!(maxWeight > weight[weight.length - 2]) || maxWeight == -1) {
                break;
            }
        }
    }

    /**
     * 体脂肪率の座標を設定
     * @param maxFatRate 期間内の最大値
     * @param minFatRate 期間内の最小値
     */
    private void setFatRateData(float maxFatRate, float minFatRate) {
        // Same centring as setWeightData in a single pass: step = floor(span / 8 + 1), with no
        // rounding to multiples of 5 and no re-check of the maximum. Example: max 25, min 20 gives
        // step 1, centre floor(22.5) = 22 and labels 19..25.
        int fatRateStep = (int) (DEFAULT_DIVISION_FATRATE * (int) ((maxFatRate - minFatRate) / DEFAULT_DIFFERENCE_FATRATE + 1));
        int fatRateCenter = (((int) ((maxFatRate + minFatRate) / 2) / fatRateStep) * fatRateStep);
        mMaxFatRate = fatRateCenter + (fatRateStep * 3);
        mMinFatRate = fatRateCenter - (fatRateStep * 3);
        // Lifts the scale so no fat label falls below 0, as in setWeightData.
        while (mMinFatRate < 0) {
            fatRateCenter -= (int) mMinFatRate;
            mMaxFatRate = fatRateCenter + (fatRateStep * 3);
            mMinFatRate = fatRateCenter - (fatRateStep * 3);
        }
        for (int j = 0; j < fatRate.length; j++) {
            fatRate[j] = (int) mMinFatRate + (fatRateStep * j);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Seven label rows of TEXT_VIEW_SIZE plus six gaps share this length; adding
        // TEXT_VIEW_SIZE puts the top label's centre at GRAPH_TOP_MARGIN and the bottom label's at
        // height - GRAPH_BOTTOM_MARGIN, the band onDraw plots into.
        final int GRAPH_VERTICAL_LENGTH = getMeasuredHeight() + TEXT_VIEW_SIZE - GRAPH_BOTTOM_MARGIN - GRAPH_TOP_MARGIN;
        final int GRAPH_WIDTH = getMeasuredWidth();
        final int GRAPH_HORIZONTAL_LENGTH = GRAPH_WIDTH - GRAPH_LEFT_MARGIN - GRAPH_RIGHT_MARGIN;
        // Example: height 600, top margin 40, bottom margin 80 and label height 30 give length 510
        // and gaps (510 - 210) / 6 = 50, so label centres fall at 40, 120, ... up to 520 = 600 -
        // 80.
        final int DIVISION_LENGTH = (GRAPH_VERTICAL_LENGTH - (TEXT_VIEW_SIZE * MEASURE_COUNT)) / (MEASURE_COUNT - 1);

        //縦軸のテキストビューのレイアウト
        for (int i = 0; i < MEASURE_COUNT  ; i++) {
            final int verticalSpace = TEXT_VIEW_SIZE * i + DIVISION_LENGTH * i;
            final int top = verticalSpace - TEXT_VIEW_SIZE / 2 + GRAPH_TOP_MARGIN;
            final int bottom = top + TEXT_VIEW_SIZE;
            final int right = GRAPH_TEXT_VIEW_WIDTH;
            // Rows are filled top-down from the end of the ascending arrays, so the highest value
            // sits at the top.
            mWeightTextViews[i].setText(weight[weight.length - 1 - i] + "");
            mWeightTextViews[i].layout(0, top, right, bottom);
            mFatPercentageTextView[i].setText(fatRate[fatRate.length - 1 - i] + "");
            // Fat labels are TEXT_VIEW_SIZE wide, right-aligned against the view's right edge.
            mFatPercentageTextView[i].layout(GRAPH_WIDTH - TEXT_VIEW_SIZE, top, GRAPH_WIDTH, bottom);
            mFatPercentageTextView[i].setGravity(Gravity.END);
        }
        // Date labels occupy the last TEXT_VIEW_SIZE pixels of the view.
        final int topMargin = getMeasuredHeight() - TEXT_VIEW_SIZE;

        //横軸のテキストビューのレイアウト
        for (int i = 0; i < MEASURE_COUNT; i++) {
            // Each label is centred on one of seven evenly spaced x positions; in WEEKLY mode
            // these match the seven point positions, while other modes place them at fractions of
            // the period as getCrossAxleLabel dates them.
            final int left = (GRAPH_HORIZONTAL_LENGTH / (MEASURE_COUNT - 1)) * i + GRAPH_LEFT_MARGIN - GRAPH_TEXT_VIEW_WIDTH / 2;
            mDateTextView[i].layout(left, topMargin, left + GRAPH_TEXT_VIEW_WIDTH, topMargin + TEXT_VIEW_SIZE);
            mDateTextView[i].setText(getCrossAxleLabel(i));
            mDateTextView[i].setGravity(Gravity.CENTER);
        }

        setBackgroundColor(Color.WHITE);
        //マーカーのレイアウト
        mGraphDotLineView.layout(0, 0, mGraphDotLineView.getViewWidth(), getMeasuredHeight());

        // The unit label follows the setting on every layout pass, so a unit change shows after
        // the next requestLayout.
        if (UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
            mWeightUnitTextView.setText(R.string.common_unit_pound);
        } else {
            mWeightUnitTextView.setText(R.string.common_unit_kg);
        }
        mWeightUnitTextView.layout(0, 0, GRAPH_TEXT_VIEW_WIDTH, (int)(TEXT_VIEW_SIZE * 1.1F));
        mFatPercentUnitTextView.setText(R.string.common_unit_percent);
        mFatPercentUnitTextView.layout(GRAPH_WIDTH - GRAPH_TEXT_VIEW_WIDTH, 0, GRAPH_WIDTH, TEXT_VIEW_SIZE);
        mFatPercentUnitTextView.setGravity(Gravity.RIGHT);

        {
            // Without a goal (-1) onLayout returns here, giving the goal line and text no new
            // bounds; any step added after this block would be skipped the same way.
            float goalWeight = UserData.getGoalGraph().goalWeight;
            if (goalWeight == -1) {
                return;
            }
            if (UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
                goalWeight = BodyMathUtil.getPound(goalWeight);
            }
            int GOAL_HEIGHT = getMeasuredHeight() - GRAPH_BOTTOM_MARGIN - GRAPH_TOP_MARGIN;
            // Uses the ratio onDraw applies to weight points, so the line meets a point of equal
            // weight. Example: goal 60 on an axis 54..66, height 600, margins 40 and 80 give ratio
            // 0.5 and goalY = 480 - 240 + 40 = 280.
            float goalRatio = ((goalWeight - getMinWeight()) / (getMaxWeight() - getMinWeight()));
            float goalY = GOAL_HEIGHT - (GOAL_HEIGHT * goalRatio) + GRAPH_TOP_MARGIN;
            // The line view's top edge is goalY and it extends 60 dp below it.
            mGoalLineView.layout(0, (int)goalY, GRAPH_WIDTH, (int)goalY + Util.dpToPx(App.sContext, 60));

            // The goal text is measured with its own paint, centred horizontally and placed with
            // its bottom on goalY.
            int left = (int) Layout.getDesiredWidth(mGoalTextView.getText(), mGoalTextView.getPaint());
            left = (GRAPH_WIDTH - left) / 2;
            mGoalTextView.layout(left, (int)goalY - (int) (TEXT_VIEW_SIZE * 1.1F), left + (int) Layout.getDesiredWidth(mGoalTextView.getText(), mGoalTextView.getPaint()), (int)goalY);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Both series share one vertical band: each maps its axis minimum to height -
        // GRAPH_BOTTOM_MARGIN and its maximum to GRAPH_TOP_MARGIN.
        mPaint.setStrokeWidth(GRAPH_LINE_WIDTH);

        final int GRAPH_VERTICAL_LENGTH = getMeasuredHeight() - GRAPH_BOTTOM_MARGIN - GRAPH_TOP_MARGIN;
        final int GRAPH_HORIZONTAL_LENGTH = getMeasuredWidth() - GRAPH_LEFT_MARGIN - GRAPH_RIGHT_MARGIN;
        // An x of 0 means no earlier point yet; later points join the last day that had a value,
        // so days without records are bridged rather than breaking the line.
        float preFatX = 0;
        float preFatY = 0;
        float preWeightX = 0;
        float preWeightY = 0;

        //計測データごとの描画処理
        for (int i = 0; i < mGraphPointList.size() ; i++) {
            //体脂肪率に関する処理
            if (mGraphPointList.get(i).fatPercent >= 0) {
                final float fatRatio = (mGraphPointList.get(i).fatPercent - getMinFatRate()) / (getMaxFatRate() - getMinFatRate());
                final float fatY = (GRAPH_VERTICAL_LENGTH - (GRAPH_VERTICAL_LENGTH * fatRatio)) + GRAPH_TOP_MARGIN;
                // Days are spread over the plotting width by index: with 31 points in MONTHLY mode
                // each day advances width / 30.
                final float fatX = (GRAPH_HORIZONTAL_LENGTH / (float)(mGraphPointList.size() - 1)) * i + GRAPH_LEFT_MARGIN;
                //点の描画
                mPaint.setColor(Color.parseColor("#999999"));
                canvas.drawCircle(fatX, fatY, GRAPH_POINT_RADIUS, mPaint);
                //直線の描画
                if (preFatX > 0) {
                    canvas.drawLine(preFatX, preFatY, fatX, fatY, mPaint);
                }
                preFatY = fatY;
                preFatX = fatX;
                // pointX is set by whichever series has a value that day; both use the same x
                // formula, so the weight branch below overwrites it with the same value.
                mGraphPointList.get(i).pointX = fatX;
            }

            if (mGraphPointList.get(i).weight >= 0) {
                final float weightRatio = (mGraphPointList.get(i).weight - getMinWeight()) / (getMaxWeight() - getMinWeight());
                final float weightY = GRAPH_TOP_MARGIN + (GRAPH_VERTICAL_LENGTH - (GRAPH_VERTICAL_LENGTH * weightRatio));
                final float weightX = (GRAPH_HORIZONTAL_LENGTH / (float)(mGraphPointList.size() - 1)) * i + GRAPH_LEFT_MARGIN;
                //点の描画
                mPaint.setColor(Color.parseColor("#FF60C0"));
                canvas.drawCircle(weightX, weightY, GRAPH_POINT_RADIUS, mPaint);
                mGraphPointList.get(i).pointX = weightX;
                //直線の描画
                if (preWeightX > 0) {
                    canvas.drawLine(preWeightX, preWeightY, weightX, weightY, mPaint);
                }
                preWeightY = weightY;
                preWeightX = weightX;
            }
        }

        // A thick band in the activity background colour is painted over the bottom margin,
        // centred at height - GRAPH_BOTTOM_MARGIN / 2 + TEXT_VIEW_SIZE / 2, hiding any line drawn
        // there; child views, labels included, are drawn after onDraw and stay visible.
        mPaint.setColor(getResources().getColor(R.color.graph_activity_background));
        mPaint.setStrokeWidth(GRAPH_BOTTOM_MARGIN);
        canvas.drawLine(0, getMeasuredHeight() - GRAPH_BOTTOM_MARGIN / 2 + TEXT_VIEW_SIZE / 2,
            getMeasuredWidth(), getMeasuredHeight() - GRAPH_BOTTOM_MARGIN / 2 + TEXT_VIEW_SIZE / 2, mPaint);
        mPaint.setColor(Color.parseColor("#52D0E6"));
        mPaint.setStrokeWidth(GRAPH_BORDER_WIDTH);
        // Border lines just above the date strip and along the top edge, each offset by half its
        // stroke so it lies fully inside the view.
        canvas.drawLine(0, getMeasuredHeight() - GRAPH_BORDER_WIDTH / 2 - TEXT_VIEW_SIZE,
            getMeasuredWidth(), getMeasuredHeight() - GRAPH_BORDER_WIDTH / 2 - TEXT_VIEW_SIZE , mPaint);
        canvas.drawLine(0, GRAPH_BORDER_WIDTH / 2,
            getMeasuredWidth(), GRAPH_BORDER_WIDTH / 2, mPaint);
    }

    private float getMaxWeight() {
        return mMaxWeight;
    }

    private float getMinWeight() {
        return mMinWeight;
    }

    private float getMaxFatRate() {
        return mMaxFatRate;
    }

    private float getMinFatRate() {
        return mMinFatRate;
    }

    /**
     * Returning true for every event keeps the gesture coming to this view, so MOVE and UP arrive
     * after DOWN; the marker follows the finger only when the period holds a weight and is hidden
     * again on UP or CANCEL.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (canShowGraphDotLineView()) {
                    mGraphDotLineView.setVisibility(VISIBLE);
                    moveGraphDotLineView(event.getX());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mGraphDotLineView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Picks the point with any value whose pointX is closest to x, comparing squared distances;
     * only a strictly smaller distance replaces the choice, so on a tie the earlier day wins. With
     * no valued point, moveTo stays -1 and the date stays today.
     */
    private void moveGraphDotLineView(final float x) {
        float minDistance = Float.MAX_VALUE;
        //一時的に飛び先を格納する変数
        float moveTo = -1;
        Calendar date = CalendarUtil.getNowDate();
        for (final GraphPoint graphPoint : mGraphPointList) {
            if (graphPoint.weight > -1 || graphPoint.fatPercent > -1) {
                final float distance = (graphPoint.pointX - x) * (graphPoint.pointX - x);
                if (minDistance > distance) {
                    minDistance = distance;
                    moveTo = graphPoint.pointX;
                    date = graphPoint.date;
                }
            }
        }
        // Centres the marker view on the chosen point's x.
        final int left = (int) (moveTo - mGraphDotLineView.getWidth() / 2);
        mGraphDotLineView.setLayout(left, 0, getMeasuredHeight());
        mGraphDotLineView.setText(date);
    }

    // X軸の目盛ラベルを計算して返す
    public String getCrossAxleLabel(final int position) {
        final float fraction = (float)position / (mDateTextView.length - 1);
        Calendar calendar = CalendarUtil.getNowDate();
        switch (eMode) {
            case WEEKLY:
                calendar.add(Calendar.DAY_OF_MONTH, position - 6);
                return new SimpleDateFormat("d").format(calendar.getTime());
            case MONTHLY:
                calendar.add(Calendar.DAY_OF_MONTH, (int) (-30 + 30 * fraction));
                return new SimpleDateFormat("M/d").format(calendar.getTime());
            case THREE_MONTHLY:
                calendar.add(Calendar.DAY_OF_MONTH, (int) (-89 + 89 * fraction));
                return new SimpleDateFormat("M/d").format(calendar.getTime());
            case SIX_MONTHLY:
                calendar.add(Calendar.DAY_OF_MONTH, (int) (-182 + 182 * fraction));
                return new SimpleDateFormat("M/d").format(calendar.getTime());
        }
        calendar.add(Calendar.DAY_OF_MONTH, (int) (-364 + 364 * fraction));
        return new SimpleDateFormat("M/d").format(calendar.getTime());
    }


    /**
     * Set by setData when any day in the period has a weight; it alone decides whether the touch
     * marker may appear.
     */
    private boolean hasWeightData = false;

    private boolean canShowGraphDotLineView() {
        return hasWeightData;
    }

    /**
     * Builds the goal caption: the goal in the chosen unit, then, if today's diary or the fallback
     * from Diary.getBeforeDiary has a weight, a suffix saying the goal is reached or how much
     * remains. The comparison and difference use the stored values; only the difference is
     * converted to pounds.
     */
    private String getGoalText() {
        // 目標体重：??.?kg（あとm.mm kg）
        String result = mContext.getString(R.string.graph_goal) + "：";
        float goalWeight = UserData.getGoalGraph().goalWeight;
        if (UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
            result += BodyMathUtil.toString(BodyMathUtil.getPound(goalWeight));
        } else {
            result += BodyMathUtil.toString(goalWeight);
        }
        result += mContext.getString(R.string.common_unit_kg);
        Diary diary = Select.from(Diary.class).where("date == ?", CalendarUtil.toYmd(CalendarUtil.getNowDate())).fetchSingle();
        if (diary == null) {
            diary = Diary.getBeforeDiary(Diary.nextDiaryId());
        }
        if (diary != null && diary.weight != -1) {
            // An equal weight counts as not reached and takes the remaining-amount branch with a
            // difference of 0.
            if (diary.weight < goalWeight) {
                result += "(" + mContext.getString(R.string.graph_goal_end) + ")";
            } else {
                result += "(" + mContext.getString(R.string.graph_goal_more) +")";
                if (UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
                    // The whole caption serves as the format string, so the difference fills
                    // whatever specifier the appended text carries, and any other percent sign in
                    // the caption would also be read as a specifier.
                    result = String.format(result, BodyMathUtil.toString(BodyMathUtil.getPound(diary.weight - goalWeight)));
                } else {
                    result = String.format(result, BodyMathUtil.toString(diary.weight - goalWeight));
                }
            }
        }
        // Each literal kg in the caption becomes lb; the unit appended above is the kg resource in
        // both modes.
        if (UserData.getUnit().eWeight == Unit.WeightUnit.POUND) {
            result = result.replaceAll("kg", "lb");
        }
        return result;
    }

    /**
     * Public entry for switching the period: setData rebuilds points and scales, and invalidate
     * repaints the series from the new list.
     */
    public void changeData(final Mode mode) {
        eMode = mode;
        setData(mode);
        invalidate();
        // The layout request runs onLayout again so the axis labels and goal line follow the new
        // range.
        requestLayout();
    }

    /**
     * Besides rebuilding the data, recomputes the goal caption, which initializeView set only
     * once, so changes to the goal or to today's diary since then appear.
     */
    public void resumeView(final Mode mode) {
        setData(mode);
        mGoalTextView.setText(getGoalText());
        // As in changeData: onLayout places the axis labels and the goal line for a goal set meanwhile.
        requestLayout();
    }

    public Mode getMode() {
        return eMode;
    }
}
