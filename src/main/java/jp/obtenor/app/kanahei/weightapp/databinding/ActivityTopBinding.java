/*
 * Holds typed references to the views of the activity_top layout, so callers reach them through
 * fields instead of repeated id lookups. Both inflate overloads create the layout from
 * R.layout.activity_top and pass its root to bind. bind looks up each of the fourteen child views
 * by id, in a fixed order, under that root. Either every lookup succeeds and a binding is built
 * around a LinearLayout root, or bind throws and names the first id it could not find. A returned
 * instance therefore never holds a null field, and since the fields are final they never change
 * afterwards.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class ActivityTopBinding implements ViewBinding {
  /**
   * The layout root exactly as bind received it, cast to LinearLayout; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adSpace;

  @NonNull
  public final AspectRatioImageView animation;

  @NonNull
  public final AspectRatioImageView diary;

  @NonNull
  public final LinearLayout firstStep;

  @NonNull
  public final AspectRatioImageView graph;

  @NonNull
  public final ImageView newMark;

  @NonNull
  public final ImageView osirase;

  @NonNull
  public final AspectRatioImageView other;

  @NonNull
  public final AspectRatioImageView recommend;

  @NonNull
  public final CustomTextView recommendText;

  @NonNull
  public final RelativeLayout secondStep;

  @NonNull
  public final FrameLayout secondStepSpace;

  @NonNull
  public final AspectRatioImageView stamp;

  @NonNull
  public final AspectRatioImageView weightRecordButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references and checks nothing itself.
   */
  private ActivityTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adSpace,
      @NonNull AspectRatioImageView animation, @NonNull AspectRatioImageView diary,
      @NonNull LinearLayout firstStep, @NonNull AspectRatioImageView graph,
      @NonNull ImageView newMark, @NonNull ImageView osirase, @NonNull AspectRatioImageView other,
      @NonNull AspectRatioImageView recommend, @NonNull CustomTextView recommendText,
      @NonNull RelativeLayout secondStep, @NonNull FrameLayout secondStepSpace,
      @NonNull AspectRatioImageView stamp,
      @NonNull AspectRatioImageView weightRecordButton) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.animation = animation;
    this.diary = diary;
    this.firstStep = firstStep;
    this.graph = graph;
    this.newMark = newMark;
    this.osirase = osirase;
    this.other = other;
    this.recommend = recommend;
    this.recommendText = recommendText;
    this.secondStep = secondStep;
    this.secondStepSpace = secondStepSpace;
    this.stamp = stamp;
    this.weightRecordButton = weightRecordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // is false, so the inflater returns the layout's own root, not the parent, and attaching is
    // done below by hand.
    View root = inflater.inflate(R.layout.activity_top, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the fields are the same either way.
    return bind(root);
  }

  @NonNull
  public static ActivityTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break the id variable holds exactly
    // the id that failed; the success path returns from inside the block and never reaches the
    // code after it.
    missingId: {
      id = R.id.ad_space;
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth under the root.
      LinearLayout adSpace = rootView.findViewById(id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.animation;
      AspectRatioImageView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.diary;
      AspectRatioImageView diary = rootView.findViewById(id);
      if (diary == null) {
        break missingId;
      }

      id = R.id.first_step;
      LinearLayout firstStep = rootView.findViewById(id);
      if (firstStep == null) {
        break missingId;
      }

      id = R.id.graph;
      AspectRatioImageView graph = rootView.findViewById(id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.new_mark;
      ImageView newMark = rootView.findViewById(id);
      if (newMark == null) {
        break missingId;
      }

      id = R.id.osirase;
      ImageView osirase = rootView.findViewById(id);
      if (osirase == null) {
        break missingId;
      }

      id = R.id.other;
      AspectRatioImageView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.recommend;
      AspectRatioImageView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      CustomTextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.second_step;
      RelativeLayout secondStep = rootView.findViewById(id);
      if (secondStep == null) {
        break missingId;
      }

      id = R.id.second_step_space;
      FrameLayout secondStepSpace = rootView.findViewById(id);
      if (secondStepSpace == null) {
        break missingId;
      }

      id = R.id.stamp;
      AspectRatioImageView stamp = rootView.findViewById(id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.weight_record_button;
      AspectRatioImageView weightRecordButton = rootView.findViewById(id);
      if (weightRecordButton == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityTopBinding((LinearLayout) rootView, adSpace, animation, diary, firstStep,
          graph, newMark, osirase, other, recommend, recommendText, secondStep, secondStepSpace,
          stamp, weightRecordButton);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry; for
    // example, if graph and stamp are both absent, graph is checked first and only graph is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
