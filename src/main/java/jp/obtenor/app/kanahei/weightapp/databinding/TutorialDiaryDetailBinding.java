/*
 * Binds the tutorial_diary_detail layout, rooted at a RelativeLayout, to four typed view
 * references. inflate produces the tree and delegates to bind. bind checks coach, coach_sub_up,
 * edit_diary and header in that order and throws on the first one that is absent.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;

public final class TutorialDiaryDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; only getRoot exposes it, unlike the four public child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coach;

  @NonNull
  public final ImageView coachSubUp;

  @NonNull
  public final ImageView editDiary;

  @NonNull
  public final RelativeLayout header;

  private TutorialDiaryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coach, @NonNull ImageView coachSubUp, @NonNull ImageView editDiary,
      @NonNull RelativeLayout header) {
    this.rootView = rootView;
    this.coach = coach;
    this.coachSubUp = coachSubUp;
    this.editDiary = editDiary;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root itself; attachment, when asked
    // for, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No cast check happens before the lookups, so a root that is not a RelativeLayout passes all
   * four checks and then fails with ClassCastException at construction.
   */
  @NonNull
  public static TutorialDiaryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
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

      id = R.id.edit_diary;
      ImageView editDiary = rootView.findViewById(R.id.edit_diary);
      if (editDiary == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      return new TutorialDiaryDetailBinding((RelativeLayout) rootView, coach, coachSubUp, editDiary,
          header);
    }
    // id holds whichever of the four IDs failed, for example R.id.header if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
