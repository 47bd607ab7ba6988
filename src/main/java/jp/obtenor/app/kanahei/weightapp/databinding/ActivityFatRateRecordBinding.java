/*
 * Connects the fat rate entry layout to nineteen public view fields. These are a keypad of twelve
 * CalculatorButtonView fields (key0 to key9, keyClear and keyPeriod), a WeightDisplayView, back
 * and skip text views, complete and hint images, a debug Button and the ad area. inflate builds
 * the tree from R.layout.activity_fat_rate_record and passes its root to bind. bind looks every
 * view up by ID in field order and returns a binding only when all are present. A missing view or
 * a view of the wrong class makes bind throw, so no partly filled binding ever escapes.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.CalculatorButtonView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.WeightDisplayView;

public final class ActivityFatRateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final CustomTextView back;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final Button debug;

  @NonNull
  public final WeightDisplayView displayWeightView;

  @NonNull
  public final ImageView hint;

  /**
   * All twelve keypad fields share one type, so each is told apart only by its ID. Swapping two
   * key IDs in the layout would still bind.
   */
  @NonNull
  public final CalculatorButtonView key0;

  @NonNull
  public final CalculatorButtonView key1;

  @NonNull
  public final CalculatorButtonView key2;

  @NonNull
  public final CalculatorButtonView key3;

  @NonNull
  public final CalculatorButtonView key4;

  @NonNull
  public final CalculatorButtonView key5;

  @NonNull
  public final CalculatorButtonView key6;

  @NonNull
  public final CalculatorButtonView key7;

  @NonNull
  public final CalculatorButtonView key8;

  @NonNull
  public final CalculatorButtonView key9;

  @NonNull
  public final CalculatorButtonView keyClear;

  @NonNull
  public final CalculatorButtonView keyPeriod;

  @NonNull
  public final CustomTextView skip;

  /**
   * Twelve consecutive parameters share the CalculatorButtonView type, so type checks cannot catch
   * a swap. The call in bind must keep this same order.
   */
  private ActivityFatRateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adSpace, @NonNull CustomTextView back, @NonNull ImageView complete,
      @NonNull Button debug, @NonNull WeightDisplayView displayWeightView, @NonNull ImageView hint,
      @NonNull CalculatorButtonView key0, @NonNull CalculatorButtonView key1,
      @NonNull CalculatorButtonView key2, @NonNull CalculatorButtonView key3,
      @NonNull CalculatorButtonView key4, @NonNull CalculatorButtonView key5,
      @NonNull CalculatorButtonView key6, @NonNull CalculatorButtonView key7,
      @NonNull CalculatorButtonView key8, @NonNull CalculatorButtonView key9,
      @NonNull CalculatorButtonView keyClear, @NonNull CalculatorButtonView keyPeriod,
      @NonNull CustomTextView skip) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.back = back;
    this.complete = complete;
    this.debug = debug;
    this.displayWeightView = displayWeightView;
    this.hint = hint;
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
    this.keyClear = keyClear;
    this.keyPeriod = keyPeriod;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFatRateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root stays detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatRateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs. The
    // parent only lends its layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_fat_rate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatRateRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Nineteen lookups run in field order and stop at the first missing one. With ad_space through
    // key_4 present but key_5 absent, id holds R.id.key_5 at the break. Keys 6 to 9, clear, period
    // and skip are then never checked.
    missingId: {
      id = R.id.ad_space;
      LinearLayout adSpace = rootView.findViewById(id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.back;
      CustomTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.complete;
      ImageView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      // The debug view is looked up and required like any other view, so a layout without
      // R.id.debug makes bind throw.
      id = R.id.debug;
      Button debug = rootView.findViewById(id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.display_weight_view;
      // A view of another class under display_weight_view throws ClassCastException here instead
      // of reaching the missing-ID path.
      WeightDisplayView displayWeightView = rootView.findViewById(id);
      if (displayWeightView == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.key_0;
      CalculatorButtonView key0 = rootView.findViewById(id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      CalculatorButtonView key1 = rootView.findViewById(id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      CalculatorButtonView key2 = rootView.findViewById(id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      CalculatorButtonView key3 = rootView.findViewById(id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      CalculatorButtonView key4 = rootView.findViewById(id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      CalculatorButtonView key5 = rootView.findViewById(id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      CalculatorButtonView key6 = rootView.findViewById(id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      CalculatorButtonView key7 = rootView.findViewById(id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      CalculatorButtonView key8 = rootView.findViewById(id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      CalculatorButtonView key9 = rootView.findViewById(id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_clear;
      CalculatorButtonView keyClear = rootView.findViewById(id);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.key_period;
      CalculatorButtonView keyPeriod = rootView.findViewById(id);
      if (keyPeriod == null) {
        break missingId;
      }

      id = R.id.skip;
      CustomTextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFatRateRecordBinding((LinearLayout) rootView, adSpace, back, complete,
          debug, displayWeightView, hint, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9,
          keyClear, keyPeriod, skip);
    }
    // id holds the last ID tried, which is the missing one. getResourceName gives its
    // package:type/entry form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
