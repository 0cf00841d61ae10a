/*
 * Binds the views of the planned hospitalization layout to typed final fields, so callers reach
 * them without doing their own lookups. Callers either use an inflate overload, which inflates the
 * layout and hands the tree to bind, or call bind directly on a tree inflated elsewhere. bind
 * looks up each required child by ID in a fixed order. It then builds the binding through the
 * private constructor, or throws for the first ID it cannot find. The instance keeps the root and
 * its children for its lifetime and exposes the root through getRoot.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;
import ru.briratec.superapp.ui.view.FullRoundedCornerSingleLineEditText;

/**
 * A view binding class for the layout file {@code res/layout/fragment_planned_hospitalization.xml}.
 */
public final class FragmentPlannedHospitalizationBinding implements ViewBinding {
  /**
   * The inflated root, which bind requires to be a ConstraintLayout; it is kept private and handed
   * out only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addFileBtn;

  @NonNull
  public final FullRoundedCornerSingleLineEditText birthDateEt;

  @NonNull
  public final FullRoundedCornerSingleLineEditText cityEt;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View delimiter;

  @NonNull
  public final FullRoundedCornerSingleLineEditText emailEt;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final RecyclerView filesRv;

  @NonNull
  public final FullRoundedCornerSingleLineEditText fioEt;

  @NonNull
  public final FullRoundedCornerSingleLineEditText phoneNumberEt;

  @NonNull
  public final MaterialTextView plannedHospitalizationAppointmentTv;

  @NonNull
  public final MaterialTextView plannedHospitalizationDescriptionTv;

  @NonNull
  public final MaterialTextView plannedHospitalizationTitleTv;

  @NonNull
  public final FullRoundedCornerSingleLineEditText policyNumberEt;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView protocolDescription;

  @NonNull
  public final ProgressButtonView sendBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so an instance exists only after bind has found every child; each argument is stored
   * unchanged, so the fields hold the very views of the inflated tree.
   */
  private FragmentPlannedHospitalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addFileBtn, @NonNull FullRoundedCornerSingleLineEditText birthDateEt,
      @NonNull FullRoundedCornerSingleLineEditText cityEt, @NonNull ScrollView content,
      @NonNull Group contentGroup, @NonNull View delimiter,
      @NonNull FullRoundedCornerSingleLineEditText emailEt, @NonNull FullscreenErrorView errorView,
      @NonNull RecyclerView filesRv, @NonNull FullRoundedCornerSingleLineEditText fioEt,
      @NonNull FullRoundedCornerSingleLineEditText phoneNumberEt,
      @NonNull MaterialTextView plannedHospitalizationAppointmentTv,
      @NonNull MaterialTextView plannedHospitalizationDescriptionTv,
      @NonNull MaterialTextView plannedHospitalizationTitleTv,
      @NonNull FullRoundedCornerSingleLineEditText policyNumberEt,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialTextView protocolDescription,
      @NonNull ProgressButtonView sendBtn, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addFileBtn = addFileBtn;
    this.birthDateEt = birthDateEt;
    this.cityEt = cityEt;
    this.content = content;
    this.contentGroup = contentGroup;
    this.delimiter = delimiter;
    this.emailEt = emailEt;
    this.errorView = errorView;
    this.filesRv = filesRv;
    this.fioEt = fioEt;
    this.phoneNumberEt = phoneNumberEt;
    this.plannedHospitalizationAppointmentTv = plannedHospitalizationAppointmentTv;
    this.plannedHospitalizationDescriptionTv = plannedHospitalizationDescriptionTv;
    this.plannedHospitalizationTitleTv = plannedHospitalizationTitleTv;
    this.policyNumberEt = policyNumberEt;
    this.progress = progress;
    this.protocolDescription = protocolDescription;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout through the
   * covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; it is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentPlannedHospitalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but passing parent still lets it build layout
   * params for the root that suit that parent. Attaching is done afterwards by hand, so parent
   * must be non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentPlannedHospitalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_planned_hospitalization, parent, false);
    // Attaching only after inflation keeps root as the layout's own top view, which bind casts;
    // had the inflater attached, it would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills every field from a tree that already contains this layout. Each lookup searches the
   * children of rootView, not rootView itself. Every view is required, so a null result leaves the
   * labeled block with id still holding the failing lookup, and control falls through to the
   * throw.
   */
  @NonNull
  public static FragmentPlannedHospitalizationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block is the single exit for all nineteen missing-view cases; only a complete
    // run of lookups reaches the return inside it.
    missingId: {
      id = R.id.add_file_btn;
      FrameLayout addFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFileBtn == null) {
        break missingId;
      }

      id = R.id.birth_date_et;
      FullRoundedCornerSingleLineEditText birthDateEt = ViewBindings.findChildViewById(rootView, id);
      if (birthDateEt == null) {
        break missingId;
      }

      id = R.id.city_et;
      FullRoundedCornerSingleLineEditText cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a helper view, yet it is looked up and required like any drawn
      // child, so its absence also fails bind.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.email_et;
      FullRoundedCornerSingleLineEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.files_rv;
      RecyclerView filesRv = ViewBindings.findChildViewById(rootView, id);
      if (filesRv == null) {
        break missingId;
      }

      id = R.id.fio_et;
      FullRoundedCornerSingleLineEditText fioEt = ViewBindings.findChildViewById(rootView, id);
      if (fioEt == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      FullRoundedCornerSingleLineEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.planned_hospitalization_appointment_tv;
      MaterialTextView plannedHospitalizationAppointmentTv = ViewBindings.findChildViewById(rootView, id);
      if (plannedHospitalizationAppointmentTv == null) {
        break missingId;
      }

      id = R.id.planned_hospitalization_description_tv;
      MaterialTextView plannedHospitalizationDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (plannedHospitalizationDescriptionTv == null) {
        break missingId;
      }

      id = R.id.planned_hospitalization_title_tv;
      MaterialTextView plannedHospitalizationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (plannedHospitalizationTitleTv == null) {
        break missingId;
      }

      id = R.id.policy_number_et;
      FullRoundedCornerSingleLineEditText policyNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberEt == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.protocol_description;
      MaterialTextView protocolDescription = ViewBindings.findChildViewById(rootView, id);
      if (protocolDescription == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ProgressButtonView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a tree with another root type
      // fails here with a ClassCastException even after every child was found.
      return new FragmentPlannedHospitalizationBinding((ConstraintLayout) rootView, addFileBtn,
          birthDateEt, cityEt, content, contentGroup, delimiter, emailEt, errorView, filesRv, fioEt,
          phoneNumberEt, plannedHospitalizationAppointmentTv, plannedHospitalizationDescriptionTv,
          plannedHospitalizationTitleTv, policyNumberEt, progress, protocolDescription, sendBtn,
          toolbar);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if add_file_btn and birth_date_et exist but city_et does not, id is R.id.city_et,
    // and the message ends with its full resource name in the form package:id/city_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
