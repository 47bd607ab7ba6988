/*
 * Gives typed access to sixteen views of the dialog_select_stamp layout, whose root is a
 * LinearLayout. These include several RelativeLayout containers, each paired with an
 * AspectRatioImageView whose name ends in On, a WrapViewPager and an indicator LinearLayout.
 * inflate builds the tree and calls bind, which must find every view before the private
 * constructor fills the final fields. An instance keeps pointing at the views it was bound to.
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
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.WrapViewPager;

public final class DialogSelectStampBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout with another root
   * class throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView decision;

  @NonNull
  public final RelativeLayout fragmentSpace;

  @NonNull
  public final LinearLayout indicatorArea;

  @NonNull
  public final RelativeLayout love;

  @NonNull
  public final AspectRatioImageView loveOn;

  @NonNull
  public final RelativeLayout pisuke;

  @NonNull
  public final AspectRatioImageView pisukeOn;

  @NonNull
  public final RelativeLayout usagi;

  @NonNull
  public final AspectRatioImageView usagiOn;

  @NonNull
  public final RelativeLayout usagiPisuke;

  @NonNull
  public final AspectRatioImageView usagiPisukeOn;

  @NonNull
  public final WrapViewPager usagiPisukePager;

  @NonNull
  public final AspectRatioImageView view;

  @NonNull
  public final AspectRatioImageView view2;

  @NonNull
  public final AspectRatioImageView view4;

  @NonNull
  public final AspectRatioImageView view5;

  /**
   * Private, so every instance comes from bind after all sixteen lookups have passed their null
   * checks.
   */
  private DialogSelectStampBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView decision, @NonNull RelativeLayout fragmentSpace,
      @NonNull LinearLayout indicatorArea, @NonNull RelativeLayout love,
      @NonNull AspectRatioImageView loveOn, @NonNull RelativeLayout pisuke,
      @NonNull AspectRatioImageView pisukeOn, @NonNull RelativeLayout usagi,
      @NonNull AspectRatioImageView usagiOn, @NonNull RelativeLayout usagiPisuke,
      @NonNull AspectRatioImageView usagiPisukeOn, @NonNull WrapViewPager usagiPisukePager,
      @NonNull AspectRatioImageView view, @NonNull AspectRatioImageView view2,
      @NonNull AspectRatioImageView view4, @NonNull AspectRatioImageView view5) {
    this.rootView = rootView;
    this.decision = decision;
    this.fragmentSpace = fragmentSpace;
    this.indicatorArea = indicatorArea;
    this.love = love;
    this.loveOn = loveOn;
    this.pisuke = pisuke;
    this.pisukeOn = pisukeOn;
    this.usagi = usagi;
    this.usagiOn = usagiOn;
    this.usagiPisuke = usagiPisuke;
    this.usagiPisukeOn = usagiPisukeOn;
    this.usagiPisukePager = usagiPisukePager;
    this.view = view;
    this.view2 = view2;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent only when attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static DialogSelectStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first missing one, with id naming it.
   * Reaching the end of the labelled block always returns, so the code after it runs only on
   * failure. For example, if every view up to usagi_pisuke_on exists but usagi_pisuke_pager does
   * not, the exception names usagi_pisuke_pager and the four later lookups never run.
   */
  @NonNull
  public static DialogSelectStampBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.decision;
      AspectRatioImageView decision = rootView.findViewById(id);
      if (decision == null) {
        break missingId;
      }

      id = R.id.fragment_space;
      RelativeLayout fragmentSpace = rootView.findViewById(id);
      if (fragmentSpace == null) {
        break missingId;
      }

      id = R.id.indicator_area;
      LinearLayout indicatorArea = rootView.findViewById(id);
      if (indicatorArea == null) {
        break missingId;
      }

      id = R.id.love;
      RelativeLayout love = rootView.findViewById(id);
      if (love == null) {
        break missingId;
      }

      id = R.id.love_on;
      AspectRatioImageView loveOn = rootView.findViewById(id);
      if (loveOn == null) {
        break missingId;
      }

      id = R.id.pisuke;
      RelativeLayout pisuke = rootView.findViewById(id);
      if (pisuke == null) {
        break missingId;
      }

      id = R.id.pisuke_on;
      AspectRatioImageView pisukeOn = rootView.findViewById(id);
      if (pisukeOn == null) {
        break missingId;
      }

      id = R.id.usagi;
      RelativeLayout usagi = rootView.findViewById(id);
      if (usagi == null) {
        break missingId;
      }

      id = R.id.usagi_on;
      AspectRatioImageView usagiOn = rootView.findViewById(id);
      if (usagiOn == null) {
        break missingId;
      }

      id = R.id.usagi_pisuke;
      RelativeLayout usagiPisuke = rootView.findViewById(id);
      if (usagiPisuke == null) {
        break missingId;
      }

      id = R.id.usagi_pisuke_on;
      AspectRatioImageView usagiPisukeOn = rootView.findViewById(id);
      if (usagiPisukeOn == null) {
        break missingId;
      }

      // This lookup is cast to WrapViewPager, so a plain pager or another class under this ID
      // throws a ClassCastException instead of returning null.
      id = R.id.usagi_pisuke_pager;
      WrapViewPager usagiPisukePager = rootView.findViewById(id);
      if (usagiPisukePager == null) {
        break missingId;
      }

      id = R.id.view;
      AspectRatioImageView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      AspectRatioImageView view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      AspectRatioImageView view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      AspectRatioImageView view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The arguments must stay in constructor order; RelativeLayout and AspectRatioImageView
      // arguments alternate, and a swap between same-typed ones would compile but bind the wrong
      // views.
      return new DialogSelectStampBinding((LinearLayout) rootView, decision, fragmentSpace,
          indicatorArea, love, loveOn, pisuke, pisukeOn, usagi, usagiOn, usagiPisuke,
          usagiPisukeOn, usagiPisukePager, view, view2, view4, view5);
    }
    // The resource name, of the form package:id/entry, makes the failure message point at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
