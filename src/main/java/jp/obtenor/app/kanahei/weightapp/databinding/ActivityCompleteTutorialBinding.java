/*
 * Connects the tutorial-completion layout to its two image views. inflate builds the tree from
 * R.layout.activity_complete_tutorial and hands its root to bind. bind finds setting_goal_button
 * and weight_record_button and stores them with the root in final fields. If either one is
 * missing, bind throws rather than return.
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

import jp.obtenor.app.kanahei.weightapp.R;

public final class ActivityCompleteTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingGoalButton;

  @NonNull
  public final ImageView weightRecordButton;

  private ActivityCompleteTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingGoalButton, @NonNull ImageView weightRecordButton) {
    this.rootView = rootView;
    this.settingGoalButton = settingGoalButton;
    this.weightRecordButton = weightRecordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. If setting_goal_button is
    // absent, id is R.id.setting_goal_button at the break and weight_record_button is never looked
    // up.
    missingId: {
      id = R.id.setting_goal_button;
      ImageView settingGoalButton = rootView.findViewById(id);
      if (settingGoalButton == null) {
        break missingId;
      }

      id = R.id.weight_record_button;
      ImageView weightRecordButton = rootView.findViewById(id);
      if (weightRecordButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // both children were found.
      return new ActivityCompleteTutorialBinding((LinearLayout) rootView, settingGoalButton,
          weightRecordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
