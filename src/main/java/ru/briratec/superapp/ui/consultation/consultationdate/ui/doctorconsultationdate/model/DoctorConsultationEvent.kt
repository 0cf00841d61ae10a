/*
 * One-off events for the consultation-date screen. They cover paying for an online booking,
 * success for an offline or free online booking with the created Appointment, a request to show
 * the full DoctorInfo, and telemedicine being unavailable.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo

sealed class DoctorConsultationEvent {

    object OnlineAppointmentPayment : DoctorConsultationEvent()
    data class OfflineAppointmentSuccess(val appointment: Appointment) : DoctorConsultationEvent()

    data class FreeOnlineAppointmentSuccess(val appointment: Appointment) : DoctorConsultationEvent()
    data class ShowMoreDoctorInfo(val info: DoctorInfo) : DoctorConsultationEvent()
    object TelemedicineNotAvailable : DoctorConsultationEvent()
}
