/*
 * Binds the course-author card layout to typed fields: inflate builds the view tree from
 * R.layout.item_course_author and passes it to bind, which finds the avatar, name and description
 * views and returns an object holding them. bind can also be called directly on a view that is
 * already inflated. The root card is exposed twice, through getRoot and as backgroundView, and
 * both refer to the same instance.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.briratec.superapp.R;

public final class ItemCourseAuthorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView authorAvatarIv;

  @NonNull
  public final TextView authorDescriptionTv;

  @NonNull
  public final TextView authorNameTv;

  @NonNull
  public final MaterialCardView backgroundView;

  private ItemCourseAuthorBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView authorAvatarIv, @NonNull TextView authorDescriptionTv,
      @NonNull TextView authorNameTv, @NonNull MaterialCardView backgroundView) {
    this.rootView = rootView;
    this.authorAvatarIv = authorAvatarIv;
    this.authorDescriptionTv = authorDescriptionTv;
    this.authorNameTv = authorNameTv;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the call returns the inflated root rather than the parent; the view is added below only on
    // request, so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_course_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAuthorBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first view found
    // missing. Lookup order decides which ID is reported when several are absent: a layout lacking
    // both the description and the name reports the description ID.
    missingId: {
      id = R.id.author_avatar_iv;
      ShapeableImageView authorAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatarIv == null) {
        break missingId;
      }

      id = R.id.author_description_tv;
      TextView authorDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (authorDescriptionTv == null) {
        break missingId;
      }

      id = R.id.author_name_tv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }

      // The card background is the root view itself, taken by cast because the lookups search
      // below the root; a root of any other type fails here with ClassCastException, not the
      // missing-view error.
      MaterialCardView backgroundView = (MaterialCardView) rootView;

      return new ItemCourseAuthorBinding((MaterialCardView) rootView, authorAvatarIv,
          authorDescriptionTv, authorNameTv, backgroundView);
    }
    // getResourceName turns the numeric ID back into its package:type/name form so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
