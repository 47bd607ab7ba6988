/*
 * Gives typed access to the activity_weight_record layout: eighteen child views. These are a
 * WeightDisplayView, the twelve CalculatorButtonView keys key0 to key9, keyClear and keyPeriod,
 * and the views complete, hint, back, skip and adSpace. Inflating creates the layout and hands its
 * root to bind. bind looks up all eighteen views by id, in a fixed order, and then either builds
 * the binding with a LinearLayout root or throws naming the first id it did not find. A successful
 * bind therefore guarantees that every field is non-null, and because the fields are final they
 * never change afterwards.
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
import jp.obtenor.app.kanahei.weightapp.view.CalculatorButtonView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.WeightDisplayView;

public final class ActivityWeightRecordBinding implements ViewBinding {
  /**
   * The private root, returned through getRoot with its LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final CustomTextView back;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final WeightDisplayView displayWeightView;

  @NonNull
  public final ImageView hint;

  /**
   * All twelve keys share the CalculatorButtonView type but each has its own id, so a layout that
   * lacks any one of them makes bind fail instead of leaving a key field null.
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
   * Arguments must come in the same order in which bind passes them; many parameters share the
   * CalculatorButtonView type, so swapping two here would still compile but would put a button
   * into the wrong field.
   */
  private ActivityWeightRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adSpace, @NonNull CustomTextView back, @NonNull ImageView complete,
      @NonNull WeightDisplayView displayWeightView, @NonNull ImageView hint,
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
  public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and the layout params of the layout's root element
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching is done separately by addView, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_weight_record, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so a break leaves id at the lookup that failed; only
    // the path on which every lookup succeeds returns from inside the block.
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

      id = R.id.display_weight_view;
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
      // Keys are looked up in the order 0 through 9, then clear, then period; if key_3 and
      // key_clear are both missing, bind stops at key_3 and the message names only key_3.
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

      // Reached only when all eighteen lookups succeeded; the cast to LinearLayout is the last
      // check and throws ClassCastException for a root of another type.
      return new ActivityWeightRecordBinding((LinearLayout) rootView, adSpace, back, complete,
          displayWeightView, hint, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9,
          keyClear, keyPeriod, skip);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
