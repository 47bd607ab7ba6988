/*
 * Binds the view_calendar layout, a LinearLayout root with a calendarMonth CustomTextView and a
 * days FrameLayout. A binding comes from inflate or from passing an existing tree to bind. bind
 * checks calendar_month before days and throws for the first ID it cannot find.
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
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView calendarMonth;

  @NonNull
  public final FrameLayout days;

  private ViewCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView calendarMonth, @NonNull FrameLayout days) {
    this.rootView = rootView;
    this.calendarMonth = calendarMonth;
    this.days = days;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false: the tree is created detached, and the overload below never
    // dereferences parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      // Attaching after inflating keeps bind's input the calendar root; a null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_month;
      CustomTextView calendarMonth = rootView.findViewById(id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.days;
      // findViewById searches rootView and all its descendants, so days may sit at any depth; a
      // view with this ID that is not a FrameLayout throws ClassCastException.
      FrameLayout days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      return new ViewCalendarBinding((LinearLayout) rootView, calendarMonth, days);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
