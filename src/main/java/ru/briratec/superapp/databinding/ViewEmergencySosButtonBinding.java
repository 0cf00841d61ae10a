/*
 * Binds the view_emergency_sos_button layout, whose one required child is a ComposeView, to a
 * typed field. inflate creates the tree, and bind checks for the child and wraps the root cast to
 * FrameLayout.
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

public final class ViewEmergencySosButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView emergencySosButtonView;

  private ViewEmergencySosButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView emergencySosButtonView) {
    this.rootView = rootView;
    this.emergencySosButtonView = emergencySosButtonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmergencySosButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmergencySosButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root view. addView is done here
    // instead, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_emergency_sos_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmergencySosButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emergency_sos_button_view;
      ComposeView emergencySosButtonView = ViewBindings.findChildViewById(rootView, id);
      if (emergencySosButtonView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of any other class throws
      // ClassCastException rather than the missing-view exception.
      return new ViewEmergencySosButtonBinding((FrameLayout) rootView, emergencySosButtonView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
