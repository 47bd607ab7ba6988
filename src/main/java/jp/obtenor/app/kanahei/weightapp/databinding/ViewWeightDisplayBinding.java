/*
 * Wraps the view_weight_display layout, a RelativeLayout root holding an ImageView named box and
 * two text views, unit and value. inflate builds the layout and passes its root to bind, which
 * looks up box, unit and value in that order and returns a binding only when all three exist.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class ViewWeightDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView box;

  @NonNull
  public final CustomTextView unit;

  @NonNull
  public final CustomTextView value;

  private ViewWeightDisplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView box,
      @NonNull CustomTextView unit, @NonNull CustomTextView value) {
    this.rootView = rootView;
    this.box = box;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeightDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; a given parent only provides its
    // layout params, and the root is added to that parent on the next line when requested.
    View root = inflater.inflate(R.layout.view_weight_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightDisplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Example: a layout with box and unit but no value passes the first two lookups, breaks on the
    // third, and the message reports value.
    missingId: {
      id = R.id.box;
      ImageView box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.unit;
      CustomTextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      CustomTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ViewWeightDisplayBinding((RelativeLayout) rootView, box, unit, value);
    }
    // Uses the resource name of the missing id so the error is readable without looking up the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
