/*
 * Binds the talterel_view_detail layout: inflate creates it and passes its root to bind. bind
 * finds each child view by id in a fixed order and, only when all are present, builds the binding
 * around the root cast to ScrollView. The children are a mix of ImageView, TextView, Button and
 * EditText. Each field type must match the view's class in the layout, because findViewById's
 * generic result is cast at assignment, and a view of another class fails there with
 * ClassCastException. A failed lookup ends bind with a NullPointerException naming the first
 * missing id, so callers never get a partly filled binding.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;

/**
 * Typed references to the talterel_view_detail layout. Unlike the other layouts this root is a
 * ScrollView, so getRoot returns ScrollView, and code expecting a LinearLayout root does not
 * apply. All eighteen child fields are non-null after bind.
 */
public final class TalterelViewDetailBinding implements ViewBinding {
  /**
   * The root exactly as bind received it, typed ScrollView and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView talterelDetailViewAppIcon;

  @NonNull
  public final TextView talterelDetailViewAppName;

  @NonNull
  public final ImageView talterelDetailViewArrowDown;

  /**
   * The up and down arrows are two separate ImageViews with their own ids, and bind requires both.
   */
  @NonNull
  public final ImageView talterelDetailViewArrowUp;

  @NonNull
  public final TextView talterelDetailViewCategory;

  @NonNull
  public final Button talterelDetailViewCloseButton;

  /**
   * The conversion, description and detail EditText fields each have their own TextView title
   * label under a separate id, and bind needs the field and its label alike.
   */
  @NonNull
  public final EditText talterelDetailViewConversionEditText;

  @NonNull
  public final TextView talterelDetailViewConversionTitleLabel;

  @NonNull
  public final EditText talterelDetailViewDescriptionEditText;

  @NonNull
  public final TextView talterelDetailViewDescriptionTitleLabel;

  @NonNull
  public final EditText talterelDetailViewDetailEditText;

  @NonNull
  public final TextView talterelDetailViewDetailTitleLabel;

  @NonNull
  public final Button talterelDetailViewInstallButton;

  @NonNull
  public final TextView talterelDetailViewMarketName;

  @NonNull
  public final TextView talterelDetailViewPoint;

  /**
   * Point and price each come as a TextView paired with an ImageView whose id ends in imageView,
   * and both of each pair must be present.
   */
  @NonNull
  public final ImageView talterelDetailViewPointImageView;

  @NonNull
  public final TextView talterelDetailViewPrice;

  @NonNull
  public final ImageView talterelDetailViewPriceImageView;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. The
   * parameter order must match the argument order in bind, because neighbours share types, such as
   * the ImageView arrows or the TextView labels, so a swap would still compile.
   */
  private TalterelViewDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView talterelDetailViewAppIcon, @NonNull TextView talterelDetailViewAppName,
      @NonNull ImageView talterelDetailViewArrowDown, @NonNull ImageView talterelDetailViewArrowUp,
      @NonNull TextView talterelDetailViewCategory, @NonNull Button talterelDetailViewCloseButton,
      @NonNull EditText talterelDetailViewConversionEditText,
      @NonNull TextView talterelDetailViewConversionTitleLabel,
      @NonNull EditText talterelDetailViewDescriptionEditText,
      @NonNull TextView talterelDetailViewDescriptionTitleLabel,
      @NonNull EditText talterelDetailViewDetailEditText,
      @NonNull TextView talterelDetailViewDetailTitleLabel,
      @NonNull Button talterelDetailViewInstallButton,
      @NonNull TextView talterelDetailViewMarketName, @NonNull TextView talterelDetailViewPoint,
      @NonNull ImageView talterelDetailViewPointImageView, @NonNull TextView talterelDetailViewPrice,
      @NonNull ImageView talterelDetailViewPriceImageView) {
    this.rootView = rootView;
    this.talterelDetailViewAppIcon = talterelDetailViewAppIcon;
    this.talterelDetailViewAppName = talterelDetailViewAppName;
    this.talterelDetailViewArrowDown = talterelDetailViewArrowDown;
    this.talterelDetailViewArrowUp = talterelDetailViewArrowUp;
    this.talterelDetailViewCategory = talterelDetailViewCategory;
    this.talterelDetailViewCloseButton = talterelDetailViewCloseButton;
    this.talterelDetailViewConversionEditText = talterelDetailViewConversionEditText;
    this.talterelDetailViewConversionTitleLabel = talterelDetailViewConversionTitleLabel;
    this.talterelDetailViewDescriptionEditText = talterelDetailViewDescriptionEditText;
    this.talterelDetailViewDescriptionTitleLabel = talterelDetailViewDescriptionTitleLabel;
    this.talterelDetailViewDetailEditText = talterelDetailViewDetailEditText;
    this.talterelDetailViewDetailTitleLabel = talterelDetailViewDetailTitleLabel;
    this.talterelDetailViewInstallButton = talterelDetailViewInstallButton;
    this.talterelDetailViewMarketName = talterelDetailViewMarketName;
    this.talterelDetailViewPoint = talterelDetailViewPoint;
    this.talterelDetailViewPointImageView = talterelDetailViewPointImageView;
    this.talterelDetailViewPrice = talterelDetailViewPrice;
    this.talterelDetailViewPriceImageView = talterelDetailViewPriceImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView type covariantly, so callers can use ScrollView methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static TalterelViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the ScrollView goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalterelViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attachToRoot stays false, so the inflater
    // returns the layout root itself, under which bind then searches for the children.
    View root = inflater.inflate(R.layout.talterel_view_detail, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both cases, so an attached and an unattached binding expose the
    // same views.
    return bind(root);
  }

  @NonNull
  public static TalterelViewDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so when a lookup fails and breaks out, id still holds
    // that lookup's id for the message below.
    missingId: {
      id = R.id.talterel_detail_view_appIcon;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the ScrollView.
      ImageView talterelDetailViewAppIcon = rootView.findViewById(id);
      if (talterelDetailViewAppIcon == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_appName;
      TextView talterelDetailViewAppName = rootView.findViewById(id);
      if (talterelDetailViewAppName == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_arrow_down;
      ImageView talterelDetailViewArrowDown = rootView.findViewById(id);
      if (talterelDetailViewArrowDown == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_arrow_up;
      ImageView talterelDetailViewArrowUp = rootView.findViewById(id);
      if (talterelDetailViewArrowUp == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_category;
      TextView talterelDetailViewCategory = rootView.findViewById(id);
      if (talterelDetailViewCategory == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_close_button;
      Button talterelDetailViewCloseButton = rootView.findViewById(id);
      if (talterelDetailViewCloseButton == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_conversionEditText;
      // This id is written in mixed case, as are appIcon, appName, marketName and the two
      // imageView ids; the R.id names here must match the layout exactly, case included.
      EditText talterelDetailViewConversionEditText = rootView.findViewById(id);
      if (talterelDetailViewConversionEditText == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_conversion_title_label;
      TextView talterelDetailViewConversionTitleLabel = rootView.findViewById(id);
      if (talterelDetailViewConversionTitleLabel == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_descriptionEditText;
      EditText talterelDetailViewDescriptionEditText = rootView.findViewById(id);
      if (talterelDetailViewDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_description_title_label;
      TextView talterelDetailViewDescriptionTitleLabel = rootView.findViewById(id);
      if (talterelDetailViewDescriptionTitleLabel == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_detailEditText;
      EditText talterelDetailViewDetailEditText = rootView.findViewById(id);
      if (talterelDetailViewDetailEditText == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_detail_title_label;
      TextView talterelDetailViewDetailTitleLabel = rootView.findViewById(id);
      if (talterelDetailViewDetailTitleLabel == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_install_button;
      Button talterelDetailViewInstallButton = rootView.findViewById(id);
      if (talterelDetailViewInstallButton == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_marketName;
      TextView talterelDetailViewMarketName = rootView.findViewById(id);
      if (talterelDetailViewMarketName == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_point;
      TextView talterelDetailViewPoint = rootView.findViewById(id);
      if (talterelDetailViewPoint == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_point_imageView;
      ImageView talterelDetailViewPointImageView = rootView.findViewById(id);
      if (talterelDetailViewPointImageView == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_price;
      TextView talterelDetailViewPrice = rootView.findViewById(id);
      if (talterelDetailViewPrice == null) {
        break missingId;
      }

      id = R.id.talterel_detail_view_price_imageView;
      ImageView talterelDetailViewPriceImageView = rootView.findViewById(id);
      if (talterelDetailViewPriceImageView == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups have found a view. The ScrollView cast comes last, so
      // a root of another type throws ClassCastException here instead of the missing-view message.
      return new TalterelViewDetailBinding((ScrollView) rootView, talterelDetailViewAppIcon,
          talterelDetailViewAppName, talterelDetailViewArrowDown, talterelDetailViewArrowUp,
          talterelDetailViewCategory, talterelDetailViewCloseButton,
          talterelDetailViewConversionEditText, talterelDetailViewConversionTitleLabel,
          talterelDetailViewDescriptionEditText, talterelDetailViewDescriptionTitleLabel,
          talterelDetailViewDetailEditText, talterelDetailViewDetailTitleLabel,
          talterelDetailViewInstallButton, talterelDetailViewMarketName, talterelDetailViewPoint,
          talterelDetailViewPointImageView, talterelDetailViewPrice, talterelDetailViewPriceImageView);
    }
    // Resolves the numeric id to its full resource name; for example, if
    // talterel_detail_view_point and talterel_detail_view_price are both absent, point is checked
    // first and is the only one named.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, in keeping with the @NonNull
    // return type of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
