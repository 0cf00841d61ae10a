/*
 * Binds the item_light_psp_stories layout, whose root is a LinearLayout, to an ErrorUpdateView, a
 * StoriesList from the InAppStory SDK, and a nested binding for an included loading skeleton. bind
 * finds each child by id in order. For the skeleton, it finds the included view and wraps it with
 * ItemStoriesSkeletonBinding.bind, so the field holds that nested binding rather than the raw
 * view. Any absent child ends binding with a NullPointerException naming its id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.inappstory.sdk.stories.ui.list.StoriesList;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * A nested binding, not a view. The skeleton's own views are reached through it, and its root is
   * the view found under the loading_skeleton id.
   */
  @NonNull
  public final ItemStoriesSkeletonBinding loadingSkeleton;

  @NonNull
  public final StoriesList storiesList;

  private ItemLightPspStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorUpdateView errorView, @NonNull ItemStoriesSkeletonBinding loadingSkeleton,
      @NonNull StoriesList storiesList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.storiesList = storiesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspStoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks error_view, then loading_skeleton, then stories_list.
      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      // The null check comes before the nested bind, so that bind is never handed a null view.
      if (loadingSkeleton == null) {
        break missingId;
      }
      // Runs before stories_list is checked. If it throws, that exception reaches the caller
      // instead of a report about stories_list.
      ItemStoriesSkeletonBinding binding_loadingSkeleton = ItemStoriesSkeletonBinding.bind(loadingSkeleton);

      id = R.id.stories_list;
      StoriesList storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      return new ItemLightPspStoriesBinding((LinearLayout) rootView, errorView,
          binding_loadingSkeleton, storiesList);
    }
    // Turns the id into its resource name, in the form package:id/stories_list, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
