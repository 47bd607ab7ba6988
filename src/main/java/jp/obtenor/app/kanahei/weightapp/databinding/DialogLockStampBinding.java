/*
 * Binds the dialog_lock_stamp layout: a FrameLayout root with two CustomTextViews and one
 * AspectRatioImageView, found by ID. The path runs from inflate through bind to the private
 * constructor. bind finds description, image and title in that order and builds the instance only
 * once all three are non-null. If any is absent, it throws with the name of the first absent ID.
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

public final class DialogLockStampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final CustomTextView title;

  /**
   * The two CustomTextView parameters share a type, so swapping description and title at the call
   * site would still compile; bind passes them in declaration order.
   */
  private DialogLockStampBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView description, @NonNull AspectRatioImageView image,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lock_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockStampBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      CustomTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Example: if description and image are found but the layout has no title, the block breaks
      // with id equal to R.id.title, and the exception message names that entry.
      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after the last lookup, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new DialogLockStampBinding((FrameLayout) rootView, description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
