/*
 * Binds a scheme list item: a MaterialCardView root with a name text and a description text. bind
 * resolves description_tv, then name_tv, and builds the object only when both exist, and both
 * inflate methods end in that same check.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemTreatmentSchemeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView nameTv;

  private ItemTreatmentSchemeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView nameTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params during inflation; attaching is a separate addView
   * that happens only when attachToParent is true.
   */
  @NonNull
  public static ItemTreatmentSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both texts are absent, only description_tv is reported because it is looked up first; a
   * root that is not a MaterialCardView fails the cast at construction.
   */
  @NonNull
  public static ItemTreatmentSchemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemTreatmentSchemeBinding((MaterialCardView) rootView, descriptionTv, nameTv);
    }
    // getResourceName gives the readable id, for example one ending in id/name_tv, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
