/*
 * Inflates the tutorial_edit_diary layout, or wraps a tree already inflated from it, and exposes
 * its required child views as public final fields. Both inflate overloads end in bind. bind looks
 * up six views by ID, takes the root itself, then looks up stamp and week, and either builds the
 * binding or throws naming the first ID not found. The public root field is not a lookup result:
 * it is the root view cast to LinearLayout, so it and getRoot() return one object.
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

public final class TutorialEditDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText calendar;

  @NonNull
  public final CustomTextView coachMain;

  @NonNull
  public final ImageView coachSubUp;

  @NonNull
  public final RelativeLayout moon;

  @NonNull
  public final ImageView moonOff;

  @NonNull
  public final LinearLayout personalInfomation;

  /**
   * Same object as rootView; bind sets both from the one root view it receives.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final CustomTextView week;

  private TutorialEditDiaryBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText calendar,
      @NonNull CustomTextView coachMain, @NonNull ImageView coachSubUp, @NonNull RelativeLayout moon,
      @NonNull ImageView moonOff, @NonNull LinearLayout personalInfomation,
      @NonNull LinearLayout root, @NonNull AspectRatioImageView stamp,
      @NonNull CustomTextView week) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.coachMain = coachMain;
    this.coachSubUp = coachSubUp;
    this.moon = moon;
    this.moonOff = moonOff;
    this.personalInfomation = personalInfomation;
    this.root = root;
    this.stamp = stamp;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialEditDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the three-argument overload never dereferences parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialEditDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the call returns the inflated root rather than parent; parent, when
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.tutorial_edit_diary, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialEditDiaryBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID whose view came back
    // null.
    int id;
    missingId: {
      id = R.id.calendar;
      CustomEditText calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.coach_main;
      CustomTextView coachMain = rootView.findViewById(id);
      if (coachMain == null) {
        break missingId;
      }

      id = R.id.coach_sub_up;
      ImageView coachSubUp = rootView.findViewById(id);
      if (coachSubUp == null) {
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

      id = R.id.personal_infomation;
      LinearLayout personalInfomation = rootView.findViewById(id);
      if (personalInfomation == null) {
        break missingId;
      }

      // This cast runs before stamp and week are checked, so a root that is not a LinearLayout
      // throws ClassCastException here even if those views are also missing.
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

      return new TutorialEditDiaryBinding((LinearLayout) rootView, calendar, coachMain, coachSubUp,
          moon, moonOff, personalInfomation, root, stamp, week);
    }
    // Turns the int ID into its full resource name; a missing week view, for example, gives a
    // message ending in id/week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
