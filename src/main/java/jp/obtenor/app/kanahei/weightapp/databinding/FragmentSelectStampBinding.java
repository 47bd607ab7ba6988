/*
 * Wraps the fragment_select_stamp layout, giving its RelativeLayout root and the
 * NoScrollableGridView with id gridview as typed fields. The inflate overloads inflate the layout,
 * optionally add it to a parent and call bind, which can also be used on a view inflated
 * elsewhere.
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
import jp.obtenor.app.kanahei.weightapp.view.NoScrollableGridView;

public final class FragmentSelectStampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollableGridView gridview;

  private FragmentSelectStampBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollableGridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only decides the root's layout parameters,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStampBinding bind(@NonNull View rootView) {
    // The id of a missing view is named in the exception.
    int id;
    missingId: {
      // The generic findViewById result is cast on assignment, so a view with this id of another
      // type fails with ClassCastException rather than the missing-view message.
      NoScrollableGridView gridview = rootView.findViewById(R.id.gridview);
      if (gridview == null) {
        id = R.id.gridview;
        break missingId;
      }
      return new FragmentSelectStampBinding((RelativeLayout) rootView, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
