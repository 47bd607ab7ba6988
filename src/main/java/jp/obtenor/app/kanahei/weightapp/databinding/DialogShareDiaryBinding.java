/*
 * Gives typed access to six views of the dialog_share_diary layout, whose root is a FrameLayout:
 * five AspectRatioImageView views and one CustomTextView. inflate builds the tree and passes it to
 * bind, which checks each view in order before the private constructor fills the final fields.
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

public final class DialogShareDiaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so any other root class throws
   * a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView facebook;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final AspectRatioImageView instagram;

  @NonNull
  public final AspectRatioImageView line;

  @NonNull
  public final AspectRatioImageView twitter;

  @NonNull
  public final CustomTextView view3;

  private DialogShareDiaryBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView facebook, @NonNull AspectRatioImageView image,
      @NonNull AspectRatioImageView instagram, @NonNull AspectRatioImageView line,
      @NonNull AspectRatioImageView twitter, @NonNull CustomTextView view3) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.image = image;
    this.instagram = instagram;
    this.line = line;
    this.twitter = twitter;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent, but attaching happens only through addView when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static DialogShareDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the block with id set to that view's ID. For example, if facebook
   * and image exist but instagram does not, the message names instagram and the later lookups are
   * skipped.
   */
  @NonNull
  public static DialogShareDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.twitter;
      AspectRatioImageView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.view3;
      CustomTextView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Five arguments share the AspectRatioImageView type, so their order against the constructor
      // can only be checked by hand.
      return new DialogShareDiaryBinding((FrameLayout) rootView, facebook, image, instagram, line,
          twitter, view3);
    }
    // The ID is turned into its resource name so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
