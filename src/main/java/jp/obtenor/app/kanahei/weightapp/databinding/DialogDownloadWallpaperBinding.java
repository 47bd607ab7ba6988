/*
 * Gives typed access to the views of the dialog_download_wallpaper layout: the root FrameLayout
 * plus twenty children. The children include a button with its text, an image, a download frame,
 * five wallpaper images, five shadow frames and five shape frames. inflate turns the layout into
 * views and hands the root to bind. bind looks up the twenty ids one after another and constructs
 * the binding only once every one was found. A missing id ends the search at once and is reported
 * by its resource name, so no field of a built instance is null.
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

public final class DialogDownloadWallpaperBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a FrameLayout and returned as-is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView button;

  @NonNull
  public final CustomTextView buttonText;

  @NonNull
  public final FrameLayout downloadImage;

  @NonNull
  public final AspectRatioImageView image;

  /**
   * shadow1 to shadow5 come from the ids shadow_1 to shadow_5, and shapeFrame1 to shapeFrame5 from
   * shape_frame1 to shape_frame5. The field numbers match the id numbers, but only the shadow ids
   * have an underscore before the digit.
   */
  @NonNull
  public final FrameLayout shadow1;

  @NonNull
  public final FrameLayout shadow2;

  @NonNull
  public final FrameLayout shadow3;

  @NonNull
  public final FrameLayout shadow4;

  @NonNull
  public final FrameLayout shadow5;

  @NonNull
  public final FrameLayout shapeFrame1;

  @NonNull
  public final FrameLayout shapeFrame2;

  @NonNull
  public final FrameLayout shapeFrame3;

  @NonNull
  public final FrameLayout shapeFrame4;

  @NonNull
  public final FrameLayout shapeFrame5;

  @NonNull
  public final CustomTextView title;

  /**
   * wallpaper1 to wallpaper5 come from wallpaper_1 to wallpaper_5. They share the
   * AspectRatioImageView type with button and image.
   */
  @NonNull
  public final AspectRatioImageView wallpaper1;

  @NonNull
  public final AspectRatioImageView wallpaper2;

  @NonNull
  public final AspectRatioImageView wallpaper3;

  @NonNull
  public final AspectRatioImageView wallpaper4;

  @NonNull
  public final AspectRatioImageView wallpaper5;

  /**
   * Private, so bind is the only way to build an instance. Arguments must follow the field order.
   * Eleven children are FrameLayouts and seven are AspectRatioImageViews, so swapping two of the
   * same type would still compile and would bind the wrong view.
   */
  private DialogDownloadWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView button, @NonNull CustomTextView buttonText,
      @NonNull FrameLayout downloadImage, @NonNull AspectRatioImageView image,
      @NonNull FrameLayout shadow1, @NonNull FrameLayout shadow2, @NonNull FrameLayout shadow3,
      @NonNull FrameLayout shadow4, @NonNull FrameLayout shadow5, @NonNull FrameLayout shapeFrame1,
      @NonNull FrameLayout shapeFrame2, @NonNull FrameLayout shapeFrame3,
      @NonNull FrameLayout shapeFrame4, @NonNull FrameLayout shapeFrame5,
      @NonNull CustomTextView title, @NonNull AspectRatioImageView wallpaper1,
      @NonNull AspectRatioImageView wallpaper2, @NonNull AspectRatioImageView wallpaper3,
      @NonNull AspectRatioImageView wallpaper4, @NonNull AspectRatioImageView wallpaper5) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.downloadImage = downloadImage;
    this.image = image;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.shadow3 = shadow3;
    this.shadow4 = shadow4;
    this.shadow5 = shadow5;
    this.shapeFrame1 = shapeFrame1;
    this.shapeFrame2 = shapeFrame2;
    this.shapeFrame3 = shapeFrame3;
    this.shapeFrame4 = shapeFrame4;
    this.shapeFrame5 = shapeFrame5;
    this.title = title;
    this.wallpaper1 = wallpaper1;
    this.wallpaper2 = wallpaper2;
    this.wallpaper3 = wallpaper3;
    this.wallpaper4 = wallpaper4;
    this.wallpaper5 = wallpaper5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater. A true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_download_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadWallpaperBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is exactly the id that came back
    // null. For example, if shape_frame3 is absent, the eleven lookups before it succeed and the
    // message names shape_frame3.
    int id;
    missingId: {
      // Each class must match the view type in the layout. A mismatch throws ClassCastException,
      // not the missing-view error.
      id = R.id.button;
      AspectRatioImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      CustomTextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.download_image;
      FrameLayout downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      FrameLayout shadow1 = rootView.findViewById(id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.shadow_2;
      FrameLayout shadow2 = rootView.findViewById(id);
      if (shadow2 == null) {
        break missingId;
      }

      id = R.id.shadow_3;
      FrameLayout shadow3 = rootView.findViewById(id);
      if (shadow3 == null) {
        break missingId;
      }

      id = R.id.shadow_4;
      FrameLayout shadow4 = rootView.findViewById(id);
      if (shadow4 == null) {
        break missingId;
      }

      id = R.id.shadow_5;
      FrameLayout shadow5 = rootView.findViewById(id);
      if (shadow5 == null) {
        break missingId;
      }

      id = R.id.shape_frame1;
      FrameLayout shapeFrame1 = rootView.findViewById(id);
      if (shapeFrame1 == null) {
        break missingId;
      }

      id = R.id.shape_frame2;
      FrameLayout shapeFrame2 = rootView.findViewById(id);
      if (shapeFrame2 == null) {
        break missingId;
      }

      id = R.id.shape_frame3;
      FrameLayout shapeFrame3 = rootView.findViewById(id);
      if (shapeFrame3 == null) {
        break missingId;
      }

      id = R.id.shape_frame4;
      FrameLayout shapeFrame4 = rootView.findViewById(id);
      if (shapeFrame4 == null) {
        break missingId;
      }

      id = R.id.shape_frame5;
      FrameLayout shapeFrame5 = rootView.findViewById(id);
      if (shapeFrame5 == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallpaper_1;
      AspectRatioImageView wallpaper1 = rootView.findViewById(id);
      if (wallpaper1 == null) {
        break missingId;
      }

      id = R.id.wallpaper_2;
      AspectRatioImageView wallpaper2 = rootView.findViewById(id);
      if (wallpaper2 == null) {
        break missingId;
      }

      id = R.id.wallpaper_3;
      AspectRatioImageView wallpaper3 = rootView.findViewById(id);
      if (wallpaper3 == null) {
        break missingId;
      }

      id = R.id.wallpaper_4;
      AspectRatioImageView wallpaper4 = rootView.findViewById(id);
      if (wallpaper4 == null) {
        break missingId;
      }

      id = R.id.wallpaper_5;
      AspectRatioImageView wallpaper5 = rootView.findViewById(id);
      if (wallpaper5 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The FrameLayout cast on the root comes
      // last, so a wrong root type shows up only after the children were found.
      return new DialogDownloadWallpaperBinding((FrameLayout) rootView, button, buttonText,
          downloadImage, image, shadow1, shadow2, shadow3, shadow4, shadow5, shapeFrame1,
          shapeFrame2, shapeFrame3, shapeFrame4, shapeFrame5, title, wallpaper1, wallpaper2,
          wallpaper3, wallpaper4, wallpaper5);
    }
    // getResourceName gives the full package:type/entry form of the failed id. That name is
    // appended to the fixed message text before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
