/*
 * Connects the diary detail layout to typed views: an ad area, left and right arrow images, a
 * ViewPager and an edit image. inflate builds the tree from R.layout.activity_diary_detail and
 * hands its root to bind. bind looks each view up by ID in field order. It either returns a
 * binding with all of them set or throws at the first one missing. Callers show getRoot and work
 * through the public fields.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import jp.obtenor.app.kanahei.weightapp.R;

public final class ActivityDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ViewPager detailDiary;

  @NonNull
  public final ImageView editDiary;

  private ActivityDiaryDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adSpace,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull ViewPager detailDiary, @NonNull ImageView editDiary) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.detailDiary = detailDiary;
    this.editDiary = editDiary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is this layout's root and not the
    // parent. Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups stop at the first gap. With ad_space and arrow_left present but arrow_right absent,
    // id is R.id.arrow_right at the break, and detail_diary and edit_diary are never checked.
    missingId: {
      id = R.id.ad_space;
      LinearLayout adSpace = rootView.findViewById(id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.arrow_left;
      ImageView arrowLeft = rootView.findViewById(id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.detail_diary;
      ViewPager detailDiary = rootView.findViewById(id);
      if (detailDiary == null) {
        break missingId;
      }

      id = R.id.edit_diary;
      ImageView editDiary = rootView.findViewById(id);
      if (editDiary == null) {
        break missingId;
      }

      // A lookup above throws ClassCastException if a view's class in the layout differs from the
      // field type.
      return new ActivityDiaryDetailBinding((LinearLayout) rootView, adSpace, arrowLeft, arrowRight,
          detailDiary, editDiary);
    }
    // getResourceName turns the recorded ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
