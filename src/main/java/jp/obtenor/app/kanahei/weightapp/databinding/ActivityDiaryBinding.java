/*
 * Connects the diary screen layout to typed views, one of which is a nested binding. inflate
 * builds the tree from R.layout.activity_diary and passes its root to bind. bind finds the ad
 * area, the edit image, the TwoSwitchButton and the select_diary view. That last view is handed on
 * to ViewDiaryItemBinding.bind, and the resulting binding is kept in selectDiary. On return every
 * field is set; otherwise bind throws.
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
import jp.obtenor.app.kanahei.weightapp.view.TwoSwitchButton;

public final class ActivityDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final ImageView editDiary;

  /**
   * Typed as the nested binding built from the select_diary view, not as the view itself.
   */
  @NonNull
  public final ViewDiaryItemBinding selectDiary;

  @NonNull
  public final TwoSwitchButton switchButton;

  private ActivityDiaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adSpace,
      @NonNull ImageView editDiary, @NonNull ViewDiaryItemBinding selectDiary,
      @NonNull TwoSwitchButton switchButton) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.editDiary = editDiary;
    this.selectDiary = selectDiary;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, so a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_space;
      LinearLayout adSpace = rootView.findViewById(id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.edit_diary;
      ImageView editDiary = rootView.findViewById(id);
      if (editDiary == null) {
        break missingId;
      }

      id = R.id.select_diary;
      View selectDiary = rootView.findViewById(id);
      if (selectDiary == null) {
        break missingId;
      }
      // The nested bind runs before switch_button is looked up. Anything it throws leaves
      // switchButton unchecked and bypasses the missing-ID message below.
      ViewDiaryItemBinding binding_selectDiary = ViewDiaryItemBinding.bind(selectDiary);

      id = R.id.switch_button;
      TwoSwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // four lookups succeeded.
      return new ActivityDiaryBinding((LinearLayout) rootView, adSpace, editDiary,
          binding_selectDiary, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
