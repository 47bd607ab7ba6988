/*
 * Gives typed access to the five views of the dialog_stamp layout, whose root is a FrameLayout:
 * two AspectRatioImageView views and three CustomTextView views. inflate builds the tree and
 * passes it to bind, which checks each view and then fills the final fields through the private
 * constructor.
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

public final class DialogStampBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so any other root class throws
   * a ClassCastException.
   */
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

  private DialogStampBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView button,
      @NonNull CustomTextView buttonText, @NonNull CustomTextView description,
      @NonNull AspectRatioImageView image, @NonNull CustomTextView title) {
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
  public static DialogStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout parameters without attaching; the root is added only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block exits at the first null lookup, leaving id on that view. For example, if
   * button and button_text exist but description does not, the exception names description and
   * image and title are not looked up.
   */
  @NonNull
  public static DialogStampBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      AspectRatioImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      CustomTextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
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

      // buttonText, description and title are all CustomTextView, so swapping them here would
      // compile yet bind the wrong text views.
      return new DialogStampBinding((FrameLayout) rootView, button, buttonText, description, image,
          title);
    }
    // The ID becomes its resource name so the message names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
