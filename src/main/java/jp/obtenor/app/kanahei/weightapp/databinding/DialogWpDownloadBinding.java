/*
 * Gives typed access to the dialog_wp_download layout: a FrameLayout root holding two
 * AspectRatioImageViews (button, image) and three CustomTextViews (buttonText, description,
 * title). Either inflate overload inflates the layout, optionally adds it to a parent, and returns
 * bind's result. Bind can also be given a view inflated elsewhere. The five child fields are
 * public and final, set once by the private constructor.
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

public final class DialogWpDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView button;

  @NonNull
  public final CustomTextView buttonText;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final CustomTextView title;

  private DialogWpDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView button, @NonNull CustomTextView buttonText,
      @NonNull CustomTextView description, @NonNull AspectRatioImageView image,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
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
  public static DialogWpDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWpDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, if given, only shapes its layout
    // parameters, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_wp_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWpDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw; id then
    // holds the first lookup that returned null, checked in the order button, button_text,
    // description, image, title.
    missingId: {
      id = R.id.button;
      AspectRatioImageView button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      CustomTextView buttonText = rootView.findViewById(R.id.button_text);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only once all five views are found.
      return new DialogWpDownloadBinding((FrameLayout) rootView, button, buttonText, description,
          image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
