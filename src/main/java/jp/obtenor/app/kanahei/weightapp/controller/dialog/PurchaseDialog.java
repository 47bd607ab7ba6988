/*
 * Shows an ad-removal purchase offer with the given price formatted into its description; tapping
 * the purchased area runs the callback and closes the dialog.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.obtenor.app.kanahei.weightapp.R;

public class PurchaseDialog extends Dialog {
	public PurchaseDialog(Context context, String price, Runnable callback) {
        super(context,R.style.TransparentDialogThemeHolo);
        setContentView(R.layout.dialog_purchase);

        ((TextView) findViewById(R.id.description1)).setText(context.getString(R.string.popup_adblock_description_1, price));

        ((RelativeLayout)findViewById(R.id.purchased)).setOnClickListener(v -> {
            // The callback runs before dismiss and is not null-checked, so callers pass one.
            callback.run();
            dismiss();
        });
	}
}
