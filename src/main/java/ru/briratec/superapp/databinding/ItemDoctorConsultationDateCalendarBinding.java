/*
 * Binds the item_doctor_consultation_date_calendar layout, whose root is itself the only bound
 * view, a ConsultationCalendarView. bind performs no child lookup. It checks for null, casts the
 * root and stores the same object in both rootView and calendarView.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.calendar.ConsultationCalendarView;

public final class ItemDoctorConsultationDateCalendarBinding implements ViewBinding {
  @NonNull
  private final ConsultationCalendarView rootView;

  /**
   * This refers to the same object as rootView, so getRoot() and calendarView are interchangeable.
   */
  @NonNull
  public final ConsultationCalendarView calendarView;

  private ItemDoctorConsultationDateCalendarBinding(@NonNull ConsultationCalendarView rootView,
      @NonNull ConsultationCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public ConsultationCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorConsultationDateCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorConsultationDateCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_consultation_date_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorConsultationDateCalendarBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the calendar itself, so the view passed in must be a
    // ConsultationCalendarView for this cast to succeed.
    ConsultationCalendarView calendarView = (ConsultationCalendarView) rootView;

    return new ItemDoctorConsultationDateCalendarBinding((ConsultationCalendarView) rootView,
        calendarView);
  }
}
