/*
 * Gives typed access to the fifteen views of the activity_share_wp layout: four
 * AspectRatioImageView images with their FrameLayout areas, two more images, and five
 * CustomTextView fields. The inflate overloads build the layout and send its root to bind, and
 * bind also accepts a view inflated elsewhere. bind looks up each ID in a fixed order, stops at
 * the first absent one and throws a NullPointerException naming it. Only when all are found does
 * it construct the read-only holder.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class ActivityShareWpBinding implements ViewBinding {
  /**
   * Root view of the layout, private and returned through getRoot; it must be a LinearLayout for
   * bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView download1;

  /**
   * Each image and its FrameLayout area are looked up under separate IDs, so the layout must
   * define both; lacking either fails bind.
   */
  @NonNull
  public final FrameLayout download1Area;

  @NonNull
  public final AspectRatioImageView download2;

  @NonNull
  public final FrameLayout download2Area;

  @NonNull
  public final AspectRatioImageView image1;

  @NonNull
  public final AspectRatioImageView image2;

  @NonNull
  public final AspectRatioImageView share1;

  @NonNull
  public final FrameLayout share1Area;

  @NonNull
  public final AspectRatioImageView share2;

  @NonNull
  public final FrameLayout share2Area;

  /**
   * These fields keep the layout's own IDs as their names, so a renamed ID in the layout means a
   * renamed field here.
   */
  @NonNull
  public final CustomTextView view23;

  @NonNull
  public final CustomTextView view25;

  @NonNull
  public final CustomTextView view26;

  @NonNull
  public final CustomTextView view3;

  @NonNull
  public final CustomTextView view6;

  /**
   * Called only by bind with fifteen views already checked for null; the argument order here must
   * match bind's call exactly.
   */
  private ActivityShareWpBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView download1, @NonNull FrameLayout download1Area,
      @NonNull AspectRatioImageView download2, @NonNull FrameLayout download2Area,
      @NonNull AspectRatioImageView image1, @NonNull AspectRatioImageView image2,
      @NonNull AspectRatioImageView share1, @NonNull FrameLayout share1Area,
      @NonNull AspectRatioImageView share2, @NonNull FrameLayout share2Area,
      @NonNull CustomTextView view23, @NonNull CustomTextView view25, @NonNull CustomTextView view26,
      @NonNull CustomTextView view3, @NonNull CustomTextView view6) {
    this.rootView = rootView;
    this.download1 = download1;
    this.download1Area = download1Area;
    this.download2 = download2;
    this.download2Area = download2Area;
    this.image1 = image1;
    this.image2 = image2;
    this.share1 = share1;
    this.share1Area = share1Area;
    this.share2 = share2;
    this.share2Area = share2Area;
    this.view23 = view23;
    this.view25 = view25;
    this.view26 = view26;
    this.view3 = view3;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareWpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareWpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.activity_share_wp, parent, false);
    // Attaching by hand needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and supplied views share one validation path, so a layout missing any ID fails in
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityShareWpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // Every check breaks out of this block to the throw; the return at its end is the only way to
    // skip it.
    missingId: {
      id = R.id.download1;
      AspectRatioImageView download1 = rootView.findViewById(id);
      if (download1 == null) {
        break missingId;
      }

      id = R.id.download1_area;
      FrameLayout download1Area = rootView.findViewById(id);
      if (download1Area == null) {
        break missingId;
      }

      id = R.id.download2;
      AspectRatioImageView download2 = rootView.findViewById(id);
      if (download2 == null) {
        break missingId;
      }

      id = R.id.download2_area;
      FrameLayout download2Area = rootView.findViewById(id);
      if (download2Area == null) {
        break missingId;
      }

      id = R.id.image1;
      AspectRatioImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AspectRatioImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.share1;
      AspectRatioImageView share1 = rootView.findViewById(id);
      if (share1 == null) {
        break missingId;
      }

      id = R.id.share1_area;
      FrameLayout share1Area = rootView.findViewById(id);
      if (share1Area == null) {
        break missingId;
      }

      id = R.id.share2;
      AspectRatioImageView share2 = rootView.findViewById(id);
      if (share2 == null) {
        break missingId;
      }

      id = R.id.share2_area;
      FrameLayout share2Area = rootView.findViewById(id);
      if (share2Area == null) {
        break missingId;
      }

      // The result is cast to CustomTextView on assignment, so a different view class with this ID
      // throws ClassCastException before the null check.
      id = R.id.view23;
      CustomTextView view23 = rootView.findViewById(id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view25;
      CustomTextView view25 = rootView.findViewById(id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      CustomTextView view26 = rootView.findViewById(id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view3;
      CustomTextView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view6;
      CustomTextView view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; if the layout's top view has another type, this throws
      // even when all fifteen children exist.
      return new ActivityShareWpBinding((LinearLayout) rootView, download1, download1Area,
          download2, download2Area, image1, image2, share1, share1Area, share2, share2Area, view23,
          view25, view26, view3, view6);
    }
    // With several views missing, only the first in lookup order is reported, because id is left
    // at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
