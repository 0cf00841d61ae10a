/*
 * Binds the fragment_skin_toxicity_dashboard layout: a FrameLayout root holding a RecyclerView for
 * content, a FullscreenErrorView and a ShimmerFrameLayout for loading. The inflate overloads end
 * in bind, which finds content_rv, error_view and loading_layout in that order. All three must
 * exist for a binding to be built, so an instance always carries the list, the error view and the
 * loading layout together. Nothing here changes which one is visible.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentSkinToxicityDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * An app-defined view class, found under error_view like any framework view.
   */
  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  private FragmentSkinToxicityDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull FullscreenErrorView errorView,
      @NonNull ShimmerFrameLayout loadingLayout) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.errorView = errorView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinToxicityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinToxicityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; it is added by hand afterwards. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_skin_toxicity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinToxicityDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ShimmerFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Otherwise ClassCastException is thrown after all
      // three views were found.
      return new FragmentSkinToxicityDashboardBinding((FrameLayout) rootView, contentRv, errorView,
          loadingLayout);
    }
    // Reports only the first absent id in lookup order. With both content_rv and loading_layout
    // absent, the message names "ru.briratec.superapp:id/content_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
