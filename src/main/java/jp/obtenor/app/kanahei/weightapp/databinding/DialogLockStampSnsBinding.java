/*
 * Binds the dialog_lock_stamp_sns layout, a FrameLayout root with seven identified children: two
 * CustomTextViews and five AspectRatioImageViews. inflate produces the tree and passes it to bind.
 * bind looks up every child in a fixed order, stops at the first that returns null, and only then
 * builds the instance through the private constructor. Because the five image fields share one
 * type, the order of the constructor's parameters matters more here than the types do.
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

public final class DialogLockStampSnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final AspectRatioImageView facebook;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final AspectRatioImageView instagram;

  @NonNull
  public final AspectRatioImageView line;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final AspectRatioImageView twitter;

  private DialogLockStampSnsBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView description, @NonNull AspectRatioImageView facebook,
      @NonNull AspectRatioImageView image, @NonNull AspectRatioImageView instagram,
      @NonNull AspectRatioImageView line, @NonNull CustomTextView title,
      @NonNull AspectRatioImageView twitter) {
    this.rootView = rootView;
    this.description = description;
    this.facebook = facebook;
    this.image = image;
    this.instagram = instagram;
    this.line = line;
    this.title = title;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockStampSnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockStampSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching, if requested, happens in the next step so
    // that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_lock_stamp_sns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockStampSnsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      CustomTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.facebook;
      AspectRatioImageView facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.instagram;
      AspectRatioImageView instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.line;
      AspectRatioImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // twitter is looked up last, so an error naming it means the six earlier lookups all
      // succeeded.
      id = R.id.twitter;
      AspectRatioImageView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. facebook, image, instagram, line
      // and twitter all have the same type, so swapping two of them would compile and bind the
      // wrong view to a field.
      return new DialogLockStampSnsBinding((FrameLayout) rootView, description, facebook, image,
          instagram, line, title, twitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built only on this failure path, so a successful bind does no resource-name
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
