/*
 * Binds the fragment_clinic_phones layout, a ConstraintLayout root hosting one ComposeView. Both
 * inflate overloads create the tree and pass it to bind. bind finds compose_view and returns a
 * binding in which contentCl and getRoot refer to the same root. If that view is absent, bind
 * throws a NullPointerException carrying the missing resource name.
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

public final class FragmentClinicPhonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout contentCl;

  private FragmentClinicPhonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout contentCl) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentCl = contentCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always receives the layout root itself. When
    // attachToParent is true, it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clinic_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicPhonesBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so contentCl comes from casting rootView.
      // If the layout root is not a ConstraintLayout, this throws ClassCastException.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      return new FragmentClinicPhonesBinding((ConstraintLayout) rootView, composeView, contentCl);
    }
    // Reached only through break missingId, with id equal to R.id.compose_view, the single lookup
    // this binding makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
