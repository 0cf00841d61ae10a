/*
 * Binds the item_doctor_about_content_adapter layout to typed fields for its ConstraintLayout
 * root, a RecyclerView, an ImageView and a TextView. Both inflate methods end in bind, which can
 * also take a view that was inflated elsewhere. bind looks up the children in a fixed order and
 * throws on the first one missing, so an instance exists only when all three were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemDoctorAboutContentAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView doctorInfoRv;

  @NonNull
  public final ImageView imgArrowIv;

  @NonNull
  public final TextView titleTv;

  private ItemDoctorAboutContentAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView doctorInfoRv, @NonNull ImageView imgArrowIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.doctorInfoRv = doctorInfoRv;
    this.imgArrowIv = imgArrowIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorAboutContentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorAboutContentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root rather than the parent, while a given
    // parent still supplies layout params. Attaching happens next, through addView.
    View root = inflater.inflate(R.layout.item_doctor_about_content_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorAboutContentAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view. When several are
      // missing, the first one in this order is reported.
      id = R.id.doctor_info_rv;
      RecyclerView doctorInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (doctorInfoRv == null) {
        break missingId;
      }

      id = R.id.img_arrow_iv;
      ImageView imgArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemDoctorAboutContentAdapterBinding((ConstraintLayout) rootView, doctorInfoRv,
          imgArrowIv, titleTv);
    }
    // This is reached only through a break. getResourceName gives the package:type/entry form, so
    // a missing title_tv yields a name ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
