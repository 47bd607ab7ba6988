/*
 * Wraps the activity_setting_unit layout and holds its six views: two TwoSwitchButton fields, a
 * RelativeLayout header, an ImageView and two CustomTextView fields. The inflate overloads create
 * the layout and pass it to bind, which looks up each view by ID before building the instance. A
 * missing view ends bind with a NullPointerException naming that resource.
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
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.TwoSwitchButton;

public final class ActivitySettingUnitBinding implements ViewBinding {
  /**
   * The LinearLayout that bind receives, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final CustomTextView close;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TwoSwitchButton heightSwitch;

  @NonNull
  public final CustomTextView largeComment;

  @NonNull
  public final TwoSwitchButton weightSwitch;

  /**
   * Only bind calls this, after all six lookups succeed, so every field is non-null for the
   * binding's lifetime.
   */
  private ActivitySettingUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnConfirm,
      @NonNull CustomTextView close, @NonNull RelativeLayout header,
      @NonNull TwoSwitchButton heightSwitch, @NonNull CustomTextView largeComment,
      @NonNull TwoSwitchButton weightSwitch) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.header = header;
    this.heightSwitch = heightSwitch;
    this.largeComment = largeComment;
    this.weightSwitch = weightSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_setting_unit, parent, false);
    // The parent is dereferenced directly, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // A break from any check below skips the return and falls through to the throw after the
    // block.
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      CustomTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The header must be a RelativeLayout nested under the root; a view of another class with
      // this ID throws ClassCastException on assignment.
      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.height_switch;
      TwoSwitchButton heightSwitch = rootView.findViewById(id);
      if (heightSwitch == null) {
        break missingId;
      }

      id = R.id.large_comment;
      CustomTextView largeComment = rootView.findViewById(id);
      if (largeComment == null) {
        break missingId;
      }

      id = R.id.weight_switch;
      TwoSwitchButton weightSwitch = rootView.findViewById(id);
      if (weightSwitch == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ActivitySettingUnitBinding((LinearLayout) rootView, btnConfirm, close, header,
          heightSwitch, largeComment, weightSwitch);
    }
    // Reports the resource name of whichever ID was last assigned, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
