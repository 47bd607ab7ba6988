/*
 * Holds typed references to the views of the tutorial_detai_diary2 layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required ID in a fixed order and either returns a fully populated instance or throws, naming the
 * first missing ID. Callers read the public final fields directly and use getRoot() for the outer
 * view; no field changes after construction.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class TutorialDetaiDiary2Binding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; the same object is also exposed through the
   * public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adSpace;

  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final CustomTextView calendar;

  @NonNull
  public final FrameLayout center;

  @NonNull
  public final CustomTextView coachMain;

  @NonNull
  public final RelativeLayout coachSubDown;

  @NonNull
  public final AspectRatioImageView dlOn;

  @NonNull
  public final CustomTextView fatPercent;

  @NonNull
  public final CustomTextView fatPercentUnit;

  @NonNull
  public final ImageView moon;

  @NonNull
  public final LinearLayout personalInfomation;

  @NonNull
  public final RelativeLayout rightButton;

  /**
   * Same LinearLayout as rootView, obtained by casting the bound view rather than by an ID lookup,
   * so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final CustomTextView week;

  @NonNull
  public final CustomTextView weight;

  @NonNull
  public final CustomTextView weightUnit;

  /**
   * Private, so instances come only from bind, which has confirmed every argument is non-null
   * before calling it.
   */
  private TutorialDetaiDiary2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adSpace,
      @NonNull RelativeLayout buttons, @NonNull CustomTextView calendar,
      @NonNull FrameLayout center, @NonNull CustomTextView coachMain,
      @NonNull RelativeLayout coachSubDown, @NonNull AspectRatioImageView dlOn,
      @NonNull CustomTextView fatPercent, @NonNull CustomTextView fatPercentUnit,
      @NonNull ImageView moon, @NonNull LinearLayout personalInfomation,
      @NonNull RelativeLayout rightButton, @NonNull LinearLayout root,
      @NonNull AspectRatioImageView stamp, @NonNull CustomTextView week,
      @NonNull CustomTextView weight, @NonNull CustomTextView weightUnit) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.buttons = buttons;
    this.calendar = calendar;
    this.center = center;
    this.coachMain = coachMain;
    this.coachSubDown = coachSubDown;
    this.dlOn = dlOn;
    this.fatPercent = fatPercent;
    this.fatPercentUnit = fatPercentUnit;
    this.moon = moon;
    this.personalInfomation = personalInfomation;
    this.rightButton = rightButton;
    this.root = root;
    this.stamp = stamp;
    this.week = week;
    this.weight = weight;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is inflated without layout params
   * from any container.
   */
  @NonNull
  public static TutorialDetaiDiary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDetaiDiary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // attachment, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.tutorial_detai_diary2, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent ID. For example, if fat_percent
   * is missing, id still holds R.id.fat_percent when the block exits, the thrown message names it,
   * and the views after it are never looked up.
   */
  @NonNull
  public static TutorialDetaiDiary2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_space;
      FrameLayout adSpace = rootView.findViewById(R.id.ad_space);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.buttons;
      RelativeLayout buttons = rootView.findViewById(R.id.buttons);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.calendar;
      CustomTextView calendar = rootView.findViewById(R.id.calendar);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.center;
      FrameLayout center = rootView.findViewById(R.id.center);
      if (center == null) {
        break missingId;
      }

      id = R.id.coach_main;
      CustomTextView coachMain = rootView.findViewById(R.id.coach_main);
      if (coachMain == null) {
        break missingId;
      }

      id = R.id.coach_sub_down;
      RelativeLayout coachSubDown = rootView.findViewById(R.id.coach_sub_down);
      if (coachSubDown == null) {
        break missingId;
      }

      id = R.id.dl_on;
      AspectRatioImageView dlOn = rootView.findViewById(R.id.dl_on);
      if (dlOn == null) {
        break missingId;
      }

      id = R.id.fat_percent;
      CustomTextView fatPercent = rootView.findViewById(R.id.fat_percent);
      if (fatPercent == null) {
        break missingId;
      }

      id = R.id.fat_percent_unit;
      CustomTextView fatPercentUnit = rootView.findViewById(R.id.fat_percent_unit);
      if (fatPercentUnit == null) {
        break missingId;
      }

      id = R.id.moon;
      ImageView moon = rootView.findViewById(R.id.moon);
      if (moon == null) {
        break missingId;
      }

      id = R.id.personal_infomation;
      LinearLayout personalInfomation = rootView.findViewById(R.id.personal_infomation);
      if (personalInfomation == null) {
        break missingId;
      }

      id = R.id.right_button;
      RelativeLayout rightButton = rootView.findViewById(R.id.right_button);
      if (rightButton == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other type throws
      // ClassCastException here, before stamp and the later IDs are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.stamp;
      AspectRatioImageView stamp = rootView.findViewById(R.id.stamp);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.week;
      CustomTextView week = rootView.findViewById(R.id.week);
      if (week == null) {
        break missingId;
      }

      id = R.id.weight;
      CustomTextView weight = rootView.findViewById(R.id.weight);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      CustomTextView weightUnit = rootView.findViewById(R.id.weight_unit);
      if (weightUnit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the same rootView object fills both the
      // private rootView and the public root field.
      return new TutorialDetaiDiary2Binding((LinearLayout) rootView, adSpace, buttons, calendar,
          center, coachMain, coachSubDown, dlOn, fatPercent, fatPercentUnit, moon,
          personalInfomation, rightButton, root, stamp, week, weight, weightUnit);
    }
    // getResourceName turns the saved numeric ID into its package:type/entry name, such as one
    // ending in id/weight_unit, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
