/*
 * Maps the talterel_view_header layout to typed fields: its root LinearLayout, a progress bar and
 * a text view. The inflate overloads produce the view tree and delegate to bind. bind reuses the
 * root as the header container and finds the two children in a fixed order before constructing the
 * wrapper.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;

/**
 * Holds the views of the talterel_view_header layout. No instance exists unless both child views
 * were found under the root.
 */
public final class TalterelViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout talterelListViewHeader;

  @NonNull
  public final ProgressBar talterelListViewHeaderProgressbar;

  @NonNull
  public final TextView talterelListViewHeaderTextView;

  private TalterelViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout talterelListViewHeader,
      @NonNull ProgressBar talterelListViewHeaderProgressbar,
      @NonNull TextView talterelListViewHeaderTextView) {
    this.rootView = rootView;
    this.talterelListViewHeader = talterelListViewHeader;
    this.talterelListViewHeaderProgressbar = talterelListViewHeaderProgressbar;
    this.talterelListViewHeaderTextView = talterelListViewHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalterelViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalterelViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is attached only by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.talterel_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalterelViewHeaderBinding bind(@NonNull View rootView) {
    // The cast comes before the child lookups. A non-LinearLayout root fails with
    // ClassCastException before any missing-view check can run.
    LinearLayout talterelListViewHeader = (LinearLayout) rootView;

    // Updated before each findViewById call so that, after a break, the thrown message carries the
    // id of the child that was null.
    int id;
    missingId: {
      id = R.id.talterel_list_view_header_progressbar;
      ProgressBar talterelListViewHeaderProgressbar = rootView.findViewById(id);
      if (talterelListViewHeaderProgressbar == null) {
        break missingId;
      }

      // Mixed-case id, spelled exactly as here. The layout must use the same name for this lookup
      // to succeed.
      id = R.id.talterel_list_view_HeaderTextView;
      TextView talterelListViewHeaderTextView = rootView.findViewById(id);
      if (talterelListViewHeaderTextView == null) {
        break missingId;
      }

      return new TalterelViewHeaderBinding((LinearLayout) rootView, talterelListViewHeader,
          talterelListViewHeaderProgressbar, talterelListViewHeaderTextView);
    }
    // Turns the failed id into its full resource name for the exception text, for example the
    // progress bar id when neither child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
