/*
 * Binds the activity_splash layout, whose root is a RelativeLayout, and its single required
 * AspectRatioImageView, view29. inflate passes the root to bind, and if view29 is absent bind
 * throws a NullPointerException naming its ID.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The RelativeLayout root that getRoot returns; bind casts to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRatioImageView view29;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioImageView view29) {
    this.rootView = rootView;
    this.view29 = view29;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // view29 is the only lookup, so the error path below can report only that ID.
    missingId: {
      id = R.id.view29;
      AspectRatioImageView view29 = rootView.findViewById(id);
      if (view29 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even when view29
      // is present.
      return new ActivitySplashBinding((RelativeLayout) rootView, view29);
    }
    // Resolves the ID to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
