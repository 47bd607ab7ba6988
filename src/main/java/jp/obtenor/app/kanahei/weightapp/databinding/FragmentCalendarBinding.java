/*
 * Binds the fragment_calendar layout, exposing its LinearLayout root and the ListView with id
 * calendar; the inflate overloads inflate the layout and pass it to bind, which builds the
 * instance.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView calendar;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull ListView calendar) {
    this.rootView = rootView;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // The id of a missing view is named in the exception.
    int id;
    missingId: {
      // Only one view is looked up, so id is set just on the failing branch; the later read
      // compiles because the break is reached only after that assignment.
      ListView calendar = rootView.findViewById(R.id.calendar);
      if (calendar == null) {
        id = R.id.calendar;
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentCalendarBinding((LinearLayout) rootView, calendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
