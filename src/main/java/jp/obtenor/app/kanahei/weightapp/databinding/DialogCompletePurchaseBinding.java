/*
 * Binds the dialog_complete_purchase layout to typed fields for its image and title. inflate
 * creates the views from the layout and passes the root to bind. bind looks up both children by id
 * and returns the wrapper, or throws NullPointerException naming the first missing id.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class DialogCompletePurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTextView title;

  private DialogCompletePurchaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompletePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompletePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when a parent is given. attachToParent only decides
    // the addView call below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_complete_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompletePurchaseBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block can report which id failed. For
    // example, if image is found but title is not, the message names the title id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes both lookups and then fails here with
      // ClassCastException.
      return new DialogCompletePurchaseBinding((FrameLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
