/*
 * Binds the view_med_pacs layout, a FrameLayout root containing one ComposeView exposed as
 * medPacsComposeView. Construction flows from inflate to bind, which finds that view by id below
 * the root and either builds the binding or throws a NullPointerException carrying the missing
 * resource name.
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

public final class ViewMedPacsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView medPacsComposeView;

  private ViewMedPacsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView medPacsComposeView) {
    this.rootView = rootView;
    this.medPacsComposeView = medPacsComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedPacsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedPacsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the root is attached once,
    // by the addView call that follows.
    View root = inflater.inflate(R.layout.view_med_pacs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedPacsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.med_pacs_compose_view;
      ComposeView medPacsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (medPacsComposeView == null) {
        break missingId;
      }

      // Reached only when the ComposeView was found; the cast needs a FrameLayout root.
      return new ViewMedPacsBinding((FrameLayout) rootView, medPacsComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
