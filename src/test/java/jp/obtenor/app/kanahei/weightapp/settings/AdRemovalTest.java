package jp.obtenor.app.kanahei.weightapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.GraphActivity;
import jp.obtenor.app.kanahei.weightapp.controller.RecommendActivity;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.PurchaseDialog;

/** Ad removal: without a store the app stays unpaid with its ads; marked paid, the ads go. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdRemovalTest extends JobSupport {

    @Test
    public void withoutAStoreTheAppKeepsItsAdsAndOnceMarkedPaidTheyGo() {
        Activity top = top().get();
        Activity setting = setting(top).get();
        assertEquals("", text(setting, R.id.price));
        click(setting, R.id.purchased);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof PurchaseDialog);
        }
        assertFalse(UserData.isPurchased());
        assertTrue(((ViewGroup) top.findViewById(R.id.ad_space)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) setting.findViewById(R.id.ad_space)).getChildAt(0) instanceof AdView);
        // The recommendation waits for the interstitial to close.
        click(top, R.id.recommend);
        assertEquals(RecommendActivity.class.getName(), next(top).getComponent().getClassName());

        UserData.savePurchase(true);
        top = top().get();
        assertEquals(View.GONE, top.findViewById(R.id.ad_space).getVisibility());
        assertEquals(str(R.string.top_menu_kanahei), text(top, R.id.recommend_text));
        click(top, R.id.recommend);
        Intent blog = next(top);
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("http://blog.example", blog.getDataString());
        click(top, R.id.graph);
        Activity graph = open(top, GraphActivity.class).get();
        assertEquals(View.GONE, graph.findViewById(R.id.recommend).getVisibility());
        assertEquals(View.GONE, graph.findViewById(R.id.ad_space).getVisibility());
        setting = setting(top).get();
        assertEquals(View.GONE, setting.findViewById(R.id.ad_space).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.for_purchased_user).getVisibility());
    }
}
