/*
 * Binds a clinic row: a ConstraintLayout root holding an arrow image, a divider view, a shaped
 * avatar image and a name text. inflate builds the row from item_profile_documents_clinics and
 * hands it to bind, which looks up all four children and fails on the first one absent, so a
 * returned binding always has every field set.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.briratec.superapp.R;

public final class ItemProfileDocumentsClinicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * Typed as plain View, so any view kind may carry bottom_divider; callers get no type-specific
   * methods on it.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ShapeableImageView clinicAvatarIv;

  @NonNull
  public final TextView clinicNameTv;

  private ItemProfileDocumentsClinicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull View bottomDivider,
      @NonNull ShapeableImageView clinicAvatarIv, @NonNull TextView clinicNameTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.bottomDivider = bottomDivider;
    this.clinicAvatarIv = clinicAvatarIv;
    this.clinicNameTv = clinicNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDocumentsClinicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDocumentsClinicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only informs the layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile_documents_clinics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDocumentsClinicsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrow, divider, avatar, name, and id is set before each, so after a
    // break it names the failing view and getResourceName turns it into a readable name, such as
    // one ending in id/clinic_avatar_iv.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clinic_avatar_iv;
      ShapeableImageView clinicAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (clinicAvatarIv == null) {
        break missingId;
      }

      id = R.id.clinic_name_tv;
      TextView clinicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicNameTv == null) {
        break missingId;
      }

      return new ItemProfileDocumentsClinicsBinding((ConstraintLayout) rootView, arrowIv,
          bottomDivider, clinicAvatarIv, clinicNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
