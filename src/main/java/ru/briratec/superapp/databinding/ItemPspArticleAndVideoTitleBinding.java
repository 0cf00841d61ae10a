/*
 * Binds a heading row with a title and a count, both MaterialTextView children of a
 * ConstraintLayout root. Inflation always runs through bind, which requires count_tv and title_tv
 * and stops with an error naming the first one not found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspArticleAndVideoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView countTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemPspArticleAndVideoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView countTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspArticleAndVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspArticleAndVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is the manual addView, so a null parent is
    // fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_psp_article_and_video_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspArticleAndVideoTitleBinding bind(@NonNull View rootView) {
    int id;
    // With count_tv present but title_tv absent, id still holds R.id.title_tv at the break, so the
    // exception message ends in id/title_tv.
    missingId: {
      id = R.id.count_tv;
      MaterialTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPspArticleAndVideoTitleBinding((ConstraintLayout) rootView, countTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
