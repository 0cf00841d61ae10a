/*
 * Binds the preorder cancel layout, whose one looked-up child is a ComposeView held inside a
 * FrameLayout root. inflate builds the tree and passes it to bind, which finds the ComposeView and
 * either builds the binding or throws, naming the missing ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/**
 * A view binding class for the layout file {@code res/layout/fragment_preorder_cancel.xml}.
 */
public final class FragmentPreorderCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout rootLayout;

  private FragmentPreorderCancelBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreorderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout root that bind casts; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentPreorderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preorder_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderCancelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root view itself is the root layout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The same FrameLayout fills both rootView and rootLayout, so getRoot and rootLayout return
      // one object. It is cast rather than looked up because the child search never checks
      // rootView itself.
      return new FragmentPreorderCancelBinding(rootLayout, composeView, rootLayout);
    }
    // compose_view is the only lookup that can break out, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
