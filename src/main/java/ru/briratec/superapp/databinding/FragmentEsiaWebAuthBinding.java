/*
 * Binds the fragment_esia_web_auth layout: a ConstraintLayout root holding a
 * CircularProgressIndicator and a WebView. inflate builds the tree and passes it to bind. bind
 * looks up the indicator and the WebView by id, reuses the root as rootLayout, and throws naming
 * the first missing id. Callers drive the WebView and indicator through the public fields.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

public final class FragmentEsiaWebAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Same instance as the root; it is not looked up as a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WebView webView;

  private FragmentEsiaWebAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ConstraintLayout rootLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaWebAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView does the attaching and requires the parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_esia_web_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaWebAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is reused by cast with no null check, so it never leads to the missing-view
      // exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentEsiaWebAuthBinding((ConstraintLayout) rootView, progressIndicator,
          rootLayout, webView);
    }
    // Reports the missing id by resource name, checking progress_indicator before webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
