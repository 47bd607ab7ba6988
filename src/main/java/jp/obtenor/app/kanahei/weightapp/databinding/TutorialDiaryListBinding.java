/*
 * Binds the tutorial_diary_list layout, rooted at a LinearLayout, including an embedded diary item
 * that gets its own ViewDiaryItemBinding. Both inflate overloads feed bind, which resolves seven
 * views plus the nested binding in a fixed order. If an ID is absent, bind throws, naming the
 * first missing one. Through diaryItem, callers reach the item's inner views via the nested
 * binding rather than searching for them.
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
import jp.obtenor.app.kanahei.weightapp.view.TwoSwitchButton;

public final class TutorialDiaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout charaSpace;

  @NonNull
  public final RelativeLayout coach;

  @NonNull
  public final ImageView coachSubUp;

  /**
   * Holds a binding object rather than a view; the subtree found at diary_item is handed to
   * ViewDiaryItemBinding.bind to build it.
   */
  @NonNull
  public final ViewDiaryItemBinding diaryItem;

  @NonNull
  public final ImageView editDiary;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FrameLayout space;

  @NonNull
  public final TwoSwitchButton switchButton;

  private TutorialDiaryListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout charaSpace, @NonNull RelativeLayout coach,
      @NonNull ImageView coachSubUp, @NonNull ViewDiaryItemBinding diaryItem,
      @NonNull ImageView editDiary, @NonNull FrameLayout header, @NonNull FrameLayout space,
      @NonNull TwoSwitchButton switchButton) {
    this.rootView = rootView;
    this.charaSpace = charaSpace;
    this.coach = coach;
    this.coachSubUp = coachSubUp;
    this.diaryItem = diaryItem;
    this.editDiary = editDiary;
    this.header = header;
    this.space = space;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root is inflated without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the value returned here is the layout's own
    // root; attachment is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDiaryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.chara_space;
      FrameLayout charaSpace = rootView.findViewById(R.id.chara_space);
      if (charaSpace == null) {
        break missingId;
      }

      id = R.id.coach;
      RelativeLayout coach = rootView.findViewById(R.id.coach);
      if (coach == null) {
        break missingId;
      }

      id = R.id.coach_sub_up;
      ImageView coachSubUp = rootView.findViewById(R.id.coach_sub_up);
      if (coachSubUp == null) {
        break missingId;
      }

      id = R.id.diary_item;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested bind call.
      View diaryItem = rootView.findViewById(R.id.diary_item);
      if (diaryItem == null) {
        break missingId;
      }
      // The nested bind runs before edit_diary, header, space and switch_button are checked, so
      // any failure it raises surfaces ahead of a missing later ID.
      ViewDiaryItemBinding binding_diaryItem = ViewDiaryItemBinding.bind(diaryItem);

      id = R.id.edit_diary;
      ImageView editDiary = rootView.findViewById(R.id.edit_diary);
      if (editDiary == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.space;
      FrameLayout space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.switch_button;
      TwoSwitchButton switchButton = rootView.findViewById(R.id.switch_button);
      if (switchButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a LinearLayout
      // fails with ClassCastException after every ID was found.
      return new TutorialDiaryListBinding((LinearLayout) rootView, charaSpace, coach, coachSubUp,
          binding_diaryItem, editDiary, header, space, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
