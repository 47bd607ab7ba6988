/*
 * AlertDialog subclass that carries optional positive and negative callbacks; the factory stores
 * them in public fields, and the class itself calls neither.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends AlertDialog {

    /**
     * Either listener may be null; both are stored as given.
     */
    public static ConfirmDialog createTwoAnswerConfirmDialog(Context context,
                                                             PositiveButtonListener positive,
                                                             NegativeButtonListener negative)  {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.mPositiveListener = positive;
        dialog.mNegativeListener = negative;
        return dialog;
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public PositiveButtonListener mPositiveListener;

    public NegativeButtonListener mNegativeListener;

    public interface PositiveButtonListener {
        void onClickPositive();
    }

    public interface NegativeButtonListener {
        void onClickNegative();
    }
}
