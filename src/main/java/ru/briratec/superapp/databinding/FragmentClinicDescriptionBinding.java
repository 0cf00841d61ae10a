/*
 * Binds the fragment_clinic_description layout, with its list, error view, loading indicator and
 * toolbar parts, to final typed fields. inflate builds the tree and delegates to bind. bind
 * resolves all six fields by id in order, and the root is exposed only through getRoot, never as a
 * public field. The first id not found makes bind throw a NullPointerException with that id's
 * resource name.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentClinicDescriptionBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts it to ConstraintLayout at construction, so other
   * root types throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarSeparatorView;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private: bind is the only caller, after all six views were found.
   */
  private FragmentClinicDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull FullscreenErrorView errorView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarSeparatorView, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.errorView = errorView;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
    this.toolbarSeparatorView = toolbarSeparatorView;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the separate addView decides attaching; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_clinic_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing child throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClinicDescriptionBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it naming the absent view.
    int id;
    missingId: {
      id = R.id.content_rv;
      // Returns null when no view under the root has this id, which sends control to the error
      // path.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_separator_view;
      View toolbarSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparatorView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The cast is the only check of the root's type; a root that is not a ConstraintLayout
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentClinicDescriptionBinding((ConstraintLayout) rootView, contentRv, errorView,
          loadingIndicator, toolbar, toolbarSeparatorView, toolbarTitleTv);
    }
    // Example: if the first four are found but toolbar_separator_view is absent, id is
    // R.id.toolbar_separator_view, and the message appends its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
