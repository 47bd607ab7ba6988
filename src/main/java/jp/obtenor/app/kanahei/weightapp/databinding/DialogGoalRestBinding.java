/*
 * Holds typed references to the views of the dialog_goal_rest layout, whose FrameLayout root
 * contains five children that are found by ID. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each child and calls the private constructor only after every
 * lookup has succeeded, so a caller never receives a partly filled instance. The fields are final
 * and set once, so they always point into the single tree that was bound.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.NoScalableTextView;

public final class DialogGoalRestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView cancel;

  @NonNull
  public final NoScalableTextView description;

  @NonNull
  public final AspectRatioImageView ok;

  @NonNull
  public final FrameLayout okBtn;

  @NonNull
  public final CustomTextView view3;

  private DialogGoalRestBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView cancel,
      @NonNull NoScalableTextView description, @NonNull AspectRatioImageView ok,
      @NonNull FrameLayout okBtn, @NonNull CustomTextView view3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.ok = ok;
    this.okBtn = okBtn;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoalRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoalRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent still supplies LayoutParams for
    // the root, and attaching is done by hand below so that the value bound is the inflated view
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_goal_rest, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoalRestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // For example, if cancel and description are found but ok is not, id is R.id.ok when the
      // block exits.
      id = R.id.cancel;
      AspectRatioImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      NoScalableTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok;
      AspectRatioImageView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      FrameLayout okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.view3;
      CustomTextView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new DialogGoalRestBinding((FrameLayout) rootView, cancel, description, ok, okBtn,
          view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
