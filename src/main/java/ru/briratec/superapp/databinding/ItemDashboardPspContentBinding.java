/*
 * Binds item_dashboard_psp_content: a ConstraintLayout root with a single ComposeView child that
 * holds Compose UI. inflate produces the view tree and forwards it to bind. bind looks up
 * compose_view and, if it is absent, throws a NullPointerException naming its resource.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemDashboardPspContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child; its absence makes bind throw instead of returning a binding.
   */
  @NonNull
  public final ComposeView composeView;

  private ItemDashboardPspContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPspContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPspContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds explicitly, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_dashboard_psp_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPspContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.compose_view;
      // The lookup covers rootView's descendants only; a view of another class under this id fails
      // the cast.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root.
      return new ItemDashboardPspContentBinding((ConstraintLayout) rootView, composeView);
    }
    // compose_view is the only lookup, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
