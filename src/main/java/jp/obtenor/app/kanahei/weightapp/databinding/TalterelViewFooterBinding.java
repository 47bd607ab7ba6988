/*
 * Wraps the talterel_view_footer layout, whose root LinearLayout holds a progress bar and a text
 * view. inflate builds the views and passes the root to bind. bind treats the root itself as the
 * footer container and looks up only the two children by id.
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
 * Holds the views of the talterel_view_footer layout. Every field is non-null once built, because
 * bind throws rather than construct an instance with a view missing.
 */
public final class TalterelViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout talterelListViewFooter;

  @NonNull
  public final ProgressBar talterelListViewFooterProgressbar;

  @NonNull
  public final TextView talterelListViewFooterTextView;

  private TalterelViewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout talterelListViewFooter,
      @NonNull ProgressBar talterelListViewFooterProgressbar,
      @NonNull TextView talterelListViewFooterTextView) {
    this.rootView = rootView;
    this.talterelListViewFooter = talterelListViewFooter;
    this.talterelListViewFooterProgressbar = talterelListViewFooterProgressbar;
    this.talterelListViewFooterTextView = talterelListViewFooterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalterelViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalterelViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching happens only through addView when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.talterel_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalterelViewFooterBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a LinearLayout therefore throws
    // ClassCastException even if both children exist, and the root's own id is never checked.
    LinearLayout talterelListViewFooter = (LinearLayout) rootView;

    // Tracks the current lookup's id so the message after the block names the missing child. The
    // progress bar is checked first, then the text view.
    int id;
    missingId: {
      id = R.id.talterel_list_view_footer_progressbar;
      ProgressBar talterelListViewFooterProgressbar = rootView.findViewById(id);
      if (talterelListViewFooterProgressbar == null) {
        break missingId;
      }

      // This id is written in mixed case and is matched exactly, so the layout must declare it
      // with the same spelling.
      id = R.id.talterel_list_view_FooterTextView;
      TextView talterelListViewFooterTextView = rootView.findViewById(id);
      if (talterelListViewFooterTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two arguments are the same view.
      return new TalterelViewFooterBinding((LinearLayout) rootView, talterelListViewFooter,
          talterelListViewFooterProgressbar, talterelListViewFooterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
