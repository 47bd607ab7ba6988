/*
 * Shows a pending-purchase notice in a Holo-styled transparent dialog; tapping the outer area or
 * the add-on image only closes it.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Dialog;
import android.content.Context;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

public class PendingPurchaseDialog extends Dialog {

	public PendingPurchaseDialog(Context context) {
        super(context, R.style.TransparentDialogThemeHolo);
        setContentView(R.layout.dialog_pending_purchase);

        findViewById(R.id.outer).setOnClickListener(v -> dismiss());
        ((AspectRatioImageView) findViewById(R.id.buy_addon)).setOnClickListener(v -> {
            dismiss();
        });
	}

}
