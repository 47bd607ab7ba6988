/*
 * Builds a three-dot PagerIndicator without any screen, lays it out in an exact 540 by 60 pixel
 * box under Robolectric, and checks that the dots sit side by side.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Views that no screen builds yet. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void aPagerIndicatorSetsItsDotsInARow() {
        PagerIndicator dots = new PagerIndicator(RuntimeEnvironment.getApplication(), 3);
        dots.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        dots.layout(0, 0, 540, 60);
        // Three 60-pixel dots centred in 540: 180 to 360.
        for (int i = 0; i < 3; i++) {
            // Each dot starts one dot width after the one before it, giving left edges of 180, 240
            // and 300.
            assertEquals(180 + 60 * i, dots.getChildAt(i).getLeft());
            assertEquals(60, dots.getChildAt(i).getHeight());
        }
    }
}
