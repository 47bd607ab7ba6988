/*
 * Wraps the talterel_view_list layout so its icon, name, description, price, arrows and install
 * button can be reached as typed fields. inflate creates the views and forwards the root to bind.
 * bind casts the root to a LinearLayout, then finds eight children by id in a fixed order and
 * stops at the first one that is absent. The private constructor is reached only from bind, after
 * every lookup has returned a view.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;

/**
 * Holds the nine views of the talterel_view_list layout. The root is both rootView and
 * talterelListView, and bind fills the other eight fields only when all are present.
 */
public final class TalterelViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, obtained by a cast in bind, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final LinearLayout talterelListView;

  @NonNull
  public final ImageView talterelListViewAppIcon;

  @NonNull
  public final TextView talterelListViewAppName;

  @NonNull
  public final ImageView talterelListViewArrowDown;

  @NonNull
  public final ImageView talterelListViewArrowUp;

  @NonNull
  public final TextView talterelListViewDescription;

  /**
   * The only child declared as Button, so the layout must place a Button (or a subclass) under
   * this id or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final Button talterelListViewInstallButton;

  @NonNull
  public final TextView talterelListViewPrice;

  @NonNull
  public final ImageView talterelListViewPriceIcon;

  /**
   * Takes the root twice, as rootView and as talterelListView, followed by the eight children in
   * lookup order. The eight include four ImageViews and three TextViews, so a swapped argument of
   * the same type would still compile.
   */
  private TalterelViewListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout talterelListView, @NonNull ImageView talterelListViewAppIcon,
      @NonNull TextView talterelListViewAppName, @NonNull ImageView talterelListViewArrowDown,
      @NonNull ImageView talterelListViewArrowUp, @NonNull TextView talterelListViewDescription,
      @NonNull Button talterelListViewInstallButton, @NonNull TextView talterelListViewPrice,
      @NonNull ImageView talterelListViewPriceIcon) {
    this.rootView = rootView;
    this.talterelListView = talterelListView;
    this.talterelListViewAppIcon = talterelListViewAppIcon;
    this.talterelListViewAppName = talterelListViewAppName;
    this.talterelListViewArrowDown = talterelListViewArrowDown;
    this.talterelListViewArrowUp = talterelListViewArrowUp;
    this.talterelListViewDescription = talterelListViewDescription;
    this.talterelListViewInstallButton = talterelListViewInstallButton;
    this.talterelListViewPrice = talterelListViewPrice;
    this.talterelListViewPriceIcon = talterelListViewPriceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalterelViewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalterelViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below, never by the inflater. Passing attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.talterel_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalterelViewListBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a root of another type throws ClassCastException at once, and no id
    // of the root is checked.
    LinearLayout talterelListView = (LinearLayout) rootView;

    // Holds the id being looked up, so a break leaves it on the missing child. For example, if the
    // description view is absent, the four lookups before it succeed and the message names
    // talterel_list_view_description.
    int id;
    missingId: {
      id = R.id.talterel_list_view_appIcon;
      ImageView talterelListViewAppIcon = rootView.findViewById(id);
      if (talterelListViewAppIcon == null) {
        break missingId;
      }

      id = R.id.talterel_list_view_appName;
      TextView talterelListViewAppName = rootView.findViewById(id);
      if (talterelListViewAppName == null) {
        break missingId;
      }

      id = R.id.talterel_list_view_arrow_down;
      ImageView talterelListViewArrowDown = rootView.findViewById(id);
      if (talterelListViewArrowDown == null) {
        break missingId;
      }

      id = R.id.talterel_list_view_arrow_up;
      ImageView talterelListViewArrowUp = rootView.findViewById(id);
      if (talterelListViewArrowUp == null) {
        break missingId;
      }

      id = R.id.talterel_list_view_description;
      TextView talterelListViewDescription = rootView.findViewById(id);
      if (talterelListViewDescription == null) {
        break missingId;
      }

      // Declared as Button here, so a different view type under this id fails on assignment rather
      // than returning null.
      id = R.id.talterel_list_view_install_button;
      Button talterelListViewInstallButton = rootView.findViewById(id);
      if (talterelListViewInstallButton == null) {
        break missingId;
      }

      id = R.id.talterel_list_view_price;
      TextView talterelListViewPrice = rootView.findViewById(id);
      if (talterelListViewPrice == null) {
        break missingId;
      }

      id = R.id.talterel_list_view_price_icon;
      ImageView talterelListViewPriceIcon = rootView.findViewById(id);
      if (talterelListViewPriceIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast again and passed in both
      // root positions.
      return new TalterelViewListBinding((LinearLayout) rootView, talterelListView,
          talterelListViewAppIcon, talterelListViewAppName, talterelListViewArrowDown,
          talterelListViewArrowUp, talterelListViewDescription, talterelListViewInstallButton,
          talterelListViewPrice, talterelListViewPriceIcon);
    }
    // Only the first missing id is reported. Views after it in lookup order are never searched, so
    // a layout missing several views needs more than one run to find them all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
