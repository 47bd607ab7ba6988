/*
 * Binds the dialog_purchase layout, whose root is a LinearLayout containing a NoScalableTextView
 * description1 and a RelativeLayout purchased. inflate builds the tree and passes it to bind. bind
 * looks up both children and constructs the instance only if both exist; otherwise it throws with
 * the first missing ID.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.NoScalableTextView;

public final class DialogPurchaseBinding implements ViewBinding {
  /**
   * Here the root is a LinearLayout, so getRoot() returns that type and bind casts the root to it
   * instead of to FrameLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScalableTextView description1;

  @NonNull
  public final RelativeLayout purchased;

  private DialogPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull NoScalableTextView description1, @NonNull RelativeLayout purchased) {
    this.rootView = rootView;
    this.description1 = description1;
    this.purchased = purchased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.description1;
      NoScalableTextView description1 = rootView.findViewById(id);
      if (description1 == null) {
        break missingId;
      }

      // Looked up only if description1 was found; if both are absent, the error names
      // description1.
      id = R.id.purchased;
      RelativeLayout purchased = rootView.findViewById(id);
      if (purchased == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, this cast throws ClassCastException
      // after both lookups have succeeded.
      return new DialogPurchaseBinding((LinearLayout) rootView, description1, purchased);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
