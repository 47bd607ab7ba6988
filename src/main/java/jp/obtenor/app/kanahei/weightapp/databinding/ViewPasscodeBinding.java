/*
 * Wraps the view_passcode layout so callers reach its sixteen child views through typed final
 * fields instead of repeated findViewById calls. An instance comes from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a view that already holds that
 * layout. bind looks up every child id in a fixed order and constructs the object only when all
 * sixteen are found, so no public field of a returned instance is null. The layout root must be a
 * LinearLayout, and getRoot returns it unchanged.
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
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

/**
 * Holds the layout root plus four numbered sets of views, each indexed 1 to 4: pass_code_* images,
 * pass_code_view_* containers, passcode_before_* images and question_* text views.
 */
public final class ViewPasscodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView passCode1;

  @NonNull
  public final ImageView passCode2;

  @NonNull
  public final ImageView passCode3;

  @NonNull
  public final ImageView passCode4;

  @NonNull
  public final LinearLayout passCodeView1;

  @NonNull
  public final LinearLayout passCodeView2;

  @NonNull
  public final LinearLayout passCodeView3;

  @NonNull
  public final LinearLayout passCodeView4;

  @NonNull
  public final ImageView passcodeBefore1;

  @NonNull
  public final ImageView passcodeBefore2;

  @NonNull
  public final ImageView passcodeBefore3;

  @NonNull
  public final ImageView passcodeBefore4;

  @NonNull
  public final CustomTextView question1;

  @NonNull
  public final CustomTextView question2;

  @NonNull
  public final CustomTextView question3;

  @NonNull
  public final CustomTextView question4;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it assigns
   * the references with no further checks.
   */
  private ViewPasscodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView passCode1,
      @NonNull ImageView passCode2, @NonNull ImageView passCode3, @NonNull ImageView passCode4,
      @NonNull LinearLayout passCodeView1, @NonNull LinearLayout passCodeView2,
      @NonNull LinearLayout passCodeView3, @NonNull LinearLayout passCodeView4,
      @NonNull ImageView passcodeBefore1, @NonNull ImageView passcodeBefore2,
      @NonNull ImageView passcodeBefore3, @NonNull ImageView passcodeBefore4,
      @NonNull CustomTextView question1, @NonNull CustomTextView question2,
      @NonNull CustomTextView question3, @NonNull CustomTextView question4) {
    this.rootView = rootView;
    this.passCode1 = passCode1;
    this.passCode2 = passCode2;
    this.passCode3 = passCode3;
    this.passCode4 = passCode4;
    this.passCodeView1 = passCodeView1;
    this.passCodeView2 = passCodeView2;
    this.passCodeView3 = passCodeView3;
    this.passCodeView4 = passCodeView4;
    this.passcodeBefore1 = passcodeBefore1;
    this.passcodeBefore2 = passcodeBefore2;
    this.passcodeBefore3 = passcodeBefore3;
    this.passcodeBefore4 = passcodeBefore4;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.question4 = question4;
  }

  /**
   * Returns the same LinearLayout given to bind, so the view a caller attaches is the one whose
   * descendants the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; without a parent the inflater ignores
   * the root's XML layout params, so they must come from whoever adds the view.
   */
  @NonNull
  public static ViewPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself rather than the
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_passcode, parent, false);
    // Attaching happens by hand after inflation, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends freshly inflated layouts through bind, so they get the same missing-view check as
    // views bound later.
    return bind(root);
  }

  /**
   * Accepts any view holding the view_passcode children; findViewById searches the whole subtree
   * under rootView, not only its direct children.
   */
  @NonNull
  public static ViewPasscodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Each failed lookup breaks to the throw below, and only a full pass reaches the return.
    // Example: if pass_code_3 is absent, passCode1 and passCode2 are found, id is set to
    // R.id.pass_code_3, that lookup returns null, and the message names pass_code_3 without
    // searching the remaining thirteen ids.
    missingId: {
      id = R.id.pass_code_1;
      ImageView passCode1 = rootView.findViewById(id);
      if (passCode1 == null) {
        break missingId;
      }

      id = R.id.pass_code_2;
      ImageView passCode2 = rootView.findViewById(id);
      if (passCode2 == null) {
        break missingId;
      }

      id = R.id.pass_code_3;
      ImageView passCode3 = rootView.findViewById(id);
      if (passCode3 == null) {
        break missingId;
      }

      id = R.id.pass_code_4;
      ImageView passCode4 = rootView.findViewById(id);
      if (passCode4 == null) {
        break missingId;
      }

      id = R.id.pass_code_view_1;
      LinearLayout passCodeView1 = rootView.findViewById(id);
      if (passCodeView1 == null) {
        break missingId;
      }

      id = R.id.pass_code_view_2;
      LinearLayout passCodeView2 = rootView.findViewById(id);
      if (passCodeView2 == null) {
        break missingId;
      }

      id = R.id.pass_code_view_3;
      LinearLayout passCodeView3 = rootView.findViewById(id);
      if (passCodeView3 == null) {
        break missingId;
      }

      id = R.id.pass_code_view_4;
      LinearLayout passCodeView4 = rootView.findViewById(id);
      if (passCodeView4 == null) {
        break missingId;
      }

      id = R.id.passcode_before_1;
      ImageView passcodeBefore1 = rootView.findViewById(id);
      if (passcodeBefore1 == null) {
        break missingId;
      }

      id = R.id.passcode_before_2;
      ImageView passcodeBefore2 = rootView.findViewById(id);
      if (passcodeBefore2 == null) {
        break missingId;
      }

      id = R.id.passcode_before_3;
      ImageView passcodeBefore3 = rootView.findViewById(id);
      if (passcodeBefore3 == null) {
        break missingId;
      }

      id = R.id.passcode_before_4;
      ImageView passcodeBefore4 = rootView.findViewById(id);
      if (passcodeBefore4 == null) {
        break missingId;
      }

      id = R.id.question_1;
      CustomTextView question1 = rootView.findViewById(id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question_2;
      CustomTextView question2 = rootView.findViewById(id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question_3;
      CustomTextView question3 = rootView.findViewById(id);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.question_4;
      CustomTextView question4 = rootView.findViewById(id);
      if (question4 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here even when all sixteen children were found.
      return new ViewPasscodeBinding((LinearLayout) rootView, passCode1, passCode2, passCode3,
          passCode4, passCodeView1, passCodeView2, passCodeView3, passCodeView4, passcodeBefore1,
          passcodeBefore2, passcodeBefore3, passcodeBefore4, question1, question2, question3,
          question4);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, an unchecked exception, so callers are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
