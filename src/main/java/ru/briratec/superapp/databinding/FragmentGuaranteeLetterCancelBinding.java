/*
 * Binds fragment_guarantee_letter_cancel, whose FrameLayout root contains a ComposeView, to typed
 * fields. bind looks up compose_view below the root and pairs it with the root itself. If
 * compose_view is absent, a NullPointerException names the missing resource; if the root is not a
 * FrameLayout, the cast throws instead.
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

public final class FragmentGuaranteeLetterCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout rootLayout;

  private FragmentGuaranteeLetterCancelBinding(@NonNull FrameLayout rootView,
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
  public static FragmentGuaranteeLetterCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so there is no container to turn the root's layout attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuaranteeLetterCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guarantee_letter_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuaranteeLetterCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentGuaranteeLetterCancelBinding((FrameLayout) rootView, composeView,
          rootLayout);
    }
    // compose_view is the only lookup that can fail, so the id here is always R.id.compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
