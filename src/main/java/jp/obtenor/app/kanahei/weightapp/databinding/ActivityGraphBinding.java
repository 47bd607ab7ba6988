/*
 * Holds typed references to the views of the graph layout, so callers avoid repeated lookups by
 * ID. Either inflate method builds the view tree and passes it to bind. bind resolves every view
 * by its ID and throws if any view is absent, so a returned binding always has all twelve view
 * fields set. getRoot exposes the top LinearLayout so the whole layout can be shown or added to a
 * container.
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
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.FiveSwitchButton;
import jp.obtenor.app.kanahei.weightapp.view.GraphView;

/**
 * Every field is final and is assigned once in the private constructor, so instances can only come
 * from bind or inflate.
 */
public final class ActivityGraphBinding implements ViewBinding {
  /**
   * The top of the inflated tree, which is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final CustomTextView back;

  @NonNull
  public final CustomTextView comment;

  @NonNull
  public final AspectRatioImageView diary;

  @NonNull
  public final GraphView graph;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final RelativeLayout recommend;

  @NonNull
  public final AspectRatioImageView recommendBackground;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final FiveSwitchButton threeSwitchButton;

  @NonNull
  public final AspectRatioImageView wallpaper;

  @NonNull
  public final CustomTextView wallpaperText;

  /**
   * Private so that only bind can build an instance, and only after every lookup has succeeded;
   * the arguments are stored without further checks.
   */
  private ActivityGraphBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adSpace,
      @NonNull CustomTextView back, @NonNull CustomTextView comment,
      @NonNull AspectRatioImageView diary, @NonNull GraphView graph,
      @NonNull AspectRatioImageView image, @NonNull RelativeLayout recommend,
      @NonNull AspectRatioImageView recommendBackground, @NonNull ImageView setting,
      @NonNull FiveSwitchButton threeSwitchButton, @NonNull AspectRatioImageView wallpaper,
      @NonNull CustomTextView wallpaperText) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.back = back;
    this.comment = comment;
    this.diary = diary;
    this.graph = graph;
    this.image = image;
    this.recommend = recommend;
    this.recommendBackground = recommendBackground;
    this.setting = setting;
    this.threeSwitchButton = threeSwitchButton;
    this.wallpaper = wallpaper;
    this.wallpaperText = wallpaperText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself when asked; the parent is
   * still passed so the root's layout parameters are generated from it. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree. rootView must itself be a LinearLayout, or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivityGraphBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed; reaching the return means all twelve lookups succeeded.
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

      id = R.id.comment;
      CustomTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.diary;
      AspectRatioImageView diary = rootView.findViewById(id);
      if (diary == null) {
        break missingId;
      }

      id = R.id.graph;
      GraphView graph = rootView.findViewById(id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recommend;
      RelativeLayout recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recommend_background;
      AspectRatioImageView recommendBackground = rootView.findViewById(id);
      if (recommendBackground == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.three_switch_button;
      FiveSwitchButton threeSwitchButton = rootView.findViewById(id);
      if (threeSwitchButton == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      AspectRatioImageView wallpaper = rootView.findViewById(id);
      if (wallpaper == null) {
        break missingId;
      }

      id = R.id.wallpaper_text;
      CustomTextView wallpaperText = rootView.findViewById(id);
      if (wallpaperText == null) {
        break missingId;
      }

      return new ActivityGraphBinding((LinearLayout) rootView, adSpace, back, comment, diary, graph,
          image, recommend, recommendBackground, setting, threeSwitchButton, wallpaper,
          wallpaperText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing graph
    // view gives a message ending in id/graph. It throws Resources.NotFoundException if the ID is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
