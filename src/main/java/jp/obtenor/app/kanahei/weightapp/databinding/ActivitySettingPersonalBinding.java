/*
 * Binds the twelve views of the activity_setting_personal layout to final fields, including the
 * TwoSwitchButton and both the heightCm and heightInch containers. inflate creates the layout and
 * hands its root to bind, while bind alone serves views inflated elsewhere. bind checks each ID in
 * a fixed order and builds the instance only if every view is found. Otherwise it throws a
 * NullPointerException that names the first missing resource.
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
import jp.obtenor.app.kanahei.weightapp.view.TwoSwitchButton;

public final class ActivitySettingPersonalBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts it to LinearLayout, so the layout must use that
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final CustomEditText age;

  @NonNull
  public final ImageView btnGray;

  @NonNull
  public final ImageView btnRed;

  @NonNull
  public final CustomEditText feet;

  @NonNull
  public final TwoSwitchButton genderSwitch;

  @NonNull
  public final CustomEditText height;

  @NonNull
  public final LinearLayout heightCm;

  @NonNull
  public final LinearLayout heightInch;

  @NonNull
  public final CustomEditText idealWeight;

  @NonNull
  public final CustomEditText inch;

  @NonNull
  public final CustomTextView weightUnit;

  /**
   * Only bind calls this, once every view is known to be non-null; a change to the field list must
   * keep this signature and bind's call in step.
   */
  private ActivitySettingPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adSpace, @NonNull CustomEditText age, @NonNull ImageView btnGray,
      @NonNull ImageView btnRed, @NonNull CustomEditText feet,
      @NonNull TwoSwitchButton genderSwitch, @NonNull CustomEditText height,
      @NonNull LinearLayout heightCm, @NonNull LinearLayout heightInch,
      @NonNull CustomEditText idealWeight, @NonNull CustomEditText inch,
      @NonNull CustomTextView weightUnit) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.age = age;
    this.btnGray = btnGray;
    this.btnRed = btnRed;
    this.feet = feet;
    this.genderSwitch = genderSwitch;
    this.height = height;
    this.heightCm = heightCm;
    this.heightInch = heightInch;
    this.idealWeight = idealWeight;
    this.inch = inch;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so inflate returns the layout root itself, while the parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_setting_personal, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers must supply the
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the root is validated and wrapped by the same bind path.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // Reaching the end of this block means every view was found; every break skips the return and
    // lands on the error path.
    missingId: {
      id = R.id.ad_space;
      LinearLayout adSpace = rootView.findViewById(id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.age;
      CustomEditText age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.btn_gray;
      ImageView btnGray = rootView.findViewById(id);
      if (btnGray == null) {
        break missingId;
      }

      id = R.id.btn_red;
      ImageView btnRed = rootView.findViewById(id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.feet;
      CustomEditText feet = rootView.findViewById(id);
      if (feet == null) {
        break missingId;
      }

      id = R.id.gender_switch;
      // The view found is cast to TwoSwitchButton on assignment, so a plain view with this ID
      // throws ClassCastException rather than the missing-view error.
      TwoSwitchButton genderSwitch = rootView.findViewById(id);
      if (genderSwitch == null) {
        break missingId;
      }

      id = R.id.height;
      CustomEditText height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      // Both height containers are required, and bind fails if either is absent from the layout.
      id = R.id.height_cm;
      LinearLayout heightCm = rootView.findViewById(id);
      if (heightCm == null) {
        break missingId;
      }

      id = R.id.height_inch;
      LinearLayout heightInch = rootView.findViewById(id);
      if (heightInch == null) {
        break missingId;
      }

      id = R.id.ideal_weight;
      CustomEditText idealWeight = rootView.findViewById(id);
      if (idealWeight == null) {
        break missingId;
      }

      id = R.id.inch;
      CustomEditText inch = rootView.findViewById(id);
      if (inch == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      CustomTextView weightUnit = rootView.findViewById(id);
      if (weightUnit == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException at this
      // point.
      return new ActivitySettingPersonalBinding((LinearLayout) rootView, adSpace, age, btnGray,
          btnRed, feet, genderSwitch, height, heightCm, heightInch, idealWeight, inch, weightUnit);
    }
    // id is left at the lookup that failed, so the message names that resource; with several
    // absent, only the earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
