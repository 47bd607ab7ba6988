/*
 * Wraps the inflated dialog_alert_bmi layout so callers get its description text, ok image, ok
 * button frame and view3 text as typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which finds each child by id under the root and builds the instance only when all
 * four are present. Otherwise it throws and names the first id that was not found.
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

public final class DialogAlertBmiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoScalableTextView description;

  @NonNull
  public final AspectRatioImageView ok;

  @NonNull
  public final FrameLayout okBtn;

  @NonNull
  public final CustomTextView view3;

  private DialogAlertBmiBinding(@NonNull FrameLayout rootView,
      @NonNull NoScalableTextView description, @NonNull AspectRatioImageView ok,
      @NonNull FrameLayout okBtn, @NonNull CustomTextView view3) {
    this.rootView = rootView;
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
  public static DialogAlertBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater. With attachToParent
    // true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alert_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBmiBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that came
    // back null. Lookups run in the order description, ok, ok_btn, view3, and only the first
    // absent one is reported.
    int id;
    missingId: {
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

      // The FrameLayout cast runs only after all four lookups succeed. A root of another type
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new DialogAlertBmiBinding((FrameLayout) rootView, description, ok, okBtn, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
