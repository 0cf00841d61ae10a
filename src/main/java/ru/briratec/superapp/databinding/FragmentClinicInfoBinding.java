/*
 * Binds the fragment_clinic_info layout, whose root is a ConstraintLayout holding one ComposeView.
 * Callers can inflate the layout, which then runs bind, or call bind on a root that is already
 * inflated. bind finds the ComposeView and exposes the root a second time as contentCl. If the
 * ComposeView is absent, it throws a NullPointerException that names the missing ID.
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

public final class FragmentClinicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout contentCl;

  private FragmentClinicInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentClinicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the returned view; parent is
    // passed only so the inflater can build layout params from it. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_clinic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // contentCl is the same object as rootView. It is taken by cast rather than lookup because
      // findChildViewById searches only below the root. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      return new FragmentClinicInfoBinding((ConstraintLayout) rootView, composeView, contentCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
