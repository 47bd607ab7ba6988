/*
 * A see-through ViewGroup that draws a dashed pink vertical line through its horizontal center and
 * lays a balloon image over it. The balloon shows a date, a weight with its unit and, when
 * recorded, a fat percentage with a percent sign. The constructor builds the balloon and the five
 * text views. onLayout records the size, rebuilds the line path and places the balloon and texts,
 * and onDraw strokes that path. setText fills the texts from a day's Diary row and redoes the
 * balloon layout, while setLayout and getViewWidth let a parent position the view.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.reactiveandroid.query.Select;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Unit;

public class GraphDotLineView extends ViewGroup {

    /**
     * The center line, rebuilt by setPath on every onLayout call.
     */
    private Path mPath;
    /**
     * Size from the latest onLayout call, read by setPath to find the center and the line's
     * length.
     */
    private int width;
    private int height;

    View mBalloonView;

    private Context mContext;
    private Paint mDotPaint;
    /**
     * Raw pixel offset from this view's top to the balloon's top; the text block is centered below
     * the same offset.
     */
    private final int BALLOON_VIEW_MARGIN_TOP = 100;
    /**
     * Field initializers run after the super constructor returns, so getResources() is already
     * usable here; the values are in pixels.
     */
    private final float BALLOON_VIEW_BOTTOM_PADDING = getResources().getDimension(R.dimen.balloon_bottom_padding);
    private final float BALLOON_MAIN_HEIGHT = getResources().getDimension(R.dimen.balloon_main_height);
    private final float BALLOON_TEXT_SIZE = getResources().getDimension(R.dimen.balloon_text_size);
    private final float MIN_TEXT_SIZE = getResources().getDimension(R.dimen.balloon_min_text_size);
    /**
     * The text views are NoScalableTextViews, so every size passed to them is applied as pixels
     * times three.
     */
    ImageView mBalloonImageView;
    NoScalableTextView mDateTextView;
    NoScalableTextView mWeightTextView;
    NoScalableTextView mWeightUnitTextView;
    NoScalableTextView mFatRateTextView;
    NoScalableTextView mFatRateUnitTextView;

    public GraphDotLineView(Context context) {
        this(context, null, 0);
    }

    /**
     * Children are added balloon first, so the texts added after it are drawn on top of the image.
     */
    public GraphDotLineView(Context context,AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setPaint();
        mPath = new Path();

        mBalloonImageView = new ImageView(context);
        mBalloonImageView.setImageResource(R.drawable.balloon);
        Drawable drawable = mBalloonImageView.getDrawable();
        // Starting size only; setBalloonViewLayout later widens the balloon to 1.2 times the
        // drawable's width.
        mBalloonImageView.setLayoutParams(new LayoutParams(drawable.getIntrinsicWidth(),(int)(BALLOON_MAIN_HEIGHT + BALLOON_VIEW_BOTTOM_PADDING)));
        mBalloonImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mBalloonImageView);

        mDateTextView = new NoScalableTextView(mContext);
        mDateTextView.setTextColor(Color.WHITE);
        mDateTextView.setTextSize(MIN_TEXT_SIZE);
        mDateTextView.setSingleLine(true);
        addView(mDateTextView);

        mWeightTextView = new NoScalableTextView(mContext);
        mWeightTextView.setTextColor(Color.WHITE);
        mWeightTextView.setTextSize(BALLOON_TEXT_SIZE);
        mWeightTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mWeightTextView.setSingleLine(true);
        addView(mWeightTextView);

        mWeightUnitTextView = new NoScalableTextView(mContext);
        mWeightUnitTextView.setTextColor(Color.WHITE);
        mWeightUnitTextView.setSingleLine(true);
        // Sets the starting unit label from the user's unit setting; setText sets it again for
        // each diary row with a weight.
        mWeightUnitTextView.setText(UserData.getUnit().eWeight == Unit.WeightUnit.POUND ? R.string.common_unit_pound : R.string.common_unit_kg);
        mWeightUnitTextView.setTextSize(MIN_TEXT_SIZE);
        mWeightUnitTextView.setSingleLine(true);
        addView(mWeightUnitTextView);

        mFatRateTextView = new NoScalableTextView(mContext);
        mFatRateTextView.setTextColor(Color.WHITE);
        mFatRateTextView.setTextSize(BALLOON_TEXT_SIZE);
        mFatRateTextView.setSingleLine(true);
        mFatRateTextView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(mFatRateTextView);

        mFatRateUnitTextView = new NoScalableTextView(mContext);
        mFatRateUnitTextView.setTextColor(Color.WHITE);
        mFatRateUnitTextView.setTextSize(MIN_TEXT_SIZE);
        mFatRateUnitTextView.setSingleLine(true);
        mFatRateUnitTextView.setText(R.string.common_unit_percent);
        addView(mFatRateUnitTextView);

        // Default params; a parent calling setLayout replaces them with a fixed width and height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

    }
    public GraphDotLineView(Context context,AttributeSet attrs) {
        this(context, attrs,-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the default measure runs and the children are never measured, so their sizes come
        // solely from the layout() calls in setBalloonViewLayout.
        super.onMeasure(
                widthMeasureSpec,
                heightMeasureSpec
        );

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A fully transparent background is reapplied on each layout pass.
        setBackgroundColor(Color.argb(0,0,0,0));
        height = b - t;
        width = r - l;
        setPath();
        setBalloonViewLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(mPath,mDotPaint);

    }

    private void setPaint(){
        mDotPaint = new Paint();
        Resources res = getResources();
        float space = res.getDimension(R.dimen.graph_dot_line_space);
        float length = res.getDimension(R.dimen.graph_dot_line_length);
        // The dash pattern draws length pixels, then leaves space pixels blank, starting at phase
        // 0.
        mDotPaint.setPathEffect(new DashPathEffect(new float[] {length,space}, 0));
        mDotPaint.setStyle(Paint.Style.STROKE);
        mDotPaint.setStrokeWidth(res.getDimension(R.dimen.graph_dot_line_width));
        mDotPaint.setColor(Color.parseColor("#FAB6B7"));
    }

    private void setPath(){
        // For example, a width of 200 puts the line at x = 99.
        int widthCenter = width / 2 - 1;  // 中心

        mPath.reset();
        mPath.moveTo(widthCenter , 0);
        // The control point lies on the same vertical, so the curve is a straight segment from top
        // to bottom.
        mPath.quadTo(widthCenter,height/2,widthCenter,height);

    }

    private void setBalloonViewLayout(){
        // balloon view
        int top = BALLOON_VIEW_MARGIN_TOP;
        int balloonHeight = (int)(BALLOON_MAIN_HEIGHT + BALLOON_VIEW_BOTTOM_PADDING);
        // For example, a drawable 100 px wide gives a balloon 120 px wide pinned to the left edge;
        // getViewWidth returns the same value.
        int balloonWidth = (int)(mBalloonImageView.getDrawable().getIntrinsicWidth() * 1.2);
        int left = 0;
        int right = left + balloonWidth;
        int bottom = top + balloonHeight;

        mBalloonImageView.layout(left,top, right, bottom);
        // Keeps the layout params in step with the bounds that were just set.
        mBalloonImageView.setLayoutParams(new LayoutParams(balloonWidth,balloonHeight));
        mBalloonImageView.invalidate();


        // date

        int dateWidth = (int)Layout.getDesiredWidth(mDateTextView.getText(), mDateTextView.getPaint());
        // Widths come from measuring the current text with each view's own paint, so the layout
        // follows whatever setText last wrote.
        int dateHeight = mDateTextView.getLineHeight();

        // weight
        int weightWidth = (int)Layout.getDesiredWidth(mWeightTextView.getText(), mWeightTextView.getPaint());
        int weightHeight = mWeightTextView.getLineHeight();

        int weightUnitWidth = (int)Layout.getDesiredWidth(mWeightUnitTextView.getText(), mWeightUnitTextView.getPaint());
        int weightUnitHeight = mWeightUnitTextView.getLineHeight();

        // The unit's top is pushed down by this height difference, which lines up its bottom with
        // the larger weight text.
        int weightDiffHeight = weightHeight - weightUnitHeight;

        // fat rate
        int fatRateWidth = (int)Layout.getDesiredWidth(mFatRateTextView.getText(), mFatRateTextView.getPaint());
        int fatRateHeight = mFatRateTextView.getLineHeight();

        int fatRateUnitWidth = (int)Layout.getDesiredWidth(mFatRateUnitTextView.getText(), mFatRateUnitTextView.getPaint());
        int fatRateUnitHeight = mFatRateUnitTextView.getLineHeight();

        int fatRateDiffHeight = fatRateHeight - fatRateUnitHeight;

        // The fat row adds to the block's height only while it is visible, so a day without a fat
        // value gets a two-row block.
        int textHeight = mFatRateTextView.getVisibility() == View.VISIBLE ? dateHeight + weightHeight + fatRateHeight : dateHeight + weightHeight;

        // balloon text
        top += (int) (BALLOON_MAIN_HEIGHT - textHeight) / 2;
        left = (balloonWidth - dateWidth) / 2;
        right = left + dateWidth;
        bottom = top + dateHeight;
        mDateTextView.layout(left,top,right,bottom);

        // The number and its unit are centered as one pair; a 120 px balloon, a 50 px number and a
        // 20 px unit give the number 25 to 75 and the unit 75 to 95.
        int wLeft = (balloonWidth - (weightWidth + weightUnitWidth)) / 2;
        int wTop = bottom;
        int wRight = wLeft + weightWidth;
        int wBottom = wTop + weightHeight;
        mWeightTextView.layout(wLeft,wTop,wRight,wBottom);

        int wUnitTop = wTop + weightDiffHeight;
        mWeightUnitTextView.layout(wRight,wUnitTop,wRight+weightUnitWidth, wUnitTop + (int)(weightUnitHeight * 1.1f));

        // The fat row is laid out even when GONE, and gone views are not drawn.
        int fLeft = (balloonWidth - (fatRateWidth + fatRateUnitWidth)) / 2;
        int fTop = wBottom;
        int fRight = fLeft + fatRateWidth;
        int fBottom = fTop + fatRateHeight;
        mFatRateTextView.layout(fLeft, fTop, fRight, fBottom);

        int fUnitTop = fTop + fatRateDiffHeight;
        mFatRateUnitTextView.layout(fRight, fUnitTop, fRight + fatRateUnitWidth, fUnitTop + fatRateUnitHeight);
    }

    /**
     * Moves the view by translation and sizes it to the drawable's intrinsic width and the
     * caller's height.
     */
    public void setLayout(int x,int y,int height){
        setX(x);
        setY(y);
        setLayoutParams(new LayoutParams(mBalloonImageView.getDrawable().getIntrinsicWidth(),height));
    }

    /**
     * Looks up the Diary row whose date equals CalendarUtil.toYmd(calendar). With no row, the
     * texts keep their previous values and only the layout is redone.
     */
    public void setText(Calendar calendar){
        Diary diary = Select.from(Diary.class)
                .where("date = ?", CalendarUtil.toYmd(calendar))
                .fetchSingle();

        if(diary != null ) {

            // The date is shown as month/day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
            mDateTextView.setText(simpleDateFormat.format(calendar.getTime()));

            // A weight of -1 or below means none was recorded, so the number and unit are blanked.
            if(diary.weight > -1){

                if(UserData.getUnit().eWeight == Unit.WeightUnit.POUND){
                    // The conversion is done on the fetched object, and this method never saves
                    // that object.
                    diary.weight = BodyMathUtil.getPound(diary.weight);
                }
                mWeightTextView.setText(BodyMathUtil.toString(diary.weight));
                mWeightUnitTextView.setText(UserData.getUnit().eWeight == Unit.WeightUnit.POUND ? R.string.common_unit_pound : R.string.common_unit_kg);

            }else{
                mWeightTextView.setText("");
                mWeightUnitTextView.setText("");
            }

            // Toggling the fat views' visibility changes textHeight in the relayout below.
            if(diary.fat_percent > -1){

                mFatRateTextView.setVisibility(VISIBLE);
                mFatRateUnitTextView.setVisibility(VISIBLE);

                mFatRateTextView.setText(BodyMathUtil.toString(diary.fat_percent));
            }else{
                mFatRateTextView.setVisibility(GONE);
                mFatRateUnitTextView.setVisibility(GONE);

            }
        }
        // The relayout runs even without a row, so positions follow the current text widths.
        setBalloonViewLayout();
    }

    public int getViewWidth(){
        // Matches balloonWidth in setBalloonViewLayout.
        return (int) (mBalloonImageView.getDrawable().getIntrinsicWidth() * 1.2);
    }
}
