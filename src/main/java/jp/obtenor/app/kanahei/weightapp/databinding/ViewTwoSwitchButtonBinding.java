package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

/**
 * Fields come in two groups, left then right, each ordered container, off, on, text, the same
 * order bind looks them up and passes them to the constructor.
 */
public final class ViewTwoSwitchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final ImageView leftOff;

  @NonNull
  public final ImageView leftOn;

  @NonNull
  public final CustomTextView leftText;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final ImageView rightOff;

  @NonNull
  public final ImageView rightOn;

  @NonNull
  public final CustomTextView rightText;

  /**
   * Private so the only way to get an instance is through bind after all eight lookups succeed.
   */
  private ViewTwoSwitchButtonBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout left,
      @NonNull ImageView leftOff, @NonNull ImageView leftOn, @NonNull CustomTextView leftText,
      @NonNull RelativeLayout right, @NonNull ImageView rightOff, @NonNull ImageView rightOn,
      @NonNull CustomTextView rightText) {
    this.rootView = rootView;
    this.left = left;
    this.leftOff = leftOff;
    this.leftOn = leftOn;
    this.leftText = leftText;
    this.right = right;
    this.rightOff = rightOff;
    this.rightOn = rightOn;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent, when
    // given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_two_switch_button, parent, false);
    // A caller passing true must also pass a non-null parent, since the view is added to it by
    // hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoSwitchButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Lookups run left side first, then right. Example: if right_on is missing, the four left
    // lookups plus right and right_off succeed, id becomes R.id.right_on, the lookup returns null,
    // and the message names right_on; right_text is never searched.
    missingId: {
      id = R.id.left;
      RelativeLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_off;
      ImageView leftOff = rootView.findViewById(id);
      if (leftOff == null) {
        break missingId;
      }

      id = R.id.left_on;
      ImageView leftOn = rootView.findViewById(id);
      if (leftOn == null) {
        break missingId;
      }

      id = R.id.left_text;
      CustomTextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_off;
      ImageView rightOff = rootView.findViewById(id);
      if (rightOff == null) {
        break missingId;
      }

      id = R.id.right_on;
      ImageView rightOn = rootView.findViewById(id);
      if (rightOn == null) {
        break missingId;
      }

      id = R.id.right_text;
      CustomTextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException
      // after all eight children were found.
      return new ViewTwoSwitchButtonBinding((LinearLayout) rootView, left, leftOff, leftOn,
          leftText, right, rightOff, rightOn, rightText);
    }
    // Resource name of the first id that failed, so the message points at a view name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
