/*
 * Binds a map dialog layout, rooted in a ConstraintLayout, that holds a FragmentContainerView and
 * a top line view. inflate builds the tree from R.layout.dialog_fragment_clinic_on_map and calls
 * bind. bind finds the two children by ID and reuses the root as contentCl, or throws naming the
 * missing ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class DialogFragmentClinicOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerView;

  /**
   * This refers to the root view itself, so it always equals what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final View topLine;

  private DialogFragmentClinicOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout contentCl,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.contentCl = contentCl;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClinicOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout's root comes back for bind. addView is called on
   * parent only when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static DialogFragmentClinicOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_clinic_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClinicOnMapBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws.
    int id;
    missingId: {
      id = R.id.container_view;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which looks only at descendants, so it is
      // cast directly. A root of any other type throws ClassCastException before top_line is
      // checked.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DialogFragmentClinicOnMapBinding((ConstraintLayout) rootView, containerView,
          contentCl, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
