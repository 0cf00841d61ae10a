/*
 * Exposes the fragment_choose_doctor layout's list, toolbar and divider as typed fields, with the
 * root also available as rootLayout. inflate builds the tree and delegates to bind. bind checks
 * the three children by id in order and throws a NullPointerException naming the first one not
 * found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;

public final class FragmentChooseDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * Same object as rootView: bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarBottomDivider;

  /**
   * Private: only bind creates instances, after all lookups passed.
   */
  private FragmentChooseDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarBottomDivider) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarBottomDivider = toolbarBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView when requested, and
    // requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDoctorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path below knows which id was not found.
    int id;
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, ahead of the toolbar
      // checks.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_divider;
      View toolbarBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomDivider == null) {
        break missingId;
      }

      return new FragmentChooseDoctorBinding((ConstraintLayout) rootView, contentRv, rootLayout,
          toolbar, toolbarBottomDivider);
    }
    // Example: if content_rv is found and toolbar is missing, id holds R.id.toolbar, and the
    // message appends its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
