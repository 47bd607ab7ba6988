/*
 * Exposes the lock layout's views as typed fields: a header with back and close texts, the key
 * containers key0 to key9 plus keyBack, a PassCodeView, two comment texts and the skip-passcode
 * row. inflate creates the layout and hands it to bind. bind fetches all twenty views by ID in
 * declaration order and either returns a fully populated binding or throws, naming the first
 * absent ID. getRoot returns the top LinearLayout that holds them all.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.PassCodeView;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView back;

  @NonNull
  public final CustomTextView close;

  @NonNull
  public final RelativeLayout header;

  /**
   * key0 through key9 and keyBack are typed as RelativeLayout, so callers get container views
   * rather than buttons or text views.
   */
  @NonNull
  public final RelativeLayout key0;

  @NonNull
  public final RelativeLayout key1;

  @NonNull
  public final RelativeLayout key2;

  @NonNull
  public final RelativeLayout key3;

  @NonNull
  public final RelativeLayout key4;

  @NonNull
  public final RelativeLayout key5;

  @NonNull
  public final RelativeLayout key6;

  @NonNull
  public final RelativeLayout key7;

  @NonNull
  public final RelativeLayout key8;

  @NonNull
  public final RelativeLayout key9;

  @NonNull
  public final RelativeLayout keyBack;

  @NonNull
  public final CustomTextView largeComment;

  @NonNull
  public final PassCodeView passCodeView;

  @NonNull
  public final LinearLayout settingTexts;

  @NonNull
  public final CustomTextView skipPasscode;

  /**
   * A LinearLayout separate from the skipPasscode text view; the two are looked up by the
   * different IDs skip_passcode_view and skip_passcode.
   */
  @NonNull
  public final LinearLayout skipPasscodeView;

  @NonNull
  public final CustomTextView smallComment;

  /**
   * Takes the root and then the twenty views in the same order bind looks them up. Swapping two
   * arguments of the same type, such as key3 and key4, would still compile but would bind the
   * wrong views.
   */
  private ActivityLockBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView back,
      @NonNull CustomTextView close, @NonNull RelativeLayout header, @NonNull RelativeLayout key0,
      @NonNull RelativeLayout key1, @NonNull RelativeLayout key2, @NonNull RelativeLayout key3,
      @NonNull RelativeLayout key4, @NonNull RelativeLayout key5, @NonNull RelativeLayout key6,
      @NonNull RelativeLayout key7, @NonNull RelativeLayout key8, @NonNull RelativeLayout key9,
      @NonNull RelativeLayout keyBack, @NonNull CustomTextView largeComment,
      @NonNull PassCodeView passCodeView, @NonNull LinearLayout settingTexts,
      @NonNull CustomTextView skipPasscode, @NonNull LinearLayout skipPasscodeView,
      @NonNull CustomTextView smallComment) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.header = header;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
    this.largeComment = largeComment;
    this.passCodeView = passCodeView;
    this.settingTexts = settingTexts;
    this.skipPasscode = skipPasscode;
    this.skipPasscodeView = skipPasscodeView;
    this.smallComment = smallComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the root the inflater created. When attachToParent is true, the root
   * is added as the parent's last child, and parent must not be null.
   */
  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step overwrites id before its lookup, so after an early break id holds exactly the ID
    // that came back null. For example, a layout lacking key_5 fails after key_0 to key_4 succeed,
    // and the message reports key_5.
    missingId: {
      id = R.id.back;
      CustomTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      CustomTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The layout IDs key_0 to key_9 use underscores while the fields drop them, so the field
      // key0 maps to R.id.key_0.
      id = R.id.key_0;
      RelativeLayout key0 = rootView.findViewById(id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      RelativeLayout key1 = rootView.findViewById(id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      RelativeLayout key2 = rootView.findViewById(id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      RelativeLayout key3 = rootView.findViewById(id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      RelativeLayout key4 = rootView.findViewById(id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      RelativeLayout key5 = rootView.findViewById(id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      RelativeLayout key6 = rootView.findViewById(id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      RelativeLayout key7 = rootView.findViewById(id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      RelativeLayout key8 = rootView.findViewById(id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      RelativeLayout key9 = rootView.findViewById(id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_back;
      RelativeLayout keyBack = rootView.findViewById(id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.large_comment;
      CustomTextView largeComment = rootView.findViewById(id);
      if (largeComment == null) {
        break missingId;
      }

      id = R.id.pass_code_view;
      PassCodeView passCodeView = rootView.findViewById(id);
      if (passCodeView == null) {
        break missingId;
      }

      id = R.id.setting_texts;
      LinearLayout settingTexts = rootView.findViewById(id);
      if (settingTexts == null) {
        break missingId;
      }

      id = R.id.skip_passcode;
      CustomTextView skipPasscode = rootView.findViewById(id);
      if (skipPasscode == null) {
        break missingId;
      }

      id = R.id.skip_passcode_view;
      LinearLayout skipPasscodeView = rootView.findViewById(id);
      if (skipPasscodeView == null) {
        break missingId;
      }

      id = R.id.small_comment;
      CustomTextView smallComment = rootView.findViewById(id);
      if (smallComment == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, and the cast requires the
      // root passed to bind to be a LinearLayout.
      return new ActivityLockBinding((LinearLayout) rootView, back, close, header, key0, key1, key2,
          key3, key4, key5, key6, key7, key8, key9, keyBack, largeComment, passCodeView,
          settingTexts, skipPasscode, skipPasscodeView, smallComment);
    }
    // Runs only after an early break. getResourceName resolves id through the root's Resources and
    // throws Resources.NotFoundException if it cannot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
