/*
 * Checks whether an in-app product has been bought and records the result through
 * UserData.savePurchase. checkPurchase asks the billing client asynchronously for the product's
 * details and, on an OK result, calls queryPurchases once per returned detail. queryPurchases
 * reads the in-app purchases synchronously; it saves true for a purchased entry and saves false
 * when there are none. It runs the callback for unpurchased entries or for an empty list.
 */
package jp.obtenor.app.kanahei.weightapp;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseUtil {

    //商品情報を取得し、購入状態を確認する
    public static void checkPurchase(final String productId, final BillingClient billingClient,
                                     final Context context, final Runnable callback){
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // A null list with an OK code shows a toast and runs neither
                            // queryPurchases nor the callback, while an empty list loops zero
                            // times.
                            if (skuDetailsList != null) {
                                for (SkuDetails details : skuDetailsList){
                                    queryPurchases(billingClient, details, context, callback);
                                }
                            } else {
                                Toast.makeText(context, "No Item", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, result.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    public static void queryPurchases(BillingClient mBillingClient, SkuDetails item, final Context context, final Runnable callback) {
        //Check REMOVE_ADS item purchase status
        Purchase.PurchasesResult queryPurchases = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        // 0 is the OK response code; any other code returns without saving or running the
        // callback.
        if (queryPurchases.getResponseCode()==0) {
            List<Purchase> purchasesList = queryPurchases.getPurchasesList();
            if(!purchasesList.isEmpty()){
                for (Purchase purchase:purchasesList){
                    // The callback runs once per entry not in the PURCHASED state and never for
                    // purchased ones. Two such entries run it twice, and a list of only purchased
                    // entries does not run it.
                    if(purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED){
                        // item is only checked for null; its contents do not affect which
                        // purchases count.
                        if (item != null) {
                            UserData.savePurchase(true);
                        }
                    }else{
                        callback.run();
                    }
                }
            } else {
                UserData.savePurchase(false);
                callback.run();
            }
        }
    }
}
