/*
 * Binds the treatment-schemes dashboard section: a ConstraintLayout root holding an add button, a
 * chevron icon, a group layout, title and archive texts, and a RecyclerView. bind looks up the six
 * children in a fixed order and builds the object only when all exist, so callers can use every
 * field without null checks. Nothing here sets an adapter on the RecyclerView; this binding only
 * exposes it.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemTreatmentDasboardSchemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addTreatmentSchemeBtn;

  @NonNull
  public final ImageView chevronIv;

  @NonNull
  public final LinearLayout schemesGroup;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialTextView treatmentSchemeArchiveTv;

  /**
   * Exposed as found in the layout, with no adapter set by this class.
   */
  @NonNull
  public final RecyclerView treatmentSchemesRv;

  private ItemTreatmentDasboardSchemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addTreatmentSchemeBtn, @NonNull ImageView chevronIv,
      @NonNull LinearLayout schemesGroup, @NonNull MaterialTextView titleTv,
      @NonNull MaterialTextView treatmentSchemeArchiveTv,
      @NonNull RecyclerView treatmentSchemesRv) {
    this.rootView = rootView;
    this.addTreatmentSchemeBtn = addTreatmentSchemeBtn;
    this.chevronIv = chevronIv;
    this.schemesGroup = schemesGroup;
    this.titleTv = titleTv;
    this.treatmentSchemeArchiveTv = treatmentSchemeArchiveTv;
    this.treatmentSchemesRv = treatmentSchemesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no container, leaving the root without parent-derived layout params.
   */
  @NonNull
  public static ItemTreatmentDasboardSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only contributes layout params; the root is attached by addView when attachToParent
   * is true, never by the inflater.
   */
  @NonNull
  public static ItemTreatmentDasboardSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_dasboard_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; six ids are resolved under it, and a wrong widget type for
   * any id fails the typed assignment with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public static ItemTreatmentDasboardSchemesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.add_treatment_scheme_btn;
      MaterialButton addTreatmentSchemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTreatmentSchemeBtn == null) {
        break missingId;
      }

      id = R.id.chevron_iv;
      ImageView chevronIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronIv == null) {
        break missingId;
      }

      id = R.id.schemes_group;
      LinearLayout schemesGroup = ViewBindings.findChildViewById(rootView, id);
      if (schemesGroup == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_archive_tv;
      MaterialTextView treatmentSchemeArchiveTv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeArchiveTv == null) {
        break missingId;
      }

      // Looked up last, so a missing RecyclerView is reported only when the five views before it
      // are present.
      id = R.id.treatment_schemes_rv;
      RecyclerView treatmentSchemesRv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemesRv == null) {
        break missingId;
      }

      return new ItemTreatmentDasboardSchemesBinding((ConstraintLayout) rootView,
          addTreatmentSchemeBtn, chevronIv, schemesGroup, titleTv, treatmentSchemeArchiveTv,
          treatmentSchemesRv);
    }
    // For a layout without chevron_iv, the message ends with its resource name, such as
    // id/chevron_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
