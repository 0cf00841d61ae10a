/*
 * Binds a full-screen image layout with a FrameLayout root that holds a ComposeView, a progress
 * indicator, a toolbar and a download icon. inflate builds the tree from
 * R.layout.dialog_fullscreen_image and passes the root to bind. bind resolves the four children in
 * a fixed order. It returns a holder built by the private constructor or throws naming the first
 * ID it could not find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

public final class DialogFullscreenImageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, which narrows the plain View type declared by
   * ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView toolbarDownloadIv;

  private DialogFullscreenImageBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView toolbarDownloadIv) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.toolbarDownloadIv = toolbarDownloadIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's root, which bind needs. parent
   * only supplies layout parameters unless attachToParent calls addView, and that call needs a
   * non-null parent.
   */
  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the descendants of rootView, in the order compose_view,
   * progress_indicator, toolbar, toolbar_download_iv. If toolbar and toolbar_download_iv are both
   * missing, toolbar is reported.
   */
  @NonNull
  public static DialogFullscreenImageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_download_iv;
      ImageView toolbarDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownloadIv == null) {
        break missingId;
      }

      // Reached only after all four views were found. The cast then requires the root to be a
      // FrameLayout and throws ClassCastException for any other type.
      return new DialogFullscreenImageBinding((FrameLayout) rootView, composeView,
          progressIndicator, toolbar, toolbarDownloadIv);
    }
    // Expands the ID for the message, e.g. "ru.briratec.superapp:id/toolbar_download_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
