/*
 * Binds a FrameLayout whose only required child is a CustomPspAvailablePspCourseView with ID
 * article_group_view. inflate builds item_custom_psp_available_course and passes it to bind, which
 * returns the binding or throws when that child is absent.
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
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.CustomPspAvailablePspCourseView;

public final class ItemCustomPspAvailableCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite sharing its name with the field in ItemCustomPspAvailableArticleBinding, this is a
   * child view, not the root.
   */
  @NonNull
  public final CustomPspAvailablePspCourseView articleGroupView;

  private ItemCustomPspAvailableCourseBinding(@NonNull FrameLayout rootView,
      @NonNull CustomPspAvailablePspCourseView articleGroupView) {
    this.rootView = rootView;
    this.articleGroupView = articleGroupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPspAvailableCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPspAvailableCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_psp_available_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPspAvailableCourseBinding bind(@NonNull View rootView) {
    // With a single lookup the missing-view error is thrown directly, without tracking the ID
    // through a labeled block.
    int id = R.id.article_group_view;
    // The result is assigned to the custom view type, so a view of another class carrying this ID
    // fails with ClassCastException rather than the missing-view error.
    CustomPspAvailablePspCourseView articleGroupView = ViewBindings.findChildViewById(rootView, id);
    if (articleGroupView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a FrameLayout; any other root type fails on this cast.
    return new ItemCustomPspAvailableCourseBinding((FrameLayout) rootView, articleGroupView);
  }
}
