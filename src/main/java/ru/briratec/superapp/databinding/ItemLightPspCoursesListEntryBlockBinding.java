/*
 * Wraps the course card layout item_light_psp_courses_list_entry_block, whose root is a
 * MaterialCardView. The card holds an image, a title, a progress bar with its label, and an
 * article count with an icon. bind resolves six children by id and reuses the root itself as
 * backgroundView. Each public field is then set, and getRoot and backgroundView point to the same
 * object.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.briratec.superapp.R;

public final class ItemLightPspCoursesListEntryBlockBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView articleCountIc;

  @NonNull
  public final TextView articleCountTv;

  @NonNull
  public final MaterialCardView backgroundView;

  @NonNull
  public final ImageView courseIv;

  @NonNull
  public final ProgressBar courseProgressPb;

  @NonNull
  public final TextView courseProgressTitleTv;

  @NonNull
  public final TextView courseTitleTv;

  private ItemLightPspCoursesListEntryBlockBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView articleCountIc, @NonNull TextView articleCountTv,
      @NonNull MaterialCardView backgroundView, @NonNull ImageView courseIv,
      @NonNull ProgressBar courseProgressPb, @NonNull TextView courseProgressTitleTv,
      @NonNull TextView courseTitleTv) {
    this.rootView = rootView;
    this.articleCountIc = articleCountIc;
    this.articleCountTv = articleCountTv;
    this.backgroundView = backgroundView;
    this.courseIv = courseIv;
    this.courseProgressPb = courseProgressPb;
    this.courseProgressTitleTv = courseProgressTitleTv;
    this.courseTitleTv = courseTitleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspCoursesListEntryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspCoursesListEntryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card is not yet in parent. The next step adds it only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_courses_list_entry_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspCoursesListEntryBlockBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its id goes into id, so a break reports the first missing child. The
    // order is article_count_ic, article_count_tv, course_iv, course_progress_pb,
    // course_progress_title_tv, course_title_tv.
    missingId: {
      id = R.id.article_count_ic;
      ImageView articleCountIc = ViewBindings.findChildViewById(rootView, id);
      if (articleCountIc == null) {
        break missingId;
      }

      id = R.id.article_count_tv;
      TextView articleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (articleCountTv == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a MaterialCardView throws a
      // ClassCastException here, even when the later children are absent.
      MaterialCardView backgroundView = (MaterialCardView) rootView;

      id = R.id.course_iv;
      ImageView courseIv = ViewBindings.findChildViewById(rootView, id);
      if (courseIv == null) {
        break missingId;
      }

      id = R.id.course_progress_pb;
      // Returned as a ProgressBar, so any widget with this id must be a ProgressBar or subclass. A
      // plain View would fail the assignment.
      ProgressBar courseProgressPb = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressPb == null) {
        break missingId;
      }

      id = R.id.course_progress_title_tv;
      TextView courseProgressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressTitleTv == null) {
        break missingId;
      }

      id = R.id.course_title_tv;
      TextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      // Casts the same root a second time for the private rootView field; the first cast already
      // ensured it succeeds.
      return new ItemLightPspCoursesListEntryBlockBinding((MaterialCardView) rootView,
          articleCountIc, articleCountTv, backgroundView, courseIv, courseProgressPb,
          courseProgressTitleTv, courseTitleTv);
    }
    // Looks up the readable name of the id left by the failed step. For example, a missing
    // course_iv gives a name ending in ":id/course_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
