/*
 * Inflates or wraps the view tree of R.layout.activity_main and exposes its root ConstraintLayout,
 * a BottomNavigationView and a FragmentContainerView as final fields. Both inflate overloads end
 * in bind. bind finds the two views by id, bottom_nvgtn first, and throws a NullPointerException
 * naming the first absent one. Otherwise it casts the root and calls the private constructor.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.briratec.superapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNvgtn;

  @NonNull
  public final FragmentContainerView tabContainerView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNvgtn,
      @NonNull FragmentContainerView tabContainerView) {
    this.rootView = rootView;
    this.bottomNvgtn = bottomNvgtn;
    this.tabContainerView = tabContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since the addView call
   * below dereferences it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, the message names bottom_nvgtn, because its check runs first and
    // the break skips tab_container_view.
    missingId: {
      id = R.id.bottom_nvgtn;
      BottomNavigationView bottomNvgtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomNvgtn == null) {
        break missingId;
      }

      id = R.id.tab_container_view;
      FragmentContainerView tabContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNvgtn, tabContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
