/*
 * Opens the ad SDK's detail activity with an AdcAdData built by ad() passed in its intent, and
 * checks each view it fills: icon, title, market, category, price, price-change arrows, point,
 * condition, description and detail. The free ad also checks that install opens the ad's link and
 * that close finishes the activity. The paid ad checks the category and the price drop arrow. The
 * last test recreates the activity and expects the same ad to still be shown. Steps provides
 * tutorial state, clicks and the captured intents.
 */
package jp.obtenor.app.kanahei.weightapp.other;

import static jp.obtenor.app.kanahei.weightapp.other.Steps.click;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.context;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.nextIntent;
import static jp.obtenor.app.kanahei.weightapp.other.Steps.pastTutorial;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.talterel.sdk.activity.AdcDetailActivity;
import net.talterel.sdk.data.AdcAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import jp.obtenor.app.kanahei.weightapp.R;

/** The TalteRel ad detail screen, started with an ad in its intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdcDetailTest {

    @Test
    public void freeAdShowsItsDetailsInstallOpensLinkAndCloseFinishes() {
        pastTutorial();
        // Price 0, old price -1 and an empty category: the test expects the free label, a hidden
        // category and neither arrow.
        AdcAdData ad = ad(0, -1, "");
        AdcDetailActivity detail = start(ad);

        Bitmap icon = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.talterel_detail_view_appIcon)).getDrawable()).getBitmap();
        // The 24-pixel width shows that the icon was decoded from the PNG bytes that ad() set.
        assertEquals(24, icon.getWidth());
        assertEquals("Step Counter", text(detail, R.id.talterel_detail_view_appName));
        assertEquals("Google Play", text(detail, R.id.talterel_detail_view_marketName));
        assertEquals(View.GONE, detail.findViewById(R.id.talterel_detail_view_category).getVisibility());
        assertEquals(detail.getString(R.string.talterel_list_view_price_text_view_free), text(detail, R.id.talterel_detail_view_price));
        assertEquals(View.GONE, detail.findViewById(R.id.talterel_detail_view_arrow_up).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.talterel_detail_view_arrow_down).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.talterel_detail_view_point).getVisibility());
        // The condition, description and detail texts are shown as they were set on the ad.
        assertEquals("Install and walk 1000 steps", text(detail, R.id.talterel_detail_view_conversionEditText));
        assertEquals("Counts your steps", text(detail, R.id.talterel_detail_view_descriptionEditText));
        assertEquals("Works offline", text(detail, R.id.talterel_detail_view_detailEditText));

        // Install must launch a VIEW intent on the ad's link URL.
        click(detail.findViewById(R.id.talterel_detail_view_install_button));
        Intent link = nextIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://store.example/app2", link.getDataString());

        click(detail.findViewById(R.id.talterel_detail_view_close_button));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void paidAdShowsPriceCategoryAndThePriceDropArrow() {
        pastTutorial();
        // Price 120 below an old price of 200 shows the category, a "Price:" label, only the down
        // arrow.
        AdcDetailActivity detail = start(ad(120, 200, "Health"));
        assertEquals("Health", text(detail, R.id.talterel_detail_view_category));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.talterel_detail_view_category).getVisibility());
        assertEquals("Price: 120", text(detail, R.id.talterel_detail_view_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.talterel_detail_view_arrow_down).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.talterel_detail_view_arrow_up).getVisibility());
    }

    @Test
    public void rotatedScreenKeepsShowingTheAd() {
        pastTutorial();
        // Same extra key as start(). recreate() tears the activity down and rebuilds it as a
        // configuration change does, so the ad must still be on screen afterwards.
        Intent intent = new Intent(context(), AdcDetailActivity.class).putExtra("INTENT_PARAM\uff3fADC_DETAIL", ad(0, -1, ""));
        AdcDetailActivity detail = Robolectric.buildActivity(AdcDetailActivity.class, intent).setup().recreate().get();
        assertFalse(detail.isFinishing());
        assertEquals("Step Counter", text(detail, R.id.talterel_detail_view_appName));
    }

    /**
     * Builds an ad with fixed texts in which only price, old price and category vary. The icon is
     * a blank 24×24 bitmap compressed to PNG at quality 100, because the ad holds its icon as
     * bytes.
     */
    private static AdcAdData ad(int price, int oldPrice, String category) {
        Bitmap icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        AdcAdData ad = new AdcAdData();
        ad.setImageIcon(png.toByteArray());
        ad.setTitle("Step Counter");
        ad.setMarketName("Google Play");
        ad.setCategory(category);
        ad.setPrice(price);
        ad.setOldPrice(oldPrice);
        ad.setLinkUrl("http://store.example/app2");
        ad.setCvCondition("Install and walk 1000 steps");
        ad.setDescription("Counts your steps");
        ad.setDetail("Works offline");
        return ad;
    }

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards lets posted
     * work finish before any view is read.
     */
    private static AdcDetailActivity start(AdcAdData ad) {
        Intent intent = new Intent(context(), AdcDetailActivity.class).putExtra("INTENT_PARAM\uff3fADC_DETAIL", ad);
        AdcDetailActivity detail = Robolectric.buildActivity(AdcDetailActivity.class, intent).setup().get();
        Steps.idle();
        return detail;
    }

    private static String text(AdcDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
