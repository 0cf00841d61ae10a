/*
 * Binds a release-form item layout with a FrameLayout root, an image, a text view and a
 * MaterialCardView. Both inflate overloads create the hierarchy and pass its root to bind. bind
 * looks up the three children by id in a fixed order and throws, naming the first missing one.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.briratec.superapp.R;

public final class ItemPillboxAddDrugsReleaseFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView releaseFormIv;

  @NonNull
  public final TextView releaseFormTv;

  /**
   * The card is found by id among the FrameLayout's descendants and is not the root. getRoot()
   * returns the FrameLayout instead.
   */
  @NonNull
  public final MaterialCardView releaseFromCv;

  private ItemPillboxAddDrugsReleaseFormBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView releaseFormIv, @NonNull TextView releaseFormTv,
      @NonNull MaterialCardView releaseFromCv) {
    this.rootView = rootView;
    this.releaseFormIv = releaseFormIv;
    this.releaseFormTv = releaseFormTv;
    this.releaseFromCv = releaseFromCv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxAddDrugsReleaseFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxAddDrugsReleaseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. The root is attached to it afterwards,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_pillbox_add_drugs_release_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxAddDrugsReleaseFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run as release_form_iv, then release_form_tv, then release_from_cv, each
      // storing its id first. A missing text view therefore stops the search before the card is
      // looked up, and the error names release_form_tv.
      id = R.id.release_form_iv;
      ImageView releaseFormIv = ViewBindings.findChildViewById(rootView, id);
      if (releaseFormIv == null) {
        break missingId;
      }

      id = R.id.release_form_tv;
      TextView releaseFormTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseFormTv == null) {
        break missingId;
      }

      id = R.id.release_from_cv;
      MaterialCardView releaseFromCv = ViewBindings.findChildViewById(rootView, id);
      if (releaseFromCv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPillboxAddDrugsReleaseFormBinding((FrameLayout) rootView, releaseFormIv,
          releaseFormTv, releaseFromCv);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
