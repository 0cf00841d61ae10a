/*
 * Binds the native dashboard layout, whose root is a LinearLayout, to three required children: a
 * plain divider view, a FragmentContainerView and a toolbar. inflate builds the tree and hands it
 * to bind. bind checks the children in that order and constructs the binding only if all are
 * present. A missing child produces a NullPointerException carrying that child's resource name.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;

public final class ActivityCustomPspNativeDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so the lookup accepts any view class with divider_view.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCustomPspNativeDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.fragmentContainerView = fragmentContainerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPspNativeDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPspNativeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView, so bind sees the inflated root itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_psp_native_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPspNativeDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first. If divider_view and toolbar were both absent, the exception would name
      // divider_view, since the first break ends the block.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class throws
      // ClassCastException here.
      return new ActivityCustomPspNativeDashboardBinding((LinearLayout) rootView, dividerView,
          fragmentContainerView, toolbar);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
