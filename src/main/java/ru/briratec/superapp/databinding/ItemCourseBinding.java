/*
 * Binds the course card layout item_course, holding its title, content source, article count,
 * image, circular progress indicator and progress text. inflate creates the tree and passes it
 * through bind, which checks each required child in a fixed order and throws on the first one that
 * is missing. backgroundView is the root card cast to its type, not a separate child, so getRoot
 * and backgroundView return one object. The returned fields are meant to be filled by the caller;
 * the class keeps no other state.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView articleCountTv;

  @NonNull
  public final MaterialCardView backgroundView;

  @NonNull
  public final TextView courseContentSourceTv;

  @NonNull
  public final ImageView courseIv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final CircularProgressIndicator progressCpi;

  @NonNull
  public final TextView progressTv;

  private ItemCourseBinding(@NonNull MaterialCardView rootView, @NonNull TextView articleCountTv,
      @NonNull MaterialCardView backgroundView, @NonNull TextView courseContentSourceTv,
      @NonNull ImageView courseIv, @NonNull TextView courseTitleTv,
      @NonNull CircularProgressIndicator progressCpi, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.articleCountTv = articleCountTv;
    this.backgroundView = backgroundView;
    this.courseContentSourceTv = courseContentSourceTv;
    this.courseIv = courseIv;
    this.courseTitleTv = courseTitleTv;
    this.progressCpi = progressCpi;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must add it and set parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the return value equal to the
    // inflated root; with true, inflate would return the parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // id always holds the ID being looked up, so after a break it names the first missing view.
    // For example, if course_iv and progress_tv are both absent, course_iv is reported because it
    // is checked earlier.
    missingId: {
      id = R.id.article_count_tv;
      TextView articleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (articleCountTv == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id; if the root is not a
      // MaterialCardView the failure is a ClassCastException instead of the missing-view
      // NullPointerException.
      MaterialCardView backgroundView = (MaterialCardView) rootView;

      id = R.id.course_content_source_tv;
      TextView courseContentSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (courseContentSourceTv == null) {
        break missingId;
      }

      id = R.id.course_iv;
      ImageView courseIv = ViewBindings.findChildViewById(rootView, id);
      if (courseIv == null) {
        break missingId;
      }

      id = R.id.course_title_tv;
      TextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_cpi;
      CircularProgressIndicator progressCpi = ViewBindings.findChildViewById(rootView, id);
      if (progressCpi == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and backgroundView always refer to the
      // same card.
      return new ItemCourseBinding((MaterialCardView) rootView, articleCountTv, backgroundView,
          courseContentSourceTv, courseIv, courseTitleTv, progressCpi, progressTv);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
