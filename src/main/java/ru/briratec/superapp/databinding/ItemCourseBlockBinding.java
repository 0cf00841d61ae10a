/*
 * Binds the course block row, a ConstraintLayout with a content summary, block image, lesson text,
 * read-status icon, title, divider view and Barrier. inflate creates the tree from
 * item_course_block and hands it to bind, which looks up seven children in a fixed order and
 * throws a NullPointerException naming the first one missing. The root is returned only by
 * getRoot. The block_lesson_tv, block_title_tv, divider_barrier and divider_view IDs match those
 * in ItemCourseBlockArticleBinding, so changing one of those IDs in either layout breaks that
 * binding's bind.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.briratec.superapp.R;

public final class ItemCourseBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockContentSummaryTv;

  @NonNull
  public final ShapeableImageView blockIv;

  @NonNull
  public final TextView blockLessonTv;

  @NonNull
  public final ImageView blockReadStatusIv;

  /**
   * blockTitleTv and blockLessonTv use the same IDs as the article row; each binding searches only
   * its own root, so the shared IDs do not collide.
   */
  @NonNull
  public final TextView blockTitleTv;

  /**
   * A ConstraintLayout helper, still required: if the layout drops it, bind fails even though this
   * class never reads it.
   */
  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final View dividerView;

  private ItemCourseBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockContentSummaryTv, @NonNull ShapeableImageView blockIv,
      @NonNull TextView blockLessonTv, @NonNull ImageView blockReadStatusIv,
      @NonNull TextView blockTitleTv, @NonNull Barrier dividerBarrier, @NonNull View dividerView) {
    this.rootView = rootView;
    this.blockContentSummaryTv = blockContentSummaryTv;
    this.blockIv = blockIv;
    this.blockLessonTv = blockLessonTv;
    this.blockReadStatusIv = blockReadStatusIv;
    this.blockTitleTv = blockTitleTv;
    this.dividerBarrier = dividerBarrier;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate so it returns the inflated root, which bind needs; the view
    // is added to the parent afterwards only when requested.
    View root = inflater.inflate(R.layout.item_course_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBlockBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // The order of the steps below fixes which ID is reported: with both block_iv and
    // block_title_tv absent, block_iv is checked first and named in the error.
    missingId: {
      id = R.id.block_content_summary_tv;
      TextView blockContentSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (blockContentSummaryTv == null) {
        break missingId;
      }

      id = R.id.block_iv;
      ShapeableImageView blockIv = ViewBindings.findChildViewById(rootView, id);
      if (blockIv == null) {
        break missingId;
      }

      id = R.id.block_lesson_tv;
      TextView blockLessonTv = ViewBindings.findChildViewById(rootView, id);
      if (blockLessonTv == null) {
        break missingId;
      }

      id = R.id.block_read_status_iv;
      ImageView blockReadStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (blockReadStatusIv == null) {
        break missingId;
      }

      id = R.id.block_title_tv;
      TextView blockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (blockTitleTv == null) {
        break missingId;
      }

      id = R.id.divider_barrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Looked up as a plain View, so any view class carrying this ID satisfies the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a non-ConstraintLayout root then fails
      // with ClassCastException.
      return new ItemCourseBlockBinding((ConstraintLayout) rootView, blockContentSummaryTv,
          blockIv, blockLessonTv, blockReadStatusIv, blockTitleTv, dividerBarrier, dividerView);
    }
    // Only a break reaches here, so id holds the ID of the missing view, turned into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
