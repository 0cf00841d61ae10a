/*
 * Binds a heading row that adds a description and a more link to the title and count, all four as
 * MaterialTextView children of a ConstraintLayout root. inflate delegates to bind, which checks
 * each required child in turn and builds the binding only when all four are found; otherwise it
 * throws naming the first one missing.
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

public final class ItemPspArticleAndVideoTitleWithInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView countTv;

  @NonNull
  public final MaterialTextView descriptionTv;

  /**
   * No listener or text is set in this class; whatever the more link does is attached by code
   * holding the binding.
   */
  @NonNull
  public final MaterialTextView moreTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemPspArticleAndVideoTitleWithInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView countTv, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialTextView moreTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.descriptionTv = descriptionTv;
    this.moreTv = moreTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspArticleAndVideoTitleWithInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspArticleAndVideoTitleWithInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false is passed to the inflater so that the addView below is the only attach step;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_psp_article_and_video_title_with_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspArticleAndVideoTitleWithInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order is count, description, more, title, and the first absent one ends the block; IDs are
    // searched only inside this rootView, so the same title_tv name in other layouts does not
    // interfere.
    missingId: {
      id = R.id.count_tv;
      MaterialTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      MaterialTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemPspArticleAndVideoTitleWithInfoBinding((ConstraintLayout) rootView, countTv,
          descriptionTv, moreTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName runs only on this failure path, so a successful bind does no name lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
