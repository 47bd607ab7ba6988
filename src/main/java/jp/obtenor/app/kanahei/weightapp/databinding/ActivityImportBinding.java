/*
 * Gives typed access to the import layout's views: two AspectRatioImageView items, cancel and
 * decide, and four CustomTextView items under a FrameLayout root. inflate builds the tree from the
 * layout and delegates to bind. bind resolves the six views in a fixed order and stops at the
 * first absent one with an exception naming its resource. getRoot returns the FrameLayout so the
 * whole layout can be shown or attached elsewhere.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class ActivityImportBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which matches the cast in bind; the other bindings use LinearLayout
   * roots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView cancel;

  @NonNull
  public final AspectRatioImageView decide;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView view53;

  @NonNull
  public final CustomTextView view54;

  @NonNull
  public final CustomTextView view9;

  private ActivityImportBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView cancel,
      @NonNull AspectRatioImageView decide, @NonNull CustomTextView title,
      @NonNull CustomTextView view53, @NonNull CustomTextView view54,
      @NonNull CustomTextView view9) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.decide = decide;
    this.title = title;
    this.view53 = view53;
    this.view54 = view54;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the layout's own root rather than
   * parent; that root is what bind casts to FrameLayout.
   */
  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order matters only for the message: if both view53 and view9 are absent, the error
    // names view53 because it is checked first.
    missingId: {
      id = R.id.cancel;
      AspectRatioImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.decide;
      AspectRatioImageView decide = rootView.findViewById(id);
      if (decide == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view53;
      CustomTextView view53 = rootView.findViewById(id);
      if (view53 == null) {
        break missingId;
      }

      id = R.id.view54;
      CustomTextView view54 = rootView.findViewById(id);
      if (view54 == null) {
        break missingId;
      }

      id = R.id.view9;
      CustomTextView view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a FrameLayout; any other root raises
      // ClassCastException here, even when all six IDs are present.
      return new ActivityImportBinding((FrameLayout) rootView, cancel, decide, title, view53, view54,
          view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
