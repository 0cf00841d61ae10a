/*
 * Holds typed references to the views of the item_light_psp_doctor_and_drugs layout, whose root is
 * a LinearLayout. Both inflate overloads build that layout and hand its root to bind. bind looks
 * up eleven required children by id and wraps the loading_skeleton child in an
 * ItemLightPspDoctorAndDrugsSkeletonBinding. It then either returns a binding with every field set
 * or throws, naming the first id it could not find. The constructor is private, so every instance
 * comes from bind, and no field of a returned binding is null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspDoctorAndDrugsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addEditDoctorIv;

  @NonNull
  public final ImageView addEditDrugIv;

  @NonNull
  public final MaterialCardView contentCv;

  @NonNull
  public final MaterialTextView doctorAndDrugsTitleTv;

  @NonNull
  public final TextView doctorSubtitle;

  @NonNull
  public final TextView doctorTitle;

  @NonNull
  public final TextView drugSubtitle;

  @NonNull
  public final TextView drugTitle;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * Unlike the other fields, this holds a nested binding built from the loading_skeleton child, so
   * the skeleton's own placeholder views are reached through its fields.
   */
  @NonNull
  public final ItemLightPspDoctorAndDrugsSkeletonBinding loadingSkeleton;

  @NonNull
  public final View separatorView;

  /**
   * Only bind calls this, and only after each argument has been found non-null.
   */
  private ItemLightPspDoctorAndDrugsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addEditDoctorIv, @NonNull ImageView addEditDrugIv,
      @NonNull MaterialCardView contentCv, @NonNull MaterialTextView doctorAndDrugsTitleTv,
      @NonNull TextView doctorSubtitle, @NonNull TextView doctorTitle,
      @NonNull TextView drugSubtitle, @NonNull TextView drugTitle, @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspDoctorAndDrugsSkeletonBinding loadingSkeleton,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.addEditDoctorIv = addEditDoctorIv;
    this.addEditDrugIv = addEditDrugIv;
    this.contentCv = contentCv;
    this.doctorAndDrugsTitleTv = doctorAndDrugsTitleTv;
    this.doctorSubtitle = doctorSubtitle;
    this.doctorTitle = doctorTitle;
    this.drugSubtitle = drugSubtitle;
    this.drugTitle = drugTitle;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root element's layout_ attributes
   * against, so the root gets no layout params from this call.
   */
  @NonNull
  public static ItemLightPspDoctorAndDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so the inflater can build layout params for the
   * root from it while this method decides about attaching. With attachToParent true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static ItemLightPspDoctorAndDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_doctor_and_drugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is not found under rootView. It throws
   * ClassCastException when rootView is not a LinearLayout, but the cast runs only after every
   * lookup has succeeded.
   */
  @NonNull
  public static ItemLightPspDoctorAndDrugsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_edit_doctor_iv;
      ImageView addEditDoctorIv = ViewBindings.findChildViewById(rootView, id);
      if (addEditDoctorIv == null) {
        break missingId;
      }

      id = R.id.add_edit_drug_iv;
      ImageView addEditDrugIv = ViewBindings.findChildViewById(rootView, id);
      if (addEditDrugIv == null) {
        break missingId;
      }

      // The ids content_cv, drug_title, drug_subtitle, add_edit_drug_iv, error_view and
      // loading_skeleton are also looked up by ItemLightPspDrugsBinding. Each binding searches
      // only under its own root, so the shared names do not clash.
      id = R.id.content_cv;
      MaterialCardView contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      id = R.id.doctor_and_drugs_title_tv;
      MaterialTextView doctorAndDrugsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorAndDrugsTitleTv == null) {
        break missingId;
      }

      id = R.id.doctor_subtitle;
      TextView doctorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (doctorSubtitle == null) {
        break missingId;
      }

      id = R.id.doctor_title;
      TextView doctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (doctorTitle == null) {
        break missingId;
      }

      id = R.id.drug_subtitle;
      TextView drugSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (drugSubtitle == null) {
        break missingId;
      }

      id = R.id.drug_title;
      TextView drugTitle = ViewBindings.findChildViewById(rootView, id);
      if (drugTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // The nested bind runs before separator_view is checked and throws on its own. If the
      // skeleton lacks one of its views and separator_view is also missing, the message names the
      // skeleton's id, not separator_view.
      ItemLightPspDoctorAndDrugsSkeletonBinding binding_loadingSkeleton = ItemLightPspDoctorAndDrugsSkeletonBinding.bind(loadingSkeleton);

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new ItemLightPspDoctorAndDrugsBinding((LinearLayout) rootView, addEditDoctorIv,
          addEditDrugIv, contentCv, doctorAndDrugsTitleTv, doctorSubtitle, doctorTitle,
          drugSubtitle, drugTitle, errorView, binding_loadingSkeleton, separatorView);
    }
    // id still holds the last value assigned before the break. For example, if doctor_title is
    // absent, the message names doctor_title and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
