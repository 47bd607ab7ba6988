/*
 * Binds the view_kanahei_app layout: a LinearLayout root holding an icon ImageView, an image
 * AspectRatioImageView and a text TextView. bind resolves icon, image and text by ID and throws a
 * NullPointerException naming the first one absent. root is not looked up; it is the root view
 * cast to LinearLayout, so the root field and getRoot() return one object.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

public final class ViewKanaheiAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AspectRatioImageView image;

  /**
   * Set by bind from rootView itself, never from a findViewById call.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  private ViewKanaheiAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull AspectRatioImageView image, @NonNull LinearLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKanaheiAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKanaheiAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_kanahei_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKanaheiAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This cast sits between the image and text lookups, so a root that is not a LinearLayout
      // throws ClassCastException before text is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewKanaheiAppBinding((LinearLayout) rootView, icon, image, root, text);
    }
    // Reached only by a break; id then holds the icon, image or text ID, whichever lookup came
    // back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
