/*
 * Gives typed access to the dialog_help layout: a FrameLayout root holding a TextView, an
 * AspectRatioImageView, an EditText and a CustomTextView, each found by ID. inflate builds the
 * tree and forwards it to bind. bind resolves the children in a fixed order and calls the
 * constructor only when all four were found. As a result, every public field of a returned
 * instance refers to a view in that one tree.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AspectRatioImageView ok;

  @NonNull
  public final EditText text;

  @NonNull
  public final CustomTextView view3;

  /**
   * Takes the root first and then the children in the order bind finds them; it only stores
   * references and does no checking of its own.
   */
  private DialogHelpBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull AspectRatioImageView ok, @NonNull EditText text, @NonNull CustomTextView view3) {
    this.rootView = rootView;
    this.description = description;
    this.ok = ok;
    this.text = text;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok;
      AspectRatioImageView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.text;
      // Assigning to a typed local inserts a cast. If a view with R.id.text exists but is not an
      // EditText, ClassCastException is thrown here instead of taking the missing-view path.
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view3;
      CustomTextView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A layout whose top element is not a
      // FrameLayout fails here with ClassCastException, not with the missing-ID message.
      return new DialogHelpBinding((FrameLayout) rootView, description, ok, text, view3);
    }
    // Reached only through a break. getResourceName turns the integer ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
