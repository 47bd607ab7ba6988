/*
 * Binds the dialog_pending_purchase layout, whose FrameLayout root holds buy_addon,
 * buy_addon_label, inner and title. The same root is also exposed as the outer field. inflate
 * builds the tree, and bind checks the four child IDs in order before calling the private
 * constructor. Because outer is the root itself, it is never looked up and cannot cause the
 * missing-ID error.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class DialogPendingPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView buyAddon;

  @NonNull
  public final CustomTextView buyAddonLabel;

  @NonNull
  public final LinearLayout inner;

  /**
   * Refers to the same object as rootView and getRoot(), not to a child of it.
   */
  @NonNull
  public final FrameLayout outer;

  @NonNull
  public final CustomTextView title;

  private DialogPendingPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView buyAddon, @NonNull CustomTextView buyAddonLabel,
      @NonNull LinearLayout inner, @NonNull FrameLayout outer, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.buyAddon = buyAddon;
    this.buyAddonLabel = buyAddonLabel;
    this.inner = inner;
    this.outer = outer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendingPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pending_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.buy_addon;
      AspectRatioImageView buyAddon = rootView.findViewById(id);
      if (buyAddon == null) {
        break missingId;
      }

      id = R.id.buy_addon_label;
      CustomTextView buyAddonLabel = rootView.findViewById(id);
      if (buyAddonLabel == null) {
        break missingId;
      }

      id = R.id.inner;
      LinearLayout inner = rootView.findViewById(id);
      if (inner == null) {
        break missingId;
      }

      // Not found by ID: the root view is reused as outer. This step does not change id and cannot
      // take the missing-view path, but a root that is not a FrameLayout throws ClassCastException
      // here, before title is looked up.
      FrameLayout outer = (FrameLayout) rootView;

      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, which is the same instance as
      // outer.
      return new DialogPendingPurchaseBinding((FrameLayout) rootView, buyAddon, buyAddonLabel,
          inner, outer, title);
    }
    // Only buy_addon, buy_addon_label, inner or title can appear in this message, since outer
    // never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
