/*
 * Gives typed access to the two text views of the item_light_psp_doctor layout, whose root is a
 * MaterialCardView. inflate creates the layout and bind finds fio_tv and location_tv under the
 * root. bind then returns a binding holding both, or throws NullPointerException naming the first
 * id it cannot find.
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

public final class ItemLightPspDoctorBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to MaterialCardView and returned unchanged by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView fioTv;

  @NonNull
  public final MaterialTextView locationTv;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ItemLightPspDoctorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView fioTv, @NonNull MaterialTextView locationTv) {
    this.rootView = rootView;
    this.fioTv = fioTv;
    this.locationTv = locationTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ItemLightPspDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is used only to build layout params during inflation. Attaching happens
   * here through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemLightPspDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fio_tv is checked first. If both views are missing, the message names fio_tv.
   */
  @NonNull
  public static ItemLightPspDoctorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fio_tv;
      MaterialTextView fioTv = ViewBindings.findChildViewById(rootView, id);
      if (fioTv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      MaterialTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A rootView that is not a MaterialCardView fails
      // here with ClassCastException rather than the missing-id exception.
      return new ItemLightPspDoctorBinding((MaterialCardView) rootView, fioTv, locationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
