/*
 * Wraps the view_switch_button layout: a LinearLayout root holding five tabs, each made of a
 * RelativeLayout container, an off image, an on image and a text view, twenty children in all. An
 * instance comes from inflate, which builds the layout and hands its root to bind, or from bind on
 * a view inflated elsewhere. bind resolves the twenty ids tab by tab and constructs the object
 * only when every one is found, so no public field of a returned instance is null. The class only
 * stores references and sets no view state itself.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

/**
 * Fields are grouped per tab in the order container, off, on, text, matching both the constructor
 * parameters and the lookup order in bind; the constructor is positional, so reordering one list
 * without the others would hand a view to the wrong field.
 */
public final class ViewSwitchButtonBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final ImageView tab1Off;

  @NonNull
  public final ImageView tab1On;

  @NonNull
  public final CustomTextView tab1Text;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final ImageView tab2Off;

  @NonNull
  public final ImageView tab2On;

  @NonNull
  public final CustomTextView tab2Text;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final ImageView tab3Off;

  @NonNull
  public final ImageView tab3On;

  @NonNull
  public final CustomTextView tab3Text;

  @NonNull
  public final RelativeLayout tab4;

  @NonNull
  public final ImageView tab4Off;

  @NonNull
  public final ImageView tab4On;

  @NonNull
  public final CustomTextView tab4Text;

  @NonNull
  public final RelativeLayout tab5;

  @NonNull
  public final ImageView tab5Off;

  @NonNull
  public final ImageView tab5On;

  @NonNull
  public final CustomTextView tab5Text;

  /**
   * Private and called only from bind, with every reference already checked for null; it assigns
   * them as given.
   */
  private ViewSwitchButtonBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout tab1,
      @NonNull ImageView tab1Off, @NonNull ImageView tab1On, @NonNull CustomTextView tab1Text,
      @NonNull RelativeLayout tab2, @NonNull ImageView tab2Off, @NonNull ImageView tab2On,
      @NonNull CustomTextView tab2Text, @NonNull RelativeLayout tab3, @NonNull ImageView tab3Off,
      @NonNull ImageView tab3On, @NonNull CustomTextView tab3Text, @NonNull RelativeLayout tab4,
      @NonNull ImageView tab4Off, @NonNull ImageView tab4On, @NonNull CustomTextView tab4Text,
      @NonNull RelativeLayout tab5, @NonNull ImageView tab5Off, @NonNull ImageView tab5On,
      @NonNull CustomTextView tab5Text) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab1Off = tab1Off;
    this.tab1On = tab1On;
    this.tab1Text = tab1Text;
    this.tab2 = tab2;
    this.tab2Off = tab2Off;
    this.tab2On = tab2On;
    this.tab2Text = tab2Text;
    this.tab3 = tab3;
    this.tab3Off = tab3Off;
    this.tab3On = tab3On;
    this.tab3Text = tab3Text;
    this.tab4 = tab4;
    this.tab4Off = tab4Off;
    this.tab4On = tab4On;
    this.tab4Text = tab4Text;
    this.tab5 = tab5;
    this.tab5Off = tab5Off;
    this.tab5On = tab5On;
    this.tab5Text = tab5Text;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied and the caller adding
   * the view must supply them.
   */
  @NonNull
  public static ViewSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not the parent, comes back; a non-null
    // parent is used only to create the root's layout params.
    View root = inflater.inflate(R.layout.view_switch_button, parent, false);
    // Manual attach after inflation, so true here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains the twenty tab children anywhere in its subtree, since
   * findViewById searches descendants.
   */
  @NonNull
  public static ViewSwitchButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Example: a layout lacking tab3_on passes the first ten lookups (all of tab1 and tab2, then
    // tab3 and tab3_off), sets id to R.id.tab3_on, gets null and breaks; the throw reports
    // tab3_on, and tab3_text through tab5_text are never searched.
    missingId: {
      id = R.id.tab1;
      RelativeLayout tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1_off;
      ImageView tab1Off = rootView.findViewById(id);
      if (tab1Off == null) {
        break missingId;
      }

      id = R.id.tab1_on;
      ImageView tab1On = rootView.findViewById(id);
      if (tab1On == null) {
        break missingId;
      }

      id = R.id.tab1_text;
      CustomTextView tab1Text = rootView.findViewById(id);
      if (tab1Text == null) {
        break missingId;
      }

      id = R.id.tab2;
      RelativeLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2_off;
      ImageView tab2Off = rootView.findViewById(id);
      if (tab2Off == null) {
        break missingId;
      }

      id = R.id.tab2_on;
      ImageView tab2On = rootView.findViewById(id);
      if (tab2On == null) {
        break missingId;
      }

      id = R.id.tab2_text;
      CustomTextView tab2Text = rootView.findViewById(id);
      if (tab2Text == null) {
        break missingId;
      }

      id = R.id.tab3;
      RelativeLayout tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab3_off;
      ImageView tab3Off = rootView.findViewById(id);
      if (tab3Off == null) {
        break missingId;
      }

      id = R.id.tab3_on;
      ImageView tab3On = rootView.findViewById(id);
      if (tab3On == null) {
        break missingId;
      }

      id = R.id.tab3_text;
      CustomTextView tab3Text = rootView.findViewById(id);
      if (tab3Text == null) {
        break missingId;
      }

      id = R.id.tab4;
      RelativeLayout tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab4_off;
      ImageView tab4Off = rootView.findViewById(id);
      if (tab4Off == null) {
        break missingId;
      }

      id = R.id.tab4_on;
      ImageView tab4On = rootView.findViewById(id);
      if (tab4On == null) {
        break missingId;
      }

      id = R.id.tab4_text;
      CustomTextView tab4Text = rootView.findViewById(id);
      if (tab4Text == null) {
        break missingId;
      }

      id = R.id.tab5;
      RelativeLayout tab5 = rootView.findViewById(id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab5_off;
      ImageView tab5Off = rootView.findViewById(id);
      if (tab5Off == null) {
        break missingId;
      }

      id = R.id.tab5_on;
      ImageView tab5On = rootView.findViewById(id);
      if (tab5On == null) {
        break missingId;
      }

      id = R.id.tab5_text;
      CustomTextView tab5Text = rootView.findViewById(id);
      if (tab5Text == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; another root type makes this cast throw
      // ClassCastException even when all twenty children exist.
      return new ViewSwitchButtonBinding((LinearLayout) rootView, tab1, tab1Off, tab1On, tab1Text,
          tab2, tab2Off, tab2On, tab2Text, tab3, tab3Off, tab3On, tab3Text, tab4, tab4Off, tab4On,
          tab4Text, tab5, tab5Off, tab5On, tab5Text);
    }
    // Converts the int id into its package:type/entry resource name so the message identifies
    // which tab view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
