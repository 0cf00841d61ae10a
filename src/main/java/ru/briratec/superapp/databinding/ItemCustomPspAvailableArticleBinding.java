/*
 * Binds a ConstraintLayout row holding an icon, a bottom icon, a title and a description, the
 * title and description being MaterialTextViews. inflate builds item_custom_psp_available_article
 * and passes it to bind, which takes the root as articleGroupView and then requires four children
 * in order. articleGroupView is the root itself, so it and getRoot return one object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemCustomPspAvailableArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: this is the root layout under a second name, unlike the field of the same name in
   * ItemCustomPspAvailableCourseBinding, which holds a child view.
   */
  @NonNull
  public final ConstraintLayout articleGroupView;

  @NonNull
  public final ShapeableImageView bottomIconIv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ShapeableImageView iconIv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemCustomPspAvailableArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleGroupView, @NonNull ShapeableImageView bottomIconIv,
      @NonNull MaterialTextView descriptionTv, @NonNull ShapeableImageView iconIv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.articleGroupView = articleGroupView;
    this.bottomIconIv = bottomIconIv;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPspAvailableArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPspAvailableArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the row's root, which bind requires;
    // attaching is done by addView only when asked.
    View root = inflater.inflate(R.layout.item_custom_psp_available_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPspAvailableArticleBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any ID is stored; a non-ConstraintLayout root fails here with
      // ClassCastException, and id stays unassigned because this path never reads it.
      ConstraintLayout articleGroupView = (ConstraintLayout) rootView;

      // From here id tracks the current lookup, so a break names the first missing child; with
      // bottom_icon_iv and title_tv both absent, bottom_icon_iv is reported.
      id = R.id.bottom_icon_iv;
      ShapeableImageView bottomIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ShapeableImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and articleGroupView are given the same object, the root cast twice.
      return new ItemCustomPspAvailableArticleBinding((ConstraintLayout) rootView, articleGroupView,
          bottomIconIv, descriptionTv, iconIv, titleTv);
    }
    // Reached only after a break, so id always holds an assigned ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
