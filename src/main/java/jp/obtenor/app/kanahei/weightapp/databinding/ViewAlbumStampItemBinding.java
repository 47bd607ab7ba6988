/*
 * Inflates or wraps the view_album_stamp_item layout, whose root is a RelativeLayout, and exposes
 * four required children: one ImageView, one FrameLayout and two AspectRatioImageViews. inflate
 * hands the new tree to bind. bind checks new_mark, shadow, stamp and unknown in that order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

public final class ViewAlbumStampItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newMark;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final AspectRatioImageView unknown;

  private ViewAlbumStampItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newMark,
      @NonNull FrameLayout shadow, @NonNull AspectRatioImageView stamp,
      @NonNull AspectRatioImageView unknown) {
    this.rootView = rootView;
    this.newMark = newMark;
    this.shadow = shadow;
    this.stamp = stamp;
    this.unknown = unknown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlbumStampItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlbumStampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so this returns the item root, which is what bind needs; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.view_album_stamp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlbumStampItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so with both stamp and unknown absent the message names stamp.
    missingId: {
      id = R.id.new_mark;
      ImageView newMark = rootView.findViewById(id);
      if (newMark == null) {
        break missingId;
      }

      id = R.id.shadow;
      FrameLayout shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.stamp;
      AspectRatioImageView stamp = rootView.findViewById(id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.unknown;
      AspectRatioImageView unknown = rootView.findViewById(id);
      if (unknown == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a RelativeLayout; it is
      // reached only after all four children were found.
      return new ViewAlbumStampItemBinding((RelativeLayout) rootView, newMark, shadow, stamp,
          unknown);
    }
    // id holds the failing lookup's ID here, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
