/*
 * Runs the settings screen: buttons open the personal data, graph goal, passcode and unit screens,
 * a passcode checkbox turns the lock on or off, and an export button mails a copy of the database
 * file. It also drives Google Play Billing for a single in-app item, "adblock": on creation it
 * connects, loads the item's price into the price view and checks past purchases, acknowledging
 * any that are not yet acknowledged. Buying goes through PurchaseDialog and launchBillingFlow,
 * with results arriving in onPurchasesUpdated; a debug button sets isConsumePurchase so that the
 * next purchase query consumes instead of acknowledging. The shared App.sIsPendingPurchase flag
 * and UserData's purchase state record the outcome.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.ReActiveConfig;
import com.reactiveandroid.internal.database.DatabaseConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.PendingPurchaseDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.PurchaseDialog;
import jp.obtenor.app.kanahei.weightapp.model.KaneheiWeightApp;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public class SettingActivity extends BaseActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, PurchasesResponseListener {

    @Override
    String getPageName() {
        return "pv_setting_top";
    }

    CheckBox mPassCodeCheckBox;
    CustomTextView mPriceTextView;
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mPassCodeCheckBox = findViewById(R.id.checkbox_pass_code);
        mPriceTextView = findViewById(R.id.price);

        findViewById(R.id.export).setOnClickListener((View v) -> onClickExport());
        findViewById(R.id.change_personal_data).setOnClickListener((View v) -> onClickChangePersonalData());
        findViewById(R.id.change_graph_goal).setOnClickListener((View v) -> onClickChangeGraphGoal());
        findViewById(R.id.checkbox_pass_code).setOnClickListener((View v) -> onClickPassCode((CheckBox) v));
        findViewById(R.id.passcode).setOnClickListener((View v) -> onClickPasscode());
        findViewById(R.id.change_pass_code).setOnClickListener((View v) -> onClickChangePassCode());
        findViewById(R.id.change_unit).setOnClickListener((View v) -> onClickChangeUnit());
        findViewById(R.id.purchased).setOnClickListener((View v) -> onClickPurchase());
        findViewById(R.id.for_debug).setOnClickListener((View v) -> onDebugConsume());
        findViewById(R.id.for_purchased_user).setOnClickListener((View v) -> onClickPurchasedUser());
        initView();
        setVisibilityChangeUnitViewArea();
        // Users who have already purchased get no banner space and no restore button; everyone
        // else gets a banner.
        if (App.getPurchased()) {
            this.hideBannerSpace(View.GONE);
            findViewById(R.id.for_purchased_user).setVisibility(View.GONE);
        } else {
            addBannerView();
        }
        // Billing starts after the views are bound, because its callbacks write to the price view.
        initialBilling();
    }


    private void initView() {
        // The change-passcode row follows whether a passcode is stored.
        mPassCodeCheckBox.setChecked(UserData.canLock());
        setVisibilityChangePassCodeArea();
    }


    void onClickExport() {
        try {
            // The ReActiveAndroid database is shut before its file is copied, and the finally
            // block sets it up again with the same KaneheiWeightApp config and migration whether
            // or not the copy succeeds.
            ReActiveAndroid.destroy();
            File currentDB = SettingActivity.this.getDatabasePath("KaneheiWeightApp.db");
            // The copy goes to the app's external files directory, and FileOutputStream overwrites
            // any earlier export at that path.
            String exportPathName = getExternalFilesDir(null).getPath() + "/KaneheiWeightApp.db";
            // Both channels are closed by try-with-resources before the file is shared.
            try (FileChannel src = new FileInputStream(currentDB).getChannel();
                 FileChannel dst = new FileOutputStream(exportPathName).getChannel()) {
                src.transferTo(0, src.size(), dst);
            }
            // FileProvider turns the exported file into a content URI under the package name plus
            // ".fileprovider" authority, which must match a provider the app declares.
            Uri attachmentUri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    getApplicationContext().getPackageName() + ".fileprovider",
                    new File(exportPathName));
            Intent mailIntent = new Intent();
            mailIntent.setAction(android.content.Intent.ACTION_SEND);
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.data_transfer_mail_title));
            mailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.data_transfer_mail_description));
            mailIntent.setType("text/plain");
            // The read and write grants let the receiving mail app open the attached content URI.
            mailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mailIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
            startActivity(mailIntent);
        } catch (Exception e) {
            // Any failure is only logged; no message reaches the user.
            Log.d("CLICK-EXPORT", e.getMessage());
        } finally {
            // The database is opened again whether or not the export went through.
            DatabaseConfig databaseConfig = new DatabaseConfig.Builder(KaneheiWeightApp.class)
                    .addMigrations(KaneheiWeightApp.MIGRATION_3_5)
                    .build();
            ReActiveConfig reActiveConfig = new ReActiveConfig.Builder(SettingActivity.this)
                    .addDatabaseConfigs(databaseConfig)
                    .build();
            ReActiveAndroid.init(reActiveConfig);
        }
    }

    void onClickChangePersonalData() {
        startActivity(new Intent(this, SettingPersonalActivity.class));
    }

    void onClickChangeGraphGoal() {
        startActivity(new Intent(this, SettingGoalGraphActivity.class));
    }

    /**
     * The checkbox has already flipped when this runs, so checked means the user wants the lock
     * on: the passcode screen opens, while unchecking asks for confirmation first.
     */
    void onClickPassCode(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            startActivity(new Intent(this, SettingPassCodeActivity.class));
            overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
        } else {
            showOffPassCodeDialog();
        }
    }

    void onClickPasscode() {
        // Tapping the row toggles the box by hand and then takes the same path as tapping the box
        // itself.
        mPassCodeCheckBox.setChecked(!mPassCodeCheckBox.isChecked());
        onClickPassCode(mPassCodeCheckBox);
    }

    void onClickChangePassCode() {
        startActivity(new Intent(this, SettingPassCodeActivity.class));
        overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
    }

    void onClickChangeUnit() {
        startActivity(new Intent(this, SettingUnitActivity.class));
        overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
    }

    private void showOffPassCodeDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.common_confirm);
        String message = this.getString(R.string.setting_top_alert_passcode);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(R.string.setting_top_alert_passcode_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty passcode is what the checks in this class treat as the lock being off.
                UserData.savePassCode("");
                setVisibilityChangePassCodeArea();
            }
        });
        alertDialog.setNegativeButton(R.string.common_return, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Backing out puts the tick back, since the click had already cleared it.
                mPassCodeCheckBox.setChecked(true);
            }
        });
        // The dialog can't be cancelled, so one of the two buttons always runs and leaves the
        // checkbox in step with the stored passcode.
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_SUCCESS_SETTING_PASSCODE) {
            // セットをしていない場合はパスコード設定チェックボックスをここで元に戻す
            mPassCodeCheckBox.setChecked(!UserData.getPassCode().equals(""));
        } else {
            // セットしたときは変更完了メッセージを表示
            showCompletePassCodeDialog();
        }
        // In both cases the change-passcode row is refreshed from the stored passcode.
        setVisibilityChangePassCodeArea();
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showCompletePassCodeDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.common_confirm);
        alertDialog.setMessage(R.string.common_change_complete);
        alertDialog.setPositiveButton(R.string.common_ok, (di, i) -> {
        });
        alertDialog.create().show();
    }

    private void setVisibilityChangePassCodeArea() {
        findViewById(R.id.change_pass_code_area).setVisibility(UserData.getPassCode().equals("") ? View.GONE : View.VISIBLE);
    }

    private void setVisibilityChangeUnitViewArea() {
        // The unit choice is hidden when the is_japan boolean resource is true.
        findViewById(R.id.change_unit_area).setVisibility(getResources().getBoolean(R.bool.is_japan) ? View.GONE : View.VISIBLE);
    }

    void onClickPurchase() {
        showPurchaseDialog();
    }

    Dialog purchaseDialog;

    /**
     * Switches onQueryPurchasesResponse from acknowledging to consuming; once consumePurchase sets
     * it, nothing in this class sets it back.
     */
    boolean isConsumePurchase = false;

    void onDebugConsume() {
        consumePurchase();
    }

    private void initialBilling() {
        // Each call builds a fresh client with this activity as the purchase listener;
        // enablePendingPurchases lets slow payments arrive as PENDING purchases.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful connection loads the price and checks existing purchases; a
                // failure or a later disconnect is not retried here.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuList();
                    acknowledgePurchase();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    List<SkuDetails> mySkuDetailsList;

    private void querySkuList() {
        List<String> skuList = new ArrayList<>();
        skuList.add("adblock");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Billing callbacks may come off the main thread, so the list is stored and
                    // the price view set on the UI thread, where getSkuDetails also reads the
                    // list.
                    runOnUiThread(() -> {
                        mySkuDetailsList = skuDetailsList;
                        SkuDetails skuDetails = getSkuDetails("adblock");
                        if (skuDetails != null) {
                            mPriceTextView.setText(skuDetails.getPrice());
                        }

                    });
                }
            }
        });
    }

    private void acknowledgePurchase() {
        // Results land in onQueryPurchasesResponse, which acknowledges while isConsumePurchase is
        // false.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this);
    }

    private void consumePurchase() {
        isConsumePurchase = true;
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this);
    }


    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // Only an OK acknowledgement records the purchase.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            purchaseSuccess();
        }
    }


    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Any other response code, or a null list, shows the error toast and closes the screen
        // through purchaseError.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                // For a pending payment the buy dialog is closed and the user is told the payment
                // is pending; such a purchase is not acknowledged here.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    runOnUiThread(() -> Toast.makeText(this, getString(R.string.now_pending_purchase_caution), Toast.LENGTH_SHORT).show());
                    if (purchaseDialog != null) {
                        purchaseDialog.dismiss();
                    }
                } else {
                    handlePurchase(purchase);
                }
            }
        } else {
            purchaseError();
        }

    }

    void onClickPurchasedUser() {
        confirmBilling();
    }

    private void confirmBilling() {
        // Running the setup again repeats the price load and the purchase check, which
        // acknowledges any unacknowledged purchase.
        Toast.makeText(this, "Inquiring", Toast.LENGTH_LONG).show();
        initialBilling();
    }


    private void showPurchaseDialog() {
        // With a payment already pending, the pending notice is shown instead of a new purchase.
        if (App.sIsPendingPurchase) {
            (new PendingPurchaseDialog(this)).show();
        } else {
            SkuDetails skuDetails = getSkuDetails("adblock");
            // The product details may not have been loaded yet
            if (skuDetails == null) {
                return;
            }
            purchaseDialog = new PurchaseDialog(SettingActivity.this, skuDetails.getPrice(), () -> startPurchase("adblock"));
            purchaseDialog.show();
        }
    }

    private void startPurchase(String sku) {
        SkuDetails skuDetails = getSkuDetails(sku);
        if (skuDetails != null) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            BillingResult result = billingClient.launchBillingFlow(this, billingFlowParams);
            // A launch that fails ends the screen through purchaseError; the outcome of the
            // purchase itself comes later in onPurchasesUpdated.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                purchaseError();
            }
        }
    }

    private SkuDetails getSkuDetails(String sku) {
        // Returns the last entry whose SKU matches, or null while the list is not loaded or lacks
        // that SKU.
        SkuDetails skuDetail = null;
        if (mySkuDetailsList != null) {
            for (SkuDetails skuDetails : mySkuDetailsList) {
                if (skuDetails.getSku().equals(sku)) {
                    skuDetail = skuDetails;
                }
            }
        }
        return skuDetail;
    }


    private void handlePurchase(@NonNull Purchase purchase) {
        // Purchases that are already acknowledged are left alone, so they do not reach
        // purchaseSuccess from here.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, SettingActivity.this);
        }
    }

    private void purchaseSuccess() {
        // Clears the pending flag and stores the purchase in UserData; the toast is posted to the
        // UI thread because billing callbacks call this method.
        App.sIsPendingPurchase = false;
        UserData.savePurchase(true);
        runOnUiThread(() -> Toast.makeText(this, getString(R.string.common_change_complete), Toast.LENGTH_SHORT).show());
    }

    private void purchaseError() {
        runOnUiThread(() -> Toast.makeText(this, getString(R.string.err_purchase_msg), Toast.LENGTH_SHORT).show());
        // finish closes the settings screen after any purchase error.
        finish();
    }

    private void updatePasscodeLayout() {
        this.hideBannerSpace(View.GONE);
        findViewById(R.id.purchased_area).setVisibility(View.GONE);
    }


    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // An empty list or a failed query changes nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
            for (Purchase purchase : list) {
                // The first pending purchase sets App.sIsPendingPurchase, shows the pending dialog
                // and ends the loop, so later purchases in the list are not handled in this pass.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    App.sIsPendingPurchase = true;
                    runOnUiThread(() -> (new PendingPurchaseDialog(this)).show());
                    return;
                } else {
                    // Unacknowledged purchases are acknowledged, and the answer arrives in
                    // onAcknowledgePurchaseResponse.
                    if (!isConsumePurchase) {
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
                                    .newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
                        }
                    } else {
                        // In consume mode each purchase is consumed, and a successful consume also
                        // goes through purchaseSuccess.
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    purchaseSuccess();
                                }
                            }
                        });
                    }

                }
            }

        }

    }

}
