/*
 * Connects the album screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_album and passes its root to bind. bind finds the ad area, the indicator area
 * and the WrapViewPager by ID and keeps them in final fields beside the root. bind either returns
 * a binding with every field set or throws, so callers never hold a partial one.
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
import jp.obtenor.app.kanahei.weightapp.view.WrapViewPager;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final LinearLayout indicatorArea;

  @NonNull
  public final WrapViewPager stampPager;

  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adSpace,
      @NonNull LinearLayout indicatorArea, @NonNull WrapViewPager stampPager) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.indicatorArea = indicatorArea;
    this.stampPager = stampPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block. With ad_space found but indicator_area
    // absent, id still holds R.id.indicator_area, so that name is reported and stamp_pager is
    // never checked.
    missingId: {
      id = R.id.ad_space;
      LinearLayout adSpace = rootView.findViewById(id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.indicator_area;
      LinearLayout indicatorArea = rootView.findViewById(id);
      if (indicatorArea == null) {
        break missingId;
      }

      id = R.id.stamp_pager;
      WrapViewPager stampPager = rootView.findViewById(id);
      if (stampPager == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((LinearLayout) rootView, adSpace, indicatorArea,
          stampPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
