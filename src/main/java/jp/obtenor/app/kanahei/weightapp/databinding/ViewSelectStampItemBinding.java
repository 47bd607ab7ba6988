/*
 * Wraps the view_select_stamp_item layout, whose RelativeLayout root holds two
 * AspectRatioImageView children, stamp and unknown. inflate builds the layout and passes its root
 * to bind, which finds both children and builds the object only if neither is missing.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

public final class ViewSelectStampItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final AspectRatioImageView unknown;

  private ViewSelectStampItemBinding(@NonNull RelativeLayout rootView, @NonNull AspectRatioImageView stamp,
      @NonNull AspectRatioImageView unknown) {
    this.rootView = rootView;
    this.stamp = stamp;
    this.unknown = unknown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectStampItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectStampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item root; the optional parent only
    // shapes its layout params, and adding it to the parent happens on the next line.
    View root = inflater.inflate(R.layout.view_select_stamp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectStampItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // If stamp is absent the block exits before unknown is looked up, so the message always names
    // the first missing id in lookup order.
    missingId: {
      id = R.id.stamp;
      AspectRatioImageView stamp = rootView.findViewById(id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.unknown;
      AspectRatioImageView unknown = rootView.findViewById(id);
      if (unknown == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new ViewSelectStampItemBinding((RelativeLayout) rootView, stamp, unknown);
    }
    // Resource name rather than raw id, so the error message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
