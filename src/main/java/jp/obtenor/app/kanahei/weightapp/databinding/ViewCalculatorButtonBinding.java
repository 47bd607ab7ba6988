/*
 * Binds the view_calculator_button layout, a RelativeLayout root with two ImageViews, background
 * and number. inflate builds the tree and passes its root to bind. bind resolves background and
 * then number, and throws a NullPointerException naming whichever is first absent.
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

public final class ViewCalculatorButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView number;

  private ViewCalculatorButtonBinding(@NonNull RelativeLayout rootView,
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
  public static ViewCalculatorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalculatorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned View is the button root even when parent is given; bind
    // must receive that root.
    View root = inflater.inflate(R.layout.view_calculator_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalculatorButtonBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; if number is missing, the break leaves it at R.id.number and
    // the message ends in id/number.
    int id;
    missingId: {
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

      // rootView is cast only after both lookups succeed; a non-RelativeLayout root then throws
      // ClassCastException.
      return new ViewCalculatorButtonBinding((RelativeLayout) rootView, background, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
