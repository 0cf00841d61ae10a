/*
 * Immutable screen state with separate loading flags and errors for the main data and the
 * calendar. By default nothing is loading, there are no errors and the schedule is marked empty.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

data class DoctorConsultationDateState(
    val isMainDataLoading: Boolean = false,
    val mainDataLoadingError: Throwable? = null,
    val isScheduleNotEmpty: Boolean = false,
    val isCalendarLoading: Boolean = false,
    val calendarLoadingError: Throwable? = null
)
