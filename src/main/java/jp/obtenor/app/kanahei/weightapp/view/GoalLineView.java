/*
 * Draws a red dashed horizontal line along the top edge of its bounds, taking the dash, gap and
 * stroke width from dimension resources. The path is built in the constructor with width 0 and
 * built again in onLayout from the laid-out width.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;

import jp.obtenor.app.kanahei.weightapp.R;

public class GoalLineView extends ViewGroup {

    private Paint mDotPaint; // 点線 Paint
    private Path mPath;

    /**
     * Laid-out width in pixels, which stays 0 until the first onLayout.
     */
    int width;

    public GoalLineView(Context context) {
        super(context);

        setPaint();

        mPath = new Path();
        setPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 点線を描画
        canvas.drawPath(mPath, mDotPaint);
    }

    private void setPaint() {
        //Xcoordinates dot line
        mDotPaint = new Paint();

        Resources r = getResources();

        //ドットラインの設定
        float itemDotLength = r.getDimension(R.dimen.graph_dot_line_length);
        float itemSpaceLength = r.getDimension(R.dimen.graph_dot_line_space);

        // The array alternates dash length and gap length, and phase 0 starts with a dash.
        mDotPaint.setPathEffect(new DashPathEffect(new float[]{itemDotLength, itemSpaceLength,}, 0));
        mDotPaint.setStyle(Paint.Style.STROKE);
        mDotPaint.setStrokeWidth(r.getDimension(R.dimen.graph_goal_line_width));
        mDotPaint.setColor(Color.RED);
    }

    private void setPath() {
        //Start Pointに移動
        mPath.moveTo(0, 0);
        //Xcoordinates dot line
        mPath.quadTo(width / 2, 0, width, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //背景色を透明にする
        this.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // The width comes from the layout bounds, and the path is then rebuilt to match it.
        width = r - l;
        setPath();
    }
}
