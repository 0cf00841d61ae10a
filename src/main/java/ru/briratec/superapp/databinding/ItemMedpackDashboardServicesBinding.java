/*
 * Binds the views of the item_medpack_dashboard_services layout to typed public fields, so callers
 * can reach each child without looking it up themselves. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds all ten required children by id and passes them,
 * with the cast root, to the private constructor. The object only holds these references and does
 * no work after construction. A missing child makes bind throw, so every field of a returned
 * binding is non-null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedpackDashboardServicesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centralVerticalGuideline;

  @NonNull
  public final View doctorsIconView;

  @NonNull
  public final MaterialTextView doctorsOnlineSubtitleTv;

  @NonNull
  public final MaterialTextView doctorsOnlineTitleTv;

  @NonNull
  public final FrameLayout healthDiaryStatisticsBackViewFl;

  @NonNull
  public final ConstraintLayout onlineConsultationBackViewFl;

  @NonNull
  public final MaterialTextView sentryTherapistSubtitleTv;

  @NonNull
  public final MaterialTextView sentryTherapistTitleTv;

  @NonNull
  public final View therapistIconView;

  @NonNull
  public final ImageView therapistNewMessageIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemMedpackDashboardServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centralVerticalGuideline, @NonNull View doctorsIconView,
      @NonNull MaterialTextView doctorsOnlineSubtitleTv,
      @NonNull MaterialTextView doctorsOnlineTitleTv,
      @NonNull FrameLayout healthDiaryStatisticsBackViewFl,
      @NonNull ConstraintLayout onlineConsultationBackViewFl,
      @NonNull MaterialTextView sentryTherapistSubtitleTv,
      @NonNull MaterialTextView sentryTherapistTitleTv, @NonNull View therapistIconView,
      @NonNull ImageView therapistNewMessageIv) {
    this.rootView = rootView;
    this.centralVerticalGuideline = centralVerticalGuideline;
    this.doctorsIconView = doctorsIconView;
    this.doctorsOnlineSubtitleTv = doctorsOnlineSubtitleTv;
    this.doctorsOnlineTitleTv = doctorsOnlineTitleTv;
    this.healthDiaryStatisticsBackViewFl = healthDiaryStatisticsBackViewFl;
    this.onlineConsultationBackViewFl = onlineConsultationBackViewFl;
    this.sentryTherapistSubtitleTv = sentryTherapistSubtitleTv;
    this.sentryTherapistTitleTv = sentryTherapistTitleTv;
    this.therapistIconView = therapistIconView;
    this.therapistNewMessageIv = therapistNewMessageIv;
  }

  /**
   * Returns the same root view that bind received, which is the view a caller attaches or hands to
   * a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no container to apply to and the
   * root is attached nowhere; the caller must add it.
   */
  @NonNull
  public static ItemMedpackDashboardServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemMedpackDashboardServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; attaching by hand afterwards means bind always
    // receives that root.
    View root = inflater.inflate(R.layout.item_medpack_dashboard_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and reports only the first one missing; the
   * ConstraintLayout cast of rootView happens last, so a root of another type passes every lookup
   * and then fails with ClassCastException.
   */
  @NonNull
  public static ItemMedpackDashboardServicesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, with
    // id set to the view that was not found.
    missingId: {
      id = R.id.central_vertical_guideline;
      Guideline centralVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centralVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.doctors_icon_view;
      View doctorsIconView = ViewBindings.findChildViewById(rootView, id);
      if (doctorsIconView == null) {
        break missingId;
      }

      id = R.id.doctors_online_subtitle_tv;
      MaterialTextView doctorsOnlineSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorsOnlineSubtitleTv == null) {
        break missingId;
      }

      id = R.id.doctors_online_title_tv;
      MaterialTextView doctorsOnlineTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorsOnlineTitleTv == null) {
        break missingId;
      }

      id = R.id.health_diary_statistics_back_view_fl;
      FrameLayout healthDiaryStatisticsBackViewFl = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryStatisticsBackViewFl == null) {
        break missingId;
      }

      id = R.id.online_consultation_back_view_fl;
      ConstraintLayout onlineConsultationBackViewFl = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultationBackViewFl == null) {
        break missingId;
      }

      id = R.id.sentry_therapist_subtitle_tv;
      MaterialTextView sentryTherapistSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sentryTherapistSubtitleTv == null) {
        break missingId;
      }

      id = R.id.sentry_therapist_title_tv;
      MaterialTextView sentryTherapistTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sentryTherapistTitleTv == null) {
        break missingId;
      }

      id = R.id.therapist_icon_view;
      View therapistIconView = ViewBindings.findChildViewById(rootView, id);
      if (therapistIconView == null) {
        break missingId;
      }

      id = R.id.therapist_new_message_iv;
      ImageView therapistNewMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (therapistNewMessageIv == null) {
        break missingId;
      }

      return new ItemMedpackDashboardServicesBinding((ConstraintLayout) rootView,
          centralVerticalGuideline, doctorsIconView, doctorsOnlineSubtitleTv, doctorsOnlineTitleTv,
          healthDiaryStatisticsBackViewFl, onlineConsultationBackViewFl, sentryTherapistSubtitleTv,
          sentryTherapistTitleTv, therapistIconView, therapistNewMessageIv);
    }
    // For example, if the doctors_online_subtitle_tv lookup returned null, id still holds that id
    // here, the message ends with a resource name such as id/doctors_online_subtitle_tv, and the
    // two views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
