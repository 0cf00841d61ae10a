/*
 * Binds the item_light_psp_title layout, whose root is a ConstraintLayout, to a content Group, a
 * title text view, a program info text view, a title image, a rounded background view, and a
 * nested ItemLightPspTitleSkeletonBinding for an included loading skeleton. bind checks six ids in
 * order. For loading_skeleton, it wraps the found view with ItemLightPspTitleSkeletonBinding.bind,
 * which casts that view to ShimmerFrameLayout and requires consultation_description and
 * consultation_name inside it. A valid layout therefore needs its own six children plus the
 * skeleton's two. Any absent one raises a NullPointerException naming its id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemLightPspTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group that is looked up like any other child. A layout without a view of this id
   * fails to bind.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * A nested binding whose getRoot is the ShimmerFrameLayout found under the loading_skeleton id.
   */
  @NonNull
  public final ItemLightPspTitleSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView programInfoTv;

  @NonNull
  public final View roundedBackgroundView;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemLightPspTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ItemLightPspTitleSkeletonBinding loadingSkeleton,
      @NonNull MaterialTextView programInfoTv, @NonNull View roundedBackgroundView,
      @NonNull ImageView titleIv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.loadingSkeleton = loadingSkeleton;
    this.programInfoTv = programInfoTv;
    this.roundedBackgroundView = roundedBackgroundView;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_light_psp_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is content_group, loading_skeleton (with its nested children), program_info_tv,
    // rounded_background_view, title_iv, title_tv.
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // Runs before program_info_tv is looked up. So if the skeleton lacks consultation_name, that
      // id is reported even when later views of this layout are also missing.
      ItemLightPspTitleSkeletonBinding binding_loadingSkeleton = ItemLightPspTitleSkeletonBinding.bind(loadingSkeleton);

      id = R.id.program_info_tv;
      MaterialTextView programInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (programInfoTv == null) {
        break missingId;
      }

      id = R.id.rounded_background_view;
      View roundedBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (roundedBackgroundView == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, including the two inside the skeleton.
      return new ItemLightPspTitleBinding((ConstraintLayout) rootView, contentGroup,
          binding_loadingSkeleton, programInfoTv, roundedBackgroundView, titleIv, titleTv);
    }
    // Turns the id into its resource name, in the form package:id/title_tv, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
