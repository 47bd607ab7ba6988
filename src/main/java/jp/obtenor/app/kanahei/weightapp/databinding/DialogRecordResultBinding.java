/*
 * Gives typed access to the views of the dialog_record_result layout, so callers reach them
 * without repeated lookups. A binding comes either from inflate, which builds the view tree and
 * passes it to bind, or from bind directly for a tree that already exists. bind finds fourteen
 * views by ID and hands them, with the root, to the private constructor. Every field is final and
 * set once, so an instance keeps pointing at the views it was bound to even if the tree changes
 * later.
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
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class DialogRecordResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayout, so a layout whose
   * root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView bmiHint;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AspectRatioImageView goToSettingButton;

  @NonNull
  public final CustomTextView resultBmi;

  @NonNull
  public final CustomTextView resultCommentTextView;

  @NonNull
  public final CustomTextView resultFatPercent;

  @NonNull
  public final CustomTextView resultFatPercentPast;

  @NonNull
  public final CustomTextView resultFatUnit;

  @NonNull
  public final ImageView resultStamp;

  @NonNull
  public final CustomTextView resultWeight;

  @NonNull
  public final CustomTextView resultWeightDifference;

  @NonNull
  public final CustomTextView resultWeightUnit;

  @NonNull
  public final RelativeLayout settingButton;

  @NonNull
  public final AspectRatioImageView showGraph;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogRecordResultBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView bmiHint,
      @NonNull ImageView close, @NonNull AspectRatioImageView goToSettingButton,
      @NonNull CustomTextView resultBmi, @NonNull CustomTextView resultCommentTextView,
      @NonNull CustomTextView resultFatPercent, @NonNull CustomTextView resultFatPercentPast,
      @NonNull CustomTextView resultFatUnit, @NonNull ImageView resultStamp,
      @NonNull CustomTextView resultWeight, @NonNull CustomTextView resultWeightDifference,
      @NonNull CustomTextView resultWeightUnit, @NonNull RelativeLayout settingButton,
      @NonNull AspectRatioImageView showGraph) {
    this.rootView = rootView;
    this.bmiHint = bmiHint;
    this.close = close;
    this.goToSettingButton = goToSettingButton;
    this.resultBmi = resultBmi;
    this.resultCommentTextView = resultCommentTextView;
    this.resultFatPercent = resultFatPercent;
    this.resultFatPercentPast = resultFatPercentPast;
    this.resultFatUnit = resultFatUnit;
    this.resultStamp = resultStamp;
    this.resultWeight = resultWeight;
    this.resultWeightDifference = resultWeightDifference;
    this.resultWeightUnit = resultWeightUnit;
    this.settingButton = settingButton;
    this.showGraph = showGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, and the
   * tree stays detached until the caller adds it.
   */
  @NonNull
  public static DialogRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so the root receives layout parameters suited to
   * parent while attaching stays a separate step. A true attachToParent calls addView on parent,
   * so it needs a non-null parent.
   */
  @NonNull
  public static DialogRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first null. The labelled block ends in a
   * return, so the code after it runs only for a missing view, with id still holding that view's
   * ID. For example, if bmi_hint and close are found but go_to_setting_button is not, id is
   * R.id.go_to_setting_button at the break. Each result is also cast to its variable's type, so a
   * view with the right ID but the wrong class throws a ClassCastException.
   */
  @NonNull
  public static DialogRecordResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bmi_hint;
      CustomTextView bmiHint = rootView.findViewById(id);
      if (bmiHint == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.go_to_setting_button;
      AspectRatioImageView goToSettingButton = rootView.findViewById(id);
      if (goToSettingButton == null) {
        break missingId;
      }

      id = R.id.result_bmi;
      CustomTextView resultBmi = rootView.findViewById(id);
      if (resultBmi == null) {
        break missingId;
      }

      id = R.id.result_comment_text_view;
      CustomTextView resultCommentTextView = rootView.findViewById(id);
      if (resultCommentTextView == null) {
        break missingId;
      }

      id = R.id.result_fat_percent;
      CustomTextView resultFatPercent = rootView.findViewById(id);
      if (resultFatPercent == null) {
        break missingId;
      }

      id = R.id.result_fat_percent_past;
      CustomTextView resultFatPercentPast = rootView.findViewById(id);
      if (resultFatPercentPast == null) {
        break missingId;
      }

      id = R.id.result_fat_unit;
      CustomTextView resultFatUnit = rootView.findViewById(id);
      if (resultFatUnit == null) {
        break missingId;
      }

      id = R.id.result_stamp;
      ImageView resultStamp = rootView.findViewById(id);
      if (resultStamp == null) {
        break missingId;
      }

      id = R.id.result_weight;
      CustomTextView resultWeight = rootView.findViewById(id);
      if (resultWeight == null) {
        break missingId;
      }

      id = R.id.result_weight_difference;
      CustomTextView resultWeightDifference = rootView.findViewById(id);
      if (resultWeightDifference == null) {
        break missingId;
      }

      id = R.id.result_weight_unit;
      CustomTextView resultWeightUnit = rootView.findViewById(id);
      if (resultWeightUnit == null) {
        break missingId;
      }

      id = R.id.setting_button;
      RelativeLayout settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.show_graph;
      AspectRatioImageView showGraph = rootView.findViewById(id);
      if (showGraph == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the CustomTextView
      // type, so a swap would still compile and bind the wrong views.
      return new DialogRecordResultBinding((LinearLayout) rootView, bmiHint, close,
          goToSettingButton, resultBmi, resultCommentTextView, resultFatPercent,
          resultFatPercentPast, resultFatUnit, resultStamp, resultWeight, resultWeightDifference,
          resultWeightUnit, settingButton, showGraph);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the exception
    // text names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
