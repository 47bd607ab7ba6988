/*
 * Binds the view_calendar_day layout, a LinearLayout root with a date CustomTextView, heart, moon
 * and potty ImageViews and a stamp AspectRatioImageView. bind resolves these five views in that
 * order and stops at the first one missing, reporting its resource name in a NullPointerException.
 * Otherwise it passes them, with the cast root, to the private constructor.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class ViewCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final ImageView heart;

  /**
   * Typed ImageView for this layout; TutorialEditDiaryBinding binds the same R.id.moon as a
   * RelativeLayout, so the type depends on which layout was inflated.
   */
  @NonNull
  public final ImageView moon;

  @NonNull
  public final ImageView potty;

  @NonNull
  public final AspectRatioImageView stamp;

  private ViewCalendarDayBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView date,
      @NonNull ImageView heart, @NonNull ImageView moon, @NonNull ImageView potty,
      @NonNull AspectRatioImageView stamp) {
    this.rootView = rootView;
    this.date = date;
    this.heart = heart;
    this.moon = moon;
    this.potty = potty;
    this.stamp = stamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attach is false, so the day cell root is returned, and
    // addView below attaches it on request.
    View root = inflater.inflate(R.layout.view_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      CustomTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.moon;
      // The view type comes from the local variable; a view with this ID that is not an ImageView
      // throws ClassCastException instead of giving null.
      ImageView moon = rootView.findViewById(id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.potty;
      ImageView potty = rootView.findViewById(id);
      if (potty == null) {
        break missingId;
      }

      id = R.id.stamp;
      AspectRatioImageView stamp = rootView.findViewById(id);
      if (stamp == null) {
        break missingId;
      }

      return new ViewCalendarDayBinding((LinearLayout) rootView, date, heart, moon, potty, stamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
