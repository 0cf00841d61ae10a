/*
 * Binds the medcard past-event skeleton layout, a ConstraintLayout root with twelve plain View
 * placeholders, to typed final fields. Both inflate methods end in bind, which looks up the twelve
 * ids one after another in the order written. At the first null it leaves the labeled block and
 * throws a NullPointerException naming that id. When all twelve are found, it casts the root and
 * builds the binding. Every field is typed as View, so bind checks only presence, not widget type.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class LayoutMedcardPastEventSkeletonBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(), which returns it as a ConstraintLayout so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View consultationAppointmentTitleView;

  @NonNull
  public final View consultationAppointmentView;

  @NonNull
  public final View consultationDetailsInsideView;

  @NonNull
  public final View consultationDetailsView;

  @NonNull
  public final View consultationDoctorRankView;

  @NonNull
  public final View consultationDoctorTitleView;

  @NonNull
  public final View consultationDoctorView;

  @NonNull
  public final View consultationInfoInsideView;

  @NonNull
  public final View consultationInfoView;

  @NonNull
  public final View consultationStateInsideView;

  @NonNull
  public final View consultationStateView;

  @NonNull
  public final View consultationTypeView;

  /**
   * Private and takes the root plus twelve views. Only bind calls it, after every argument is
   * checked non-null, so the parameter order here must match the argument order in bind.
   */
  private LayoutMedcardPastEventSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View consultationAppointmentTitleView, @NonNull View consultationAppointmentView,
      @NonNull View consultationDetailsInsideView, @NonNull View consultationDetailsView,
      @NonNull View consultationDoctorRankView, @NonNull View consultationDoctorTitleView,
      @NonNull View consultationDoctorView, @NonNull View consultationInfoInsideView,
      @NonNull View consultationInfoView, @NonNull View consultationStateInsideView,
      @NonNull View consultationStateView, @NonNull View consultationTypeView) {
    this.rootView = rootView;
    this.consultationAppointmentTitleView = consultationAppointmentTitleView;
    this.consultationAppointmentView = consultationAppointmentView;
    this.consultationDetailsInsideView = consultationDetailsInsideView;
    this.consultationDetailsView = consultationDetailsView;
    this.consultationDoctorRankView = consultationDoctorRankView;
    this.consultationDoctorTitleView = consultationDoctorTitleView;
    this.consultationDoctorView = consultationDoctorView;
    this.consultationInfoInsideView = consultationInfoInsideView;
    this.consultationInfoView = consultationInfoView;
    this.consultationStateInsideView = consultationStateInsideView;
    this.consultationStateView = consultationStateView;
    this.consultationTypeView = consultationTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attach, so the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static LayoutMedcardPastEventSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedcardPastEventSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps it
    // from attaching; the attach happens in the next step instead.
    View root = inflater.inflate(R.layout.layout_medcard_past_event_skeleton, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Takes any root inflated from this layout, such as one already in a hierarchy. The root must be
   * a ConstraintLayout, and the twelve ids must sit below it, since findChildViewById searches the
   * root's descendants.
   */
  @NonNull
  public static LayoutMedcardPastEventSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.consultation_appointment_title_view;
      // Because every local is a plain View, any view type carrying this id passes; only a null
      // result ends the lookups.
      View consultationAppointmentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (consultationAppointmentTitleView == null) {
        break missingId;
      }

      id = R.id.consultation_appointment_view;
      View consultationAppointmentView = ViewBindings.findChildViewById(rootView, id);
      if (consultationAppointmentView == null) {
        break missingId;
      }

      id = R.id.consultation_details_inside_view;
      View consultationDetailsInsideView = ViewBindings.findChildViewById(rootView, id);
      if (consultationDetailsInsideView == null) {
        break missingId;
      }

      id = R.id.consultation_details_view;
      View consultationDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (consultationDetailsView == null) {
        break missingId;
      }

      id = R.id.consultation_doctor_rank_view;
      View consultationDoctorRankView = ViewBindings.findChildViewById(rootView, id);
      if (consultationDoctorRankView == null) {
        break missingId;
      }

      id = R.id.consultation_doctor_title_view;
      View consultationDoctorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (consultationDoctorTitleView == null) {
        break missingId;
      }

      id = R.id.consultation_doctor_view;
      View consultationDoctorView = ViewBindings.findChildViewById(rootView, id);
      if (consultationDoctorView == null) {
        break missingId;
      }

      id = R.id.consultation_info_inside_view;
      View consultationInfoInsideView = ViewBindings.findChildViewById(rootView, id);
      if (consultationInfoInsideView == null) {
        break missingId;
      }

      id = R.id.consultation_info_view;
      View consultationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (consultationInfoView == null) {
        break missingId;
      }

      id = R.id.consultation_state_inside_view;
      View consultationStateInsideView = ViewBindings.findChildViewById(rootView, id);
      if (consultationStateInsideView == null) {
        break missingId;
      }

      id = R.id.consultation_state_view;
      View consultationStateView = ViewBindings.findChildViewById(rootView, id);
      if (consultationStateView == null) {
        break missingId;
      }

      id = R.id.consultation_type_view;
      View consultationTypeView = ViewBindings.findChildViewById(rootView, id);
      if (consultationTypeView == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a wrong root type shows up as
      // ClassCastException only when no view is missing.
      return new LayoutMedcardPastEventSkeletonBinding((ConstraintLayout) rootView,
          consultationAppointmentTitleView, consultationAppointmentView,
          consultationDetailsInsideView, consultationDetailsView, consultationDoctorRankView,
          consultationDoctorTitleView, consultationDoctorView, consultationInfoInsideView,
          consultationInfoView, consultationStateInsideView, consultationStateView,
          consultationTypeView);
    }
    // A missing consultation_type_view gives "Missing required view with ID:
    // ru.briratec.superapp:id/consultation_type_view"; only that one id is named even if others are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
