/*
 * Wraps the activity_tutorial layout, whose root is itself the only view this binding exposes:
 * bind checks the root for null and stores that same LinearLayout both as the root and as
 * nextButton, with no id lookup.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nextButton;

  private ActivityTutorialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException for a null root, since no findViewById
    // call here would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place; this cast throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout nextButton = (LinearLayout) rootView;

    return new ActivityTutorialBinding((LinearLayout) rootView, nextButton);
  }
}
