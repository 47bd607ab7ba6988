/*
 * Holds typed references into the fragment_diary_detail layout: a LinearLayout root and nineteen
 * public final view fields. Eighteen of them are found by id, and one, root, is the root view
 * itself. The inflate overloads inflate the layout, optionally add it to a parent, and return
 * bind's result. Bind walks the ids in a fixed order and stops at the first missing one to throw;
 * otherwise it passes every view to the private constructor.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class FragmentDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout without it fails before any other check.
   */
  @NonNull
  public final FrameLayout adSpace;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final CustomTextView calendar;

  @NonNull
  public final CustomTextView diary;

  @NonNull
  public final AspectRatioImageView dlOff;

  @NonNull
  public final AspectRatioImageView dlOn;

  @NonNull
  public final CustomTextView fatPercent;

  @NonNull
  public final CustomTextView fatPercentUnit;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView moon;

  @NonNull
  public final LinearLayout personalInfomation;

  @NonNull
  public final ImageView potty;

  /**
   * Not a child view: bind sets this to the same object as rootView, so it and getRoot give one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AspectRatioImageView shareOff;

  @NonNull
  public final AspectRatioImageView shareOn;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final CustomTextView week;

  @NonNull
  public final CustomTextView weight;

  @NonNull
  public final CustomTextView weightUnit;

  /**
   * Arguments are positional and share types with their neighbours, such as several
   * CustomTextViews in a row, so swapping two in a call still compiles; bind is the only caller.
   */
  private FragmentDiaryDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adSpace,
      @NonNull LinearLayout buttons, @NonNull CustomTextView calendar, @NonNull CustomTextView diary,
      @NonNull AspectRatioImageView dlOff, @NonNull AspectRatioImageView dlOn,
      @NonNull CustomTextView fatPercent, @NonNull CustomTextView fatPercentUnit,
      @NonNull ImageView heart, @NonNull ImageView moon, @NonNull LinearLayout personalInfomation,
      @NonNull ImageView potty, @NonNull LinearLayout root, @NonNull AspectRatioImageView shareOff,
      @NonNull AspectRatioImageView shareOn, @NonNull AspectRatioImageView stamp,
      @NonNull CustomTextView week, @NonNull CustomTextView weight,
      @NonNull CustomTextView weightUnit) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.buttons = buttons;
    this.calendar = calendar;
    this.diary = diary;
    this.dlOff = dlOff;
    this.dlOn = dlOn;
    this.fatPercent = fatPercent;
    this.fatPercentUnit = fatPercentUnit;
    this.heart = heart;
    this.moon = moon;
    this.personalInfomation = personalInfomation;
    this.potty = potty;
    this.root = root;
    this.shareOff = shareOff;
    this.shareOn = shareOn;
    this.stamp = stamp;
    this.week = week;
    this.weight = weight;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object held in the root field.
    return rootView;
  }

  @NonNull
  public static FragmentDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout parameters, and addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the shared throw below, so only the first missing id in this
    // order is reported; for example, if both dl_on and week are absent, the message names dl_on.
    missingId: {
      id = R.id.ad_space;
      FrameLayout adSpace = rootView.findViewById(R.id.ad_space);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(R.id.buttons);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.calendar;
      CustomTextView calendar = rootView.findViewById(R.id.calendar);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.diary;
      CustomTextView diary = rootView.findViewById(R.id.diary);
      if (diary == null) {
        break missingId;
      }

      id = R.id.dl_off;
      AspectRatioImageView dlOff = rootView.findViewById(R.id.dl_off);
      if (dlOff == null) {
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

      id = R.id.heart;
      ImageView heart = rootView.findViewById(R.id.heart);
      if (heart == null) {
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

      id = R.id.potty;
      ImageView potty = rootView.findViewById(R.id.potty);
      if (potty == null) {
        break missingId;
      }

      // root is the root view cast, not a lookup, so id is left unchanged; a root that is not a
      // LinearLayout throws ClassCastException here, before share_off and later ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.share_off;
      AspectRatioImageView shareOff = rootView.findViewById(R.id.share_off);
      if (shareOff == null) {
        break missingId;
      }

      id = R.id.share_on;
      AspectRatioImageView shareOn = rootView.findViewById(R.id.share_on);
      if (shareOn == null) {
        break missingId;
      }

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

      // rootView is cast again for the rootView field; it and root refer to the same view.
      return new FragmentDiaryDetailBinding((LinearLayout) rootView, adSpace, buttons, calendar,
          diary, dlOff, dlOn, fatPercent, fatPercentUnit, heart, moon, personalInfomation, potty,
          root, shareOff, shareOn, stamp, week, weight, weightUnit);
    }
    // getResourceName turns the recorded id into its package-qualified name, such as one ending in
    // ad_space, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
