/*
 * Binds the article row of a course block: a ConstraintLayout holding the article image, type and
 * read-status icons, lesson and title text, a divider view and a Barrier. inflate creates the tree
 * from item_course_block_article and always finishes through bind, which finds all seven children
 * in order and throws for the first one missing. The root is reachable only through getRoot. The
 * lesson, title, barrier and divider IDs are the same as those used by ItemCourseBlockBinding, so
 * both rows expose matching fields for those parts.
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

public final class ItemCourseBlockArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView articleIv;

  @NonNull
  public final ImageView articleReadStatusIv;

  @NonNull
  public final ImageView articleTypeIv;

  @NonNull
  public final TextView blockLessonTv;

  @NonNull
  public final TextView blockTitleTv;

  /**
   * The Barrier is a ConstraintLayout helper, yet it is looked up and required like any other
   * child; removing it from the layout makes bind throw even though nothing else in this class
   * uses it.
   */
  @NonNull
  public final Barrier dividerBarrier;

  /**
   * Held as a plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View dividerView;

  private ItemCourseBlockArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView articleIv, @NonNull ImageView articleReadStatusIv,
      @NonNull ImageView articleTypeIv, @NonNull TextView blockLessonTv,
      @NonNull TextView blockTitleTv, @NonNull Barrier dividerBarrier, @NonNull View dividerView) {
    this.rootView = rootView;
    this.articleIv = articleIv;
    this.articleReadStatusIv = articleReadStatusIv;
    this.articleTypeIv = articleTypeIv;
    this.blockLessonTv = blockLessonTv;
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
  public static ItemCourseBlockArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBlockArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the row's own root; attaching
    // afterwards with addView gives the same final tree while bind still searches the row.
    View root = inflater.inflate(R.layout.item_course_block_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBlockArticleBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Every step sets id before its lookup, so the break leaves id on the first absent view: if
    // article_type_iv and divider_view are both missing, article_type_iv is reported.
    missingId: {
      id = R.id.article_iv;
      ShapeableImageView articleIv = ViewBindings.findChildViewById(rootView, id);
      if (articleIv == null) {
        break missingId;
      }

      id = R.id.article_read_status_iv;
      ImageView articleReadStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (articleReadStatusIv == null) {
        break missingId;
      }

      id = R.id.article_type_iv;
      ImageView articleTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeIv == null) {
        break missingId;
      }

      id = R.id.block_lesson_tv;
      TextView blockLessonTv = ViewBindings.findChildViewById(rootView, id);
      if (blockLessonTv == null) {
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
      // The last lookup; only when every earlier one succeeded does control reach the constructor
      // call below.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails with ClassCastException
      // here after all children were found.
      return new ItemCourseBlockArticleBinding((ConstraintLayout) rootView, articleIv,
          articleReadStatusIv, articleTypeIv, blockLessonTv, blockTitleTv, dividerBarrier,
          dividerView);
    }
    // Reached only by a break, so id is always assigned here; getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
