/*
 * Binds the item_rms_past_event_header layout to typed fields. inflate creates the tree and passes
 * its root to bind. bind finds six children by id in order and only then casts the root while
 * calling the private constructor. Five children are text views and one is an image view. Each
 * lookup result is assigned to that declared type, so changing a view's class in the layout must
 * be matched here.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * A view binding class for views inflated from `item_rms_past_event_header.xml`.
 */
public final class ItemRmsPastEventHeaderBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; it is cast from the View given to bind only after all
   * six children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressTv;

  @NonNull
  public final MaterialTextView clinicTv;

  @NonNull
  public final MaterialTextView dateTv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final MaterialTextView specialtyTv;

  /**
   * Private, because bind is the only caller and it passes only non-null views it has just found.
   */
  private ItemRmsPastEventHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressTv, @NonNull MaterialTextView clinicTv,
      @NonNull MaterialTextView dateTv, @NonNull MaterialTextView descriptionTv,
      @NonNull ImageView photoIv, @NonNull MaterialTextView specialtyTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.clinicTv = clinicTv;
    this.dateTv = dateTv;
    this.descriptionTv = descriptionTv;
    this.photoIv = photoIv;
    this.specialtyTv = specialtyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemRmsPastEventHeaderBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemRmsPastEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemRmsPastEventHeaderBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemRmsPastEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToRoot stays false so inflate returns the
    // root, and addView attaches it when asked, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_rms_past_event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code rootView} to a new instance of {@link ItemRmsPastEventHeaderBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ItemRmsPastEventHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, and a null result breaks to the throw with that id.
    // For example, a layout lacking both date_tv and photo_iv reports date_tv, which comes first.
    missingId: {
      id = R.id.address_tv;
      MaterialTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.clinic_tv;
      MaterialTextView clinicTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MaterialTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.specialty_tv;
      MaterialTextView specialtyTv = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTv == null) {
        break missingId;
      }

      // The cast happens here, after all lookups, so a root that is not a ConstraintLayout is only
      // detected once every child has been found.
      return new ItemRmsPastEventHeaderBinding((ConstraintLayout) rootView, addressTv, clinicTv,
          dateTv, descriptionTv, photoIv, specialtyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
