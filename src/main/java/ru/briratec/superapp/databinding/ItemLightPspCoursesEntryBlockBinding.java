/*
 * Wraps the item_light_psp_courses_entry_block layout: a list, an error view, a title, a show-all
 * label and a loading skeleton. bind resolves each child by id, in a fixed order, and hands them
 * to the private constructor, so callers get either a complete holder or a NullPointerException
 * naming a missing id. The loading_skeleton child is passed to
 * ItemLightPspCoursesSkeletonBinding.bind. Because that class casts its root to
 * ShimmerFrameLayout, the view with this id must be one.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspCoursesEntryBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * Holds a binding object rather than a view; its getRoot gives the skeleton's
   * ShimmerFrameLayout.
   */
  @NonNull
  public final ItemLightPspCoursesSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView openCoursesTitleTv;

  @NonNull
  public final MaterialTextView showAllButtonTv;

  private ItemLightPspCoursesEntryBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspCoursesSkeletonBinding loadingSkeleton,
      @NonNull MaterialTextView openCoursesTitleTv, @NonNull MaterialTextView showAllButtonTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.openCoursesTitleTv = openCoursesTitleTv;
    this.showAllButtonTv = showAllButtonTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspCoursesEntryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attachment, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspCoursesEntryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attachToRoot is false even when a parent is
    // given. The parent only supplies layout params. The conditional add below attaches it, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_light_psp_courses_entry_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspCoursesEntryBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves the id that failed. The order is
    // content_rv, error_view, loading_skeleton, open_courses_title_tv, show_all_button_tv.
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // A missing line or title inside the skeleton throws from the nested bind first. In that
      // case the message names the skeleton's id, and the two text views after this step are never
      // checked.
      ItemLightPspCoursesSkeletonBinding binding_loadingSkeleton = ItemLightPspCoursesSkeletonBinding.bind(loadingSkeleton);

      id = R.id.open_courses_title_tv;
      MaterialTextView openCoursesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (openCoursesTitleTv == null) {
        break missingId;
      }

      id = R.id.show_all_button_tv;
      MaterialTextView showAllButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (showAllButtonTv == null) {
        break missingId;
      }

      return new ItemLightPspCoursesEntryBlockBinding((ConstraintLayout) rootView, contentRv,
          errorView, binding_loadingSkeleton, openCoursesTitleTv, showAllButtonTv);
    }
    // Converts the failing id into a name such as one ending in ":id/show_all_button_tv" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
