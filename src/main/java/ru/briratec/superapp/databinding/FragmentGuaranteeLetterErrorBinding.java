/*
 * Binds fragment_guarantee_letter_error, a ConstraintLayout root with one ComposeView, to typed
 * fields. Both inflate overloads end in bind, which needs compose_view among the root's
 * descendants and reuses the root for rootLayout. The only failure bind reports itself is a
 * missing compose_view, thrown as a NullPointerException with its resource name.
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

public final class FragmentGuaranteeLetterErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * The same object that getRoot() returns, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentGuaranteeLetterErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuaranteeLetterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuaranteeLetterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guarantee_letter_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuaranteeLetterErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The compiler does not check this cast; a root of another type fails here with
      // ClassCastException before any binding exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentGuaranteeLetterErrorBinding((ConstraintLayout) rootView, composeView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
