/*
 * Wraps the views of the item_light_psp_course layout in typed public fields: a list, a count
 * label, a title, an error view and a nested loading skeleton. Both inflate overloads end in bind.
 * bind looks up each required child by id and creates the holder through the private constructor,
 * so every field is non-null once an instance exists. The skeleton child gets its own
 * ItemLightPspCourseSkeletonBinding, which checks that layout's children in turn.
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

public final class ItemLightPspCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final MaterialTextView countTv;

  @NonNull
  public final ErrorUpdateView errorView;

  @NonNull
  public final ItemLightPspCourseSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemLightPspCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull MaterialTextView countTv,
      @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspCourseSkeletonBinding loadingSkeleton,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.countTv = countTv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. Adding happens below only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the first child not
    // found. Lookups run content_rv, count_tv, error_view, loading_skeleton, title_tv, and a later
    // missing child is never reached.
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      MaterialTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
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
      // The skeleton's own bind throws its own NullPointerException if one of its children is
      // missing, before title_tv is checked. The message can therefore name an id from the
      // skeleton layout.
      ItemLightPspCourseSkeletonBinding binding_loadingSkeleton = ItemLightPspCourseSkeletonBinding.bind(loadingSkeleton);

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemLightPspCourseBinding((ConstraintLayout) rootView, contentRv, countTv,
          errorView, binding_loadingSkeleton, titleTv);
    }
    // Turns the failing id into its full resource name. For example, a missing count_tv yields a
    // name ending in ":id/count_tv", which the message below reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
