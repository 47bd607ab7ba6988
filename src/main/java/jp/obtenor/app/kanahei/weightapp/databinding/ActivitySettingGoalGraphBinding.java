/*
 * Holds typed references to the views of the activity_setting_goal_graph layout so callers can
 * skip their own lookups. Either inflate overload builds the layout and passes its root to bind,
 * and callers holding an already inflated view call bind directly. bind finds all twelve child
 * views by ID and passes them, with the root, to the private constructor. If any view is missing,
 * construction stops with a NullPointerException naming that resource, so a built instance has
 * every field set.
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
import jp.obtenor.app.kanahei.weightapp.view.CustomEditText;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class ActivitySettingGoalGraphBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot; bind requires it
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final ImageView btnComplete;

  @NonNull
  public final CustomTextView endDate;

  @NonNull
  public final CustomTextView goalGraphDescription;

  @NonNull
  public final LinearLayout goalGraphIdealWeight;

  @NonNull
  public final CustomTextView goalTopWeight;

  @NonNull
  public final CustomTextView idealWeight;

  @NonNull
  public final CustomTextView idealWeightUnit;

  @NonNull
  public final CustomTextView noSetting;

  @NonNull
  public final CustomTextView startDate;

  @NonNull
  public final CustomEditText weight;

  @NonNull
  public final CustomTextView weightUnit;

  /**
   * Reached only from bind after every lookup has passed, so no argument is null; the argument
   * order must match the order bind passes them in.
   */
  private ActivitySettingGoalGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adSpace, @NonNull ImageView btnComplete, @NonNull CustomTextView endDate,
      @NonNull CustomTextView goalGraphDescription, @NonNull LinearLayout goalGraphIdealWeight,
      @NonNull CustomTextView goalTopWeight, @NonNull CustomTextView idealWeight,
      @NonNull CustomTextView idealWeightUnit, @NonNull CustomTextView noSetting,
      @NonNull CustomTextView startDate, @NonNull CustomEditText weight,
      @NonNull CustomTextView weightUnit) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.btnComplete = btnComplete;
    this.endDate = endDate;
    this.goalGraphDescription = goalGraphDescription;
    this.goalGraphIdealWeight = goalGraphIdealWeight;
    this.goalTopWeight = goalTopWeight;
    this.idealWeight = idealWeight;
    this.idealWeightUnit = idealWeightUnit;
    this.noSetting = noSetting;
    this.startDate = startDate;
    this.weight = weight;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingGoalGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingGoalGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching stays false
    // so inflate returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_setting_goal_graph, parent, false);
    // Attaches by hand after inflation; with attachToParent true the parent must not be null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated view goes through the same checks as a supplied one, so a layout lacking
    // any of the IDs fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingGoalGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below; only the
    // return at its end skips that path.
    missingId: {
      id = R.id.ad_space;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view with this ID but another class throws ClassCastException instead of
      // reaching the null check.
      LinearLayout adSpace = rootView.findViewById(id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      ImageView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.end_date;
      CustomTextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.goal_graph_description;
      CustomTextView goalGraphDescription = rootView.findViewById(id);
      if (goalGraphDescription == null) {
        break missingId;
      }

      id = R.id.goal_graph_ideal_weight;
      LinearLayout goalGraphIdealWeight = rootView.findViewById(id);
      if (goalGraphIdealWeight == null) {
        break missingId;
      }

      id = R.id.goal_top_weight;
      CustomTextView goalTopWeight = rootView.findViewById(id);
      if (goalTopWeight == null) {
        break missingId;
      }

      id = R.id.ideal_weight;
      CustomTextView idealWeight = rootView.findViewById(id);
      if (idealWeight == null) {
        break missingId;
      }

      id = R.id.ideal_weight_unit;
      CustomTextView idealWeightUnit = rootView.findViewById(id);
      if (idealWeightUnit == null) {
        break missingId;
      }

      id = R.id.no_setting;
      CustomTextView noSetting = rootView.findViewById(id);
      if (noSetting == null) {
        break missingId;
      }

      id = R.id.start_date;
      CustomTextView startDate = rootView.findViewById(id);
      if (startDate == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new ActivitySettingGoalGraphBinding((LinearLayout) rootView, adSpace, btnComplete,
          endDate, goalGraphDescription, goalGraphIdealWeight, goalTopWeight, idealWeight,
          idealWeightUnit, noSetting, startDate, weight, weightUnit);
    }
    // id still holds the ID whose lookup failed, so when several views are missing only the first
    // in the order above is named, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
