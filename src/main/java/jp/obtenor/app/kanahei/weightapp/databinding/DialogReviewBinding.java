/*
 * Gives typed access to the four views of the dialog_review layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind, which checks each view and then
 * fills the final fields through the private constructor.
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
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class DialogReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final CustomTextView resultCommentTextView;

  @NonNull
  public final ImageView resultStamp;

  private DialogReviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView ok, @NonNull CustomTextView resultCommentTextView,
      @NonNull ImageView resultStamp) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.resultCommentTextView = resultCommentTextView;
    this.resultStamp = resultStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout parameters but never attaches there; addView runs only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first view that findViewById returns as null breaks out of the block. For example, if
   * cancel and ok exist but result_comment_text_view does not, the exception names that entry and
   * resultStamp is never looked up.
   */
  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.result_comment_text_view;
      CustomTextView resultCommentTextView = rootView.findViewById(id);
      if (resultCommentTextView == null) {
        break missingId;
      }

      id = R.id.result_stamp;
      ImageView resultStamp = rootView.findViewById(id);
      if (resultStamp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Three arguments are ImageView, so
      // their order against the constructor must be kept by hand.
      return new DialogReviewBinding((RelativeLayout) rootView, cancel, ok, resultCommentTextView,
          resultStamp);
    }
    // Reports the resource name rather than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
