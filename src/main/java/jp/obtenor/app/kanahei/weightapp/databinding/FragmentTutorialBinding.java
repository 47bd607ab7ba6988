/*
 * Binds the fragment_tutorial layout: a RelativeLayout root holding a RelativeLayout named button,
 * an ImageView image and two CustomTextViews, description and title. Inflation goes through the
 * inflate overloads into bind. Bind finds the four children in order and either builds the
 * instance or throws, naming the first missing id.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout rather than a button widget.
   */
  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTextView title;

  private FragmentTutorialBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout button,
      @NonNull CustomTextView description, @NonNull ImageView image, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added to parent by hand below,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // id is updated before every lookup so that the break leaves it on the view that was not
    // found, for example image when button and description exist but image does not.
    missingId: {
      id = R.id.button;
      RelativeLayout button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found.
      return new FragmentTutorialBinding((RelativeLayout) rootView, button, description, image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
