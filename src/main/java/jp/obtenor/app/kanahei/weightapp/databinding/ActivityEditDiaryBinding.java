/*
 * Connects the diary editing layout to eighteen public view fields, one of which is the root
 * itself. inflate builds the tree from R.layout.activity_edit_diary and passes its root to bind.
 * bind looks up each view by ID in field order: the ad area, the text and edit fields, the heart,
 * moon and potty layouts with their heartOff, moonOff and pottyOff images, and the stamp and
 * complete images. bind returns a binding only when every lookup succeeds and the root is a
 * LinearLayout; at the first failure it throws. The root is reachable twice, through getRoot and
 * through the public root field.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomEditText;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class ActivityEditDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final CustomTextView calendar;

  @NonNull
  public final AspectRatioImageView complete;

  @NonNull
  public final CustomEditText diary;

  @NonNull
  public final CustomEditText fatPercent;

  @NonNull
  public final CustomTextView fatPercentUnit;

  @NonNull
  public final CustomTextView headerComplete;

  @NonNull
  public final RelativeLayout heart;

  @NonNull
  public final ImageView heartOff;

  @NonNull
  public final RelativeLayout moon;

  @NonNull
  public final ImageView moonOff;

  @NonNull
  public final RelativeLayout potty;

  @NonNull
  public final ImageView pottyOff;

  /**
   * Refers to the same object as rootView. It comes from a cast, not a lookup, so it never
   * triggers the missing-ID path.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final CustomTextView week;

  @NonNull
  public final CustomEditText weight;

  @NonNull
  public final CustomTextView weightUnit;

  /**
   * Every argument is non-null when bind calls this, since bind checks each looked-up view before
   * reaching here.
   */
  private ActivityEditDiaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adSpace,
      @NonNull CustomTextView calendar, @NonNull AspectRatioImageView complete,
      @NonNull CustomEditText diary, @NonNull CustomEditText fatPercent,
      @NonNull CustomTextView fatPercentUnit, @NonNull CustomTextView headerComplete,
      @NonNull RelativeLayout heart, @NonNull ImageView heartOff, @NonNull RelativeLayout moon,
      @NonNull ImageView moonOff, @NonNull RelativeLayout potty, @NonNull ImageView pottyOff,
      @NonNull LinearLayout root, @NonNull AspectRatioImageView stamp, @NonNull CustomTextView week,
      @NonNull CustomEditText weight, @NonNull CustomTextView weightUnit) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.calendar = calendar;
    this.complete = complete;
    this.diary = diary;
    this.fatPercent = fatPercent;
    this.fatPercentUnit = fatPercentUnit;
    this.headerComplete = headerComplete;
    this.heart = heart;
    this.heartOff = heartOff;
    this.moon = moon;
    this.moonOff = moonOff;
    this.potty = potty;
    this.pottyOff = pottyOff;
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

  @NonNull
  public static ActivityEditDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as this layout's root rather than the
    // parent, which bind needs for its lookups and root cast.
    View root = inflater.inflate(R.layout.activity_edit_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. If ad_space, calendar and
    // complete are found but diary is absent, id is R.id.diary at the break and no later view is
    // looked up.
    missingId: {
      id = R.id.ad_space;
      LinearLayout adSpace = rootView.findViewById(id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.calendar;
      // Each type is checked at run time. A view found under this ID but of another class throws
      // ClassCastException instead of reaching the missing-ID path.
      CustomTextView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.complete;
      AspectRatioImageView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.diary;
      CustomEditText diary = rootView.findViewById(id);
      if (diary == null) {
        break missingId;
      }

      id = R.id.fat_percent;
      CustomEditText fatPercent = rootView.findViewById(id);
      if (fatPercent == null) {
        break missingId;
      }

      id = R.id.fat_percent_unit;
      CustomTextView fatPercentUnit = rootView.findViewById(id);
      if (fatPercentUnit == null) {
        break missingId;
      }

      id = R.id.header_complete;
      CustomTextView headerComplete = rootView.findViewById(id);
      if (headerComplete == null) {
        break missingId;
      }

      // Each RelativeLayout here and its ImageView with the Off suffix sit under separate IDs.
      // Either can be missing on its own, and each is reported by its own name.
      id = R.id.heart;
      RelativeLayout heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heart_off;
      ImageView heartOff = rootView.findViewById(id);
      if (heartOff == null) {
        break missingId;
      }

      id = R.id.moon;
      RelativeLayout moon = rootView.findViewById(id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.moon_off;
      ImageView moonOff = rootView.findViewById(id);
      if (moonOff == null) {
        break missingId;
      }

      id = R.id.potty;
      RelativeLayout potty = rootView.findViewById(id);
      if (potty == null) {
        break missingId;
      }

      id = R.id.potty_off;
      ImageView pottyOff = rootView.findViewById(id);
      if (pottyOff == null) {
        break missingId;
      }

      // This step has no lookup or null check, so id keeps R.id.potty_off here. A root that is not
      // a LinearLayout throws ClassCastException at this cast, before stamp is looked up.
      LinearLayout root = (LinearLayout) rootView;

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

      id = R.id.weight;
      CustomEditText weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      CustomTextView weightUnit = rootView.findViewById(id);
      if (weightUnit == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held in root, so both fields
      // end up equal.
      return new ActivityEditDiaryBinding((LinearLayout) rootView, adSpace, calendar, complete,
          diary, fatPercent, fatPercentUnit, headerComplete, heart, heartOff, moon, moonOff, potty,
          pottyOff, root, stamp, week, weight, weightUnit);
    }
    // Only reached by a break, so id names the view that was missing. getResourceName expands it
    // to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
