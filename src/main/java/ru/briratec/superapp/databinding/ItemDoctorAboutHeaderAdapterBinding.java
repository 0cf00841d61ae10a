/*
 * Wraps the item_doctor_about_header_adapter layout: a LinearLayout root with three TextViews, a
 * ShapeableImageView and one plain View. The static inflate overloads create the view tree and
 * hand it to bind. bind resolves the five children by id and builds the instance through the
 * private constructor only when all of them exist. The fields are public and final, so callers
 * read the views directly, while getRoot exposes the root for the ViewBinding interface.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.briratec.superapp.R;

public final class ItemDoctorAboutHeaderAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doctorNameTv;

  @NonNull
  public final ShapeableImageView doctorPhotoIv;

  @NonNull
  public final TextView doctorSpecTv;

  @NonNull
  public final TextView practiceTitleTv;

  /**
   * This field is typed as View, so bind accepts any widget with this id, and callers get only the
   * base View methods.
   */
  @NonNull
  public final View topDecorView;

  private ItemDoctorAboutHeaderAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doctorNameTv, @NonNull ShapeableImageView doctorPhotoIv,
      @NonNull TextView doctorSpecTv, @NonNull TextView practiceTitleTv,
      @NonNull View topDecorView) {
    this.rootView = rootView;
    this.doctorNameTv = doctorNameTv;
    this.doctorPhotoIv = doctorPhotoIv;
    this.doctorSpecTv = doctorSpecTv;
    this.practiceTitleTv = practiceTitleTv;
    this.topDecorView = topDecorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorAboutHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorAboutHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_about_header_adapter, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is allowed as long as attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorAboutHeaderAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, and the first missing view in it is the one reported.
      id = R.id.doctor_name_tv;
      TextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }

      id = R.id.doctor_photo_iv;
      ShapeableImageView doctorPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhotoIv == null) {
        break missingId;
      }

      id = R.id.doctor_spec_tv;
      TextView doctorSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpecTv == null) {
        break missingId;
      }

      id = R.id.practice_title_tv;
      TextView practiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitleTv == null) {
        break missingId;
      }

      id = R.id.top_decor_view;
      View topDecorView = ViewBindings.findChildViewById(rootView, id);
      if (topDecorView == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root to be one; any other root type fails
      // with ClassCastException.
      return new ItemDoctorAboutHeaderAdapterBinding((LinearLayout) rootView, doctorNameTv,
          doctorPhotoIv, doctorSpecTv, practiceTitleTv, topDecorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example one ending in
    // id/top_decor_view when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
