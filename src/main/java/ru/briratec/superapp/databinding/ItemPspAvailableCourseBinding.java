/*
 * Binds an available-course item whose FrameLayout root wraps one AvailablePspCourseView found by
 * article_group_view. inflate delegates to bind, which needs only that one child; when it is
 * absent bind throws an error naming article_group_view instead of returning.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.AvailablePspCourseView;

public final class ItemPspAvailableCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's course view class, so the view under article_group_view must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvailablePspCourseView articleGroupView;

  private ItemPspAvailableCourseBinding(@NonNull FrameLayout rootView,
      @NonNull AvailablePspCourseView articleGroupView) {
    this.rootView = rootView;
    this.articleGroupView = articleGroupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspAvailableCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspAvailableCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent otherwise only guides layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_psp_available_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspAvailableCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_group_view;
      AvailablePspCourseView articleGroupView = ViewBindings.findChildViewById(rootView, id);
      if (articleGroupView == null) {
        break missingId;
      }

      return new ItemPspAvailableCourseBinding((FrameLayout) rootView, articleGroupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
