/*
 * Wraps the dialog_tutorial layout so callers get its root RelativeLayout, the indicator_area
 * LinearLayout and the viewpager WrapViewPager as typed final fields. Callers either use an
 * inflate overload, which ends in bind, or pass an already inflated view to bind. Bind is the only
 * path that builds an instance.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.WrapViewPager;

public final class DialogTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicatorArea;

  @NonNull
  public final WrapViewPager viewpager;

  private DialogTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indicatorArea, @NonNull WrapViewPager viewpager) {
    this.rootView = rootView;
    this.indicatorArea = indicatorArea;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // new root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.indicator_area;
      LinearLayout indicatorArea = rootView.findViewById(R.id.indicator_area);
      if (indicatorArea == null) {
        break missingId;
      }

      id = R.id.viewpager;
      WrapViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout fails with a ClassCastException rather than the missing-view message.
      return new DialogTutorialBinding((RelativeLayout) rootView, indicatorArea, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
