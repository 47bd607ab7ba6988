/*
 * Binds the dialog_new_stamp layout: a FrameLayout root holding button, description, image and
 * title, found by ID. Callers get an instance from either inflate overload, which both end in
 * bind. bind resolves the four children in order and calls the private constructor only when none
 * is null, so each public field of a returned object is set.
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

public final class DialogNewStampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView button;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final CustomTextView title;

  private DialogNewStampBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView button,
      @NonNull CustomTextView description, @NonNull AspectRatioImageView image,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Declared with the FrameLayout return type, narrower than the View that ViewBinding requires,
    // so callers can use FrameLayout methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static DialogNewStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether root is added to parent; in both cases bind receives the
    // inflated view itself, never the parent.
    View root = inflater.inflate(R.layout.dialog_new_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewStampBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.button;
      AspectRatioImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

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

      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The argument order matches the constructor: root, then button, description, image and
      // title.
      return new DialogNewStampBinding((FrameLayout) rootView, button, description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID of the lookup that broke out, so the message names exactly one view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
