/*
 * Binds the dialog_news layout, the largest tree among these bindings: a FrameLayout root with ten
 * identified children. The children include a ScrollView, a TextView, two FrameLayouts, two plain
 * ImageViews, three AspectRatioImageViews and a CustomTextView. inflate builds the tree and passes
 * it to bind. bind resolves the ten IDs one after another, breaking out at the first null, and
 * builds the instance only when all are present. Because the fields are final and set only by the
 * constructor, they refer to views inside the same root that getRoot() returns.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

public final class DialogNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView go;

  @NonNull
  public final FrameLayout goArea;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final AspectRatioImageView ok;

  @NonNull
  public final FrameLayout okArea;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView text;

  @NonNull
  public final CustomTextView view30;

  /**
   * Several parameters share a type (three AspectRatioImageViews, two ImageViews, two
   * FrameLayouts), so only the argument order in bind keeps each view in its matching field.
   */
  private DialogNewsBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView go,
      @NonNull FrameLayout goArea, @NonNull AspectRatioImageView image,
      @NonNull ImageView imageView22, @NonNull ImageView imageView23,
      @NonNull AspectRatioImageView ok, @NonNull FrameLayout okArea,
      @NonNull ScrollView scrollView3, @NonNull TextView text, @NonNull CustomTextView view30) {
    this.rootView = rootView;
    this.go = go;
    this.goArea = goArea;
    this.image = image;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.ok = ok;
    this.okArea = okArea;
    this.scrollView3 = scrollView3;
    this.text = text;
    this.view30 = view30;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // dialog_news must define all ten IDs used below. The inflate call does not check for them;
    // bind does, and it throws if any is missing.
    View root = inflater.inflate(R.layout.dialog_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The ten lookups run in this fixed order, and the first null ends the block, so views after
    // that point are never looked up.
    missingId: {
      id = R.id.go;
      AspectRatioImageView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.go_area;
      FrameLayout goArea = rootView.findViewById(id);
      if (goArea == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.ok;
      AspectRatioImageView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ok_area;
      FrameLayout okArea = rootView.findViewById(id);
      if (okArea == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = rootView.findViewById(id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view30;
      CustomTextView view30 = rootView.findViewById(id);
      if (view30 == null) {
        break missingId;
      }

      // The eleven arguments follow the constructor's parameter order exactly, starting with the
      // root cast to FrameLayout.
      return new DialogNewsBinding((FrameLayout) rootView, go, goArea, image, imageView22,
          imageView23, ok, okArea, scrollView3, text, view30);
    }
    // If, for example, the first nine IDs are found and view30 is not, id is R.id.view30 here, and
    // that name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
