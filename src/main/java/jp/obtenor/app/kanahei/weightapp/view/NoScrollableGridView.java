/*
 * Reports the full height of all its rows, so that an enclosing scroller, not the grid, does the
 * scrolling.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 全ての行の高さで測り、スクロールしないGridView（リストの行やページの中に置く）
 */
public class NoScrollableGridView extends GridView {

    public NoScrollableGridView(Context context) {
        super(context);
    }

    public NoScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // it can carry.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
