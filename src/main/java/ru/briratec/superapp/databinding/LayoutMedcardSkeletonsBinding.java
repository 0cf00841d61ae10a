/*
 * Binds the medcard skeletons layout, whose root is a ShimmerFrameLayout, to typed final fields
 * for seven required descendants. inflate builds the root and passes it to bind. bind checks the
 * seven ids in the order written and throws a NullPointerException naming the first one absent;
 * otherwise it casts the root and constructs the binding. Apart from these final references, the
 * class holds no state.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class LayoutMedcardSkeletonsBinding implements ViewBinding {
  /**
   * getRoot() returns this as a ShimmerFrameLayout, a narrower type than the interface declares,
   * so callers reach shimmer controls without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View eventsBackground;

  @NonNull
  public final LinearLayout futureEventsSkeletonLl;

  @NonNull
  public final View medcardSkeletonTitleView;

  @NonNull
  public final View pastEventsSkeletonSubtitleView;

  @NonNull
  public final View pastEventsSkeletonTitleView;

  @NonNull
  public final MaterialTextView skeletonTitleTv;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private LayoutMedcardSkeletonsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View eventsBackground,
      @NonNull LinearLayout futureEventsSkeletonLl, @NonNull View medcardSkeletonTitleView,
      @NonNull View pastEventsSkeletonSubtitleView, @NonNull View pastEventsSkeletonTitleView,
      @NonNull MaterialTextView skeletonTitleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.eventsBackground = eventsBackground;
    this.futureEventsSkeletonLl = futureEventsSkeletonLl;
    this.medcardSkeletonTitleView = medcardSkeletonTitleView;
    this.pastEventsSkeletonSubtitleView = pastEventsSkeletonSubtitleView;
    this.pastEventsSkeletonTitleView = pastEventsSkeletonTitleView;
    this.skeletonTitleTv = skeletonTitleTv;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedcardSkeletonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedcardSkeletonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_medcard_skeletons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedcardSkeletonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      // Typed locals such as this ConstraintLayout cast the found view on assignment. A view with
      // this id of another type therefore throws ClassCastException rather than being reported
      // missing.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.events_background;
      View eventsBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventsBackground == null) {
        break missingId;
      }

      // This is the third check, so with both future_events_skeleton_ll and skeleton_title_tv
      // absent, the error names future_events_skeleton_ll.
      id = R.id.future_events_skeleton_ll;
      LinearLayout futureEventsSkeletonLl = ViewBindings.findChildViewById(rootView, id);
      if (futureEventsSkeletonLl == null) {
        break missingId;
      }

      id = R.id.medcard_skeleton_title_view;
      View medcardSkeletonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (medcardSkeletonTitleView == null) {
        break missingId;
      }

      id = R.id.past_events_skeleton_subtitle_view;
      View pastEventsSkeletonSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (pastEventsSkeletonSubtitleView == null) {
        break missingId;
      }

      id = R.id.past_events_skeleton_title_view;
      View pastEventsSkeletonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pastEventsSkeletonTitleView == null) {
        break missingId;
      }

      id = R.id.skeleton_title_tv;
      MaterialTextView skeletonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitleTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast then throws ClassCastException if
      // the root is not a ShimmerFrameLayout.
      return new LayoutMedcardSkeletonsBinding((ShimmerFrameLayout) rootView, contentLayout,
          eventsBackground, futureEventsSkeletonLl, medcardSkeletonTitleView,
          pastEventsSkeletonSubtitleView, pastEventsSkeletonTitleView, skeletonTitleTv);
    }
    // For a missing skeleton_title_tv, the message reads Missing required view with ID:
    // ru.briratec.superapp:id/skeleton_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
