/*
 * Binds the web view layout to three required views and its ConstraintLayout root. inflate
 * inflates the layout and delegates to bind. bind searches under the root for each id in turn and
 * throws a NullPointerException naming the first one it cannot find.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

/**
 * Typed handles to the web view layout: toolbar, progress indicator and the WebView.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the bound root, not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final WebView storyWv;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull WebView storyWv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.storyWv = storyWv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, and the root is added by hand below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Holds the id being tried, which the error path reads after a break.
    int id;
    missingId: {
      // Lookups run in the order progress_indicator, story_wv, toolbar. For example, with story_wv
      // and toolbar both absent, the block breaks at story_wv and the message names it.
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.story_wv;
      WebView storyWv = ViewBindings.findChildViewById(rootView, id);
      if (storyWv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views are found. The ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, progressIndicator, storyWv,
          toolbar);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
