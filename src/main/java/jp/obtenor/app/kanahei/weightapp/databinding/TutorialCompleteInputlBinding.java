/*
 * Binds the tutorial_complete_inputl layout to its RelativeLayout root and the RelativeLayout
 * coach_main, exposed as coachMain; the inflate overloads inflate and optionally attach the
 * layout, then bind checks for coach_main and builds the instance.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;

public final class TutorialCompleteInputlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coachMain;

  private TutorialCompleteInputlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coachMain) {
    this.rootView = rootView;
    this.coachMain = coachMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialCompleteInputlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCompleteInputlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater does not attach; parent only sets layout parameters, and the
    // root is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.tutorial_complete_inputl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCompleteInputlBinding bind(@NonNull View rootView) {
    // The id of a missing view is named in the exception.
    int id;
    missingId: {
      // If coach_main is absent, its id is recorded and the break skips to the throw below with
      // that id's resource name.
      RelativeLayout coachMain = rootView.findViewById(R.id.coach_main);
      if (coachMain == null) {
        id = R.id.coach_main;
        break missingId;
      }
      return new TutorialCompleteInputlBinding((RelativeLayout) rootView, coachMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
