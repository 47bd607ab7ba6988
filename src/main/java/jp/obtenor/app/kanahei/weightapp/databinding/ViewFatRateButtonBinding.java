/*
 * Binds the view_fat_rate_button layout, a RelativeLayout root with background and number
 * ImageViews. Its fields, lookup order and errors match ViewCalculatorButtonBinding; only the
 * inflated layout resource differs.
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

public final class ViewFatRateButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView number;

  private ViewFatRateButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView number) {
    this.rootView = rootView;
    this.background = background;
    this.number = number;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFatRateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false keeps the three-argument overload from dereferencing parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFatRateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind gets the button root; a given parent only shapes layout params
    // until addView runs.
    View root = inflater.inflate(R.layout.view_fat_rate_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFatRateButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background is checked first, so a root lacking both views reports background.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.number;
      ImageView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // The cast comes after both lookups; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewFatRateButtonBinding((RelativeLayout) rootView, background, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
