/*
 * Binds the tutorial_edit_diary2 layout, rooted at a LinearLayout, to twelve looked-up child views
 * plus the root. inflate builds the tree and passes it to bind, which checks each required ID in
 * declaration order and casts the root midway. bind either returns a fully populated instance or
 * throws, naming the first missing ID. All fields are final and set once in the private
 * constructor.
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

public final class TutorialEditDiary2Binding implements ViewBinding {
  /**
   * Outer view returned by getRoot; the public root field refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  /**
   * Declared as CustomEditText, so the view under the calendar ID in this layout must be that
   * class or a subclass; findViewById's generic result is cast to it on assignment.
   */
  @NonNull
  public final CustomEditText calendar;

  @NonNull
  public final RelativeLayout coachMain;

  @NonNull
  public final ImageView coachSubUp;

  @NonNull
  public final AspectRatioImageView complete;

  @NonNull
  public final CustomTextView diary;

  @NonNull
  public final RelativeLayout moon;

  @NonNull
  public final ImageView moonOff;

  @NonNull
  public final LinearLayout personalInfomation;

  /**
   * Not looked up by ID; it is the bound root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final RelativeLayout textMain;

  @NonNull
  public final CustomTextView week;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private TutorialEditDiary2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout adSpace,
      @NonNull CustomEditText calendar, @NonNull RelativeLayout coachMain,
      @NonNull ImageView coachSubUp, @NonNull AspectRatioImageView complete,
      @NonNull CustomTextView diary, @NonNull RelativeLayout moon, @NonNull ImageView moonOff,
      @NonNull LinearLayout personalInfomation, @NonNull LinearLayout root,
      @NonNull AspectRatioImageView stamp, @NonNull RelativeLayout textMain,
      @NonNull CustomTextView week) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.calendar = calendar;
    this.coachMain = coachMain;
    this.coachSubUp = coachSubUp;
    this.complete = complete;
    this.diary = diary;
    this.moon = moon;
    this.moonOff = moonOff;
    this.personalInfomation = personalInfomation;
    this.root = root;
    this.stamp = stamp;
    this.textMain = textMain;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialEditDiary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params because inflation never attaches; with
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static TutorialEditDiary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_edit_diary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialEditDiary2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_space;
      // As with calendar, a view of another class under ad_space throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout adSpace = rootView.findViewById(R.id.ad_space);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.calendar;
      CustomEditText calendar = rootView.findViewById(R.id.calendar);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.coach_main;
      RelativeLayout coachMain = rootView.findViewById(R.id.coach_main);
      if (coachMain == null) {
        break missingId;
      }

      id = R.id.coach_sub_up;
      ImageView coachSubUp = rootView.findViewById(R.id.coach_sub_up);
      if (coachSubUp == null) {
        break missingId;
      }

      id = R.id.complete;
      AspectRatioImageView complete = rootView.findViewById(R.id.complete);
      if (complete == null) {
        break missingId;
      }

      id = R.id.diary;
      CustomTextView diary = rootView.findViewById(R.id.diary);
      if (diary == null) {
        break missingId;
      }

      id = R.id.moon;
      RelativeLayout moon = rootView.findViewById(R.id.moon);
      if (moon == null) {
        break missingId;
      }

      id = R.id.moon_off;
      ImageView moonOff = rootView.findViewById(R.id.moon_off);
      if (moonOff == null) {
        break missingId;
      }

      id = R.id.personal_infomation;
      LinearLayout personalInfomation = rootView.findViewById(R.id.personal_infomation);
      if (personalInfomation == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, so stamp, text_main and
      // week are never checked in that case.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.stamp;
      AspectRatioImageView stamp = rootView.findViewById(R.id.stamp);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.text_main;
      RelativeLayout textMain = rootView.findViewById(R.id.text_main);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.week;
      CustomTextView week = rootView.findViewById(R.id.week);
      if (week == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast repeats the one above on the same
      // object.
      return new TutorialEditDiary2Binding((LinearLayout) rootView, adSpace, calendar, coachMain,
          coachSubUp, complete, diary, moon, moonOff, personalInfomation, root, stamp, textMain,
          week);
    }
    // getResourceName maps the saved numeric ID to its package:id/entry name, for example one
    // ending in id/moon_off when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
