/*
 * Binds a course-card layout rooted in a ConstraintLayout that holds a RecyclerView, title and
 * count texts, a linear progress indicator, a chevron image and two plain views. inflate creates
 * the tree detached from any parent, adds it only when asked, and passes the new root to bind.
 * bind looks up seven children by id, treats the root itself as rootLayout, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewPspAvailableCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articlesRv;

  @NonNull
  public final ImageView chevronIv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View openCloseAreaView;

  @NonNull
  public final MaterialTextView readCountTv;

  @NonNull
  public final LinearProgressIndicator readProgressIndicator;

  /**
   * The same object as rootView; it is exposed as a public field, and getRoot returns it as well.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private ViewPspAvailableCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlesRv, @NonNull ImageView chevronIv, @NonNull View dividerView,
      @NonNull View openCloseAreaView, @NonNull MaterialTextView readCountTv,
      @NonNull LinearProgressIndicator readProgressIndicator,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.articlesRv = articlesRv;
    this.chevronIv = chevronIv;
    this.dividerView = dividerView;
    this.openCloseAreaView = openCloseAreaView;
    this.readCountTv = readCountTv;
    this.readProgressIndicator = readProgressIndicator;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no container layout params for the root.
   */
  @NonNull
  public static ViewPspAvailableCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPspAvailableCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false, and attachment happens below
    // when requested.
    View root = inflater.inflate(R.layout.view_psp_available_course, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a container
    // when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPspAvailableCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order articles_rv, chevron_iv, divider_view, open_close_area_view,
      // read_count_tv, read_progress_indicator, then title_tv; the first absent id is the one
      // reported.
      id = R.id.articles_rv;
      RecyclerView articlesRv = ViewBindings.findChildViewById(rootView, id);
      if (articlesRv == null) {
        break missingId;
      }

      id = R.id.chevron_iv;
      ImageView chevronIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronIv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.open_close_area_view;
      View openCloseAreaView = ViewBindings.findChildViewById(rootView, id);
      if (openCloseAreaView == null) {
        break missingId;
      }

      id = R.id.read_count_tv;
      MaterialTextView readCountTv = ViewBindings.findChildViewById(rootView, id);
      if (readCountTv == null) {
        break missingId;
      }

      id = R.id.read_progress_indicator;
      LinearProgressIndicator readProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (readProgressIndicator == null) {
        break missingId;
      }

      // Needs no lookup, so it can never be missing, but the cast happens before the title_tv
      // check: a root that is not a ConstraintLayout raises ClassCastException here even when
      // title_tv is also absent.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and rootLayout hold the same
      // reference.
      return new ViewPspAvailableCourseBinding((ConstraintLayout) rootView, articlesRv, chevronIv,
          dividerView, openCloseAreaView, readCountTv, readProgressIndicator, rootLayout, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
