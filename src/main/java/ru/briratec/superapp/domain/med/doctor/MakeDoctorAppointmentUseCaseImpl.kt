/*
 * Books a doctor appointment and records it in app preferences: it clears the stored appointment,
 * builds request parameters from the slot's attributes and id, calls MedInfoDataSource, then on
 * success stores the chosen slot and the returned appointment.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentRequestParams

class MakeDoctorAppointmentUseCaseImpl(
    private val appPrefsManager: AppPrefsManager,
    private val doctorDataSource: MedInfoDataSource
) : MakeDoctorAppointmentUseCase {

    override suspend fun execute(param: InvoiceSlot): Appointment {
        // Cleared first so that if booking throws, no earlier appointment stays stored;
        // selectedSlot is not cleared here.
        appPrefsManager.appointment = null
        val doctorAppointment = DoctorAppointmentRequestParams(param.attributes, param.slotId)
        // The also block runs only after a successful return, and the Appointment is still
        // returned to the caller.
        return doctorDataSource.makeDoctorAppointment(doctorAppointment).also {
            appPrefsManager.selectedSlot = param
            appPrefsManager.appointment = it
        }
    }

}
