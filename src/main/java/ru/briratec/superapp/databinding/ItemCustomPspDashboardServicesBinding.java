/*
 * Binds the dashboard services layout, made of two card views, text views, icon views and a
 * vertical guideline, to typed fields. inflate creates the layout and hands its root to bind. bind
 * looks up all seven children in a fixed order and gives up at the first one absent with a
 * NullPointerException naming its resource. Only when every child is present does it wrap them
 * with the ConstraintLayout root in an instance with final fields.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemCustomPspDashboardServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appointmentTv;

  /**
   * A positioning helper of ConstraintLayout. bind still requires it to exist under its id, so
   * removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final Guideline centralVerticalGuideline;

  @NonNull
  public final MaterialCardView healthDiaryStatisticsBackViewFl;

  /**
   * Typed as plain View, so callers can change only View-level properties, such as visibility or
   * background, without a cast.
   */
  @NonNull
  public final View offineIconView;

  @NonNull
  public final MaterialCardView onlineConsultationBackViewFl;

  @NonNull
  public final MaterialTextView onlineCosultationTv;

  /**
   * Also a plain View, so its lookup succeeds whatever View subclass the layout declares for this
   * id.
   */
  @NonNull
  public final View onlineIconView;

  private ItemCustomPspDashboardServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appointmentTv, @NonNull Guideline centralVerticalGuideline,
      @NonNull MaterialCardView healthDiaryStatisticsBackViewFl, @NonNull View offineIconView,
      @NonNull MaterialCardView onlineConsultationBackViewFl,
      @NonNull MaterialTextView onlineCosultationTv, @NonNull View onlineIconView) {
    this.rootView = rootView;
    this.appointmentTv = appointmentTv;
    this.centralVerticalGuideline = centralVerticalGuideline;
    this.healthDiaryStatisticsBackViewFl = healthDiaryStatisticsBackViewFl;
    this.offineIconView = offineIconView;
    this.onlineConsultationBackViewFl = onlineConsultationBackViewFl;
    this.onlineCosultationTv = onlineCosultationTv;
    this.onlineIconView = onlineIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPspDashboardServicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPspDashboardServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives this layout's root rather than the parent.
    // Attaching, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_custom_psp_dashboard_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPspDashboardServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed, and control falls through to the throw
    // below.
    missingId: {
      id = R.id.appointment_tv;
      // findChildViewById returns its result unchecked. A view of another class under this id
      // therefore fails here with a ClassCastException, not with the missing-view error below.
      MaterialTextView appointmentTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTv == null) {
        break missingId;
      }

      id = R.id.central_vertical_guideline;
      // Required like any other child: a missing guideline aborts the bind with its resource name,
      // even though it only positions other views.
      Guideline centralVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centralVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.health_diary_statistics_back_view_fl;
      MaterialCardView healthDiaryStatisticsBackViewFl = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryStatisticsBackViewFl == null) {
        break missingId;
      }

      id = R.id.offine_icon_view;
      View offineIconView = ViewBindings.findChildViewById(rootView, id);
      if (offineIconView == null) {
        break missingId;
      }

      id = R.id.online_consultation_back_view_fl;
      MaterialCardView onlineConsultationBackViewFl = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultationBackViewFl == null) {
        break missingId;
      }

      id = R.id.online_cosultation_tv;
      MaterialTextView onlineCosultationTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineCosultationTv == null) {
        break missingId;
      }

      id = R.id.online_icon_view;
      View onlineIconView = ViewBindings.findChildViewById(rootView, id);
      if (onlineIconView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemCustomPspDashboardServicesBinding((ConstraintLayout) rootView, appointmentTv,
          centralVerticalGuideline, healthDiaryStatisticsBackViewFl, offineIconView,
          onlineConsultationBackViewFl, onlineCosultationTv, onlineIconView);
    }
    // getResourceName turns the recorded numeric id into a readable name such as
    // package:id/offine_icon_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
