/*
 * Binds the fragment_list_diary layout to its LinearLayout root and the ListView list_diary,
 * exposed as listDiary; inflate inflates and optionally attaches the layout, then bind checks the
 * view and builds the instance.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;

public final class FragmentListDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listDiary;

  private FragmentListDiaryBinding(@NonNull LinearLayout rootView, @NonNull ListView listDiary) {
    this.rootView = rootView;
    this.listDiary = listDiary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_list_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDiaryBinding bind(@NonNull View rootView) {
    // The id of a missing view is named in the exception.
    int id;
    missingId: {
      ListView listDiary = rootView.findViewById(R.id.list_diary);
      if (listDiary == null) {
        id = R.id.list_diary;
        break missingId;
      }
      return new FragmentListDiaryBinding((LinearLayout) rootView, listDiary);
    }
    // Reached only when list_diary is absent; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
