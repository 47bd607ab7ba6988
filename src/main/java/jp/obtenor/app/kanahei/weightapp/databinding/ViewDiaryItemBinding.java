/*
 * Binds the view_diary_item layout, a LinearLayout root with fifteen required children: eight
 * CustomTextViews, three ImageViews, one AspectRatioImageView and three container layouts. inflate
 * builds the tree and hands its root to bind, which looks the IDs up in alphabetical order from
 * calendar_month to weight_view. The first null result ends the lookups and produces a
 * NullPointerException carrying that ID's resource name. Only when all fifteen resolve does the
 * private constructor receive them. The fields are public and final, so callers reach every view
 * directly through the binding.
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

public final class ViewDiaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView calendarMonth;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView diary;

  @NonNull
  public final CustomTextView fatPercent;

  @NonNull
  public final CustomTextView fatPercentUnit;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final CustomTextView idealWeight;

  @NonNull
  public final ImageView moon;

  /**
   * paramInfo, partition and weightView are containers typed LinearLayout, FrameLayout and
   * RelativeLayout; a view of another type under one of these IDs makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout paramInfo;

  @NonNull
  public final FrameLayout partition;

  @NonNull
  public final ImageView potty;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final CustomTextView week;

  @NonNull
  public final CustomTextView weightUnit;

  @NonNull
  public final RelativeLayout weightView;

  /**
   * Parameters follow bind's lookup order; eight share the CustomTextView type, so swapping two of
   * them still compiles yet wires fields to the wrong views.
   */
  private ViewDiaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView calendarMonth, @NonNull CustomTextView date,
      @NonNull CustomTextView diary, @NonNull CustomTextView fatPercent,
      @NonNull CustomTextView fatPercentUnit, @NonNull ImageView heart,
      @NonNull CustomTextView idealWeight, @NonNull ImageView moon,
      @NonNull LinearLayout paramInfo, @NonNull FrameLayout partition, @NonNull ImageView potty,
      @NonNull AspectRatioImageView stamp, @NonNull CustomTextView week,
      @NonNull CustomTextView weightUnit, @NonNull RelativeLayout weightView) {
    this.rootView = rootView;
    this.calendarMonth = calendarMonth;
    this.date = date;
    this.diary = diary;
    this.fatPercent = fatPercent;
    this.fatPercentUnit = fatPercentUnit;
    this.heart = heart;
    this.idealWeight = idealWeight;
    this.moon = moon;
    this.paramInfo = paramInfo;
    this.partition = partition;
    this.potty = potty;
    this.stamp = stamp;
    this.week = week;
    this.weightUnit = weightUnit;
    this.weightView = weightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the item root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.view_diary_item, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as parent's last child; parent must be non-null
      // when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryItemBinding bind(@NonNull View rootView) {
    // Updated before every findViewById so the code after the block can name the lookup that
    // failed.
    int id;
    // A break from any check skips the return and falls through to the throw below.
    missingId: {
      id = R.id.calendar_month;
      CustomTextView calendarMonth = rootView.findViewById(id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.date;
      CustomTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.diary;
      CustomTextView diary = rootView.findViewById(id);
      if (diary == null) {
        break missingId;
      }

      id = R.id.fat_percent;
      CustomTextView fatPercent = rootView.findViewById(id);
      if (fatPercent == null) {
        break missingId;
      }

      id = R.id.fat_percent_unit;
      CustomTextView fatPercentUnit = rootView.findViewById(id);
      if (fatPercentUnit == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.ideal_weight;
      CustomTextView idealWeight = rootView.findViewById(id);
      if (idealWeight == null) {
        break missingId;
      }

      id = R.id.moon;
      ImageView moon = rootView.findViewById(id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.param_info;
      LinearLayout paramInfo = rootView.findViewById(id);
      if (paramInfo == null) {
        break missingId;
      }

      id = R.id.partition;
      FrameLayout partition = rootView.findViewById(id);
      if (partition == null) {
        break missingId;
      }

      id = R.id.potty;
      ImageView potty = rootView.findViewById(id);
      if (potty == null) {
        break missingId;
      }

      id = R.id.stamp;
      AspectRatioImageView stamp = rootView.findViewById(id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.week;
      CustomTextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // weight_unit is checked before weight_view; with both absent the message names weight_unit.
      id = R.id.weight_unit;
      CustomTextView weightUnit = rootView.findViewById(id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.weight_view;
      RelativeLayout weightView = rootView.findViewById(id);
      if (weightView == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups; any root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewDiaryItemBinding((LinearLayout) rootView, calendarMonth, date, diary,
          fatPercent, fatPercentUnit, heart, idealWeight, moon, paramInfo, partition, potty, stamp,
          week, weightUnit, weightView);
    }
    // For a layout lacking partition, the lookups break at that check with id equal to
    // R.id.partition, and the message reads Missing required view with ID: followed by a name
    // ending in id/partition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
