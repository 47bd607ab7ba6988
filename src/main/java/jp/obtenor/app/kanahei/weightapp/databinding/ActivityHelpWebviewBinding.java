/*
 * Binds the help layout, whose top LinearLayout holds an AspectRatioImageView and a WebView, to
 * typed fields. Callers either inflate the layout or pass an existing tree to bind. bind finds
 * both views by ID and throws if either is absent, so any returned instance has both fields
 * non-null.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

public final class ActivityHelpWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView view3;

  @NonNull
  public final WebView webview;

  private ActivityHelpWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView view3, @NonNull WebView webview) {
    this.rootView = rootView;
    this.view3 = view3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only to get layout parameters; addView attaches the view when attachToParent is
   * true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityHelpWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // With only two lookups, id holds either view3's or webview's ID when the block is left early,
    // and the message names that one.
    missingId: {
      id = R.id.view3;
      AspectRatioImageView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new ActivityHelpWebviewBinding((LinearLayout) rootView, view3, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
