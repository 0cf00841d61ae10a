/*
 * Suspending data-source contract behind the consultation flow: symptom and speciality catalogues,
 * doctor search and single lookup, schedules by date and by time slot, booking and cancelling
 * appointments, and extra appointment attributes. The use cases in this package each hold an
 * implementation and forward their calls to it without changes. Every method takes one
 * request-parameter object, except the attribute lookup, which takes a bare appointment id.
 */
package ru.briratec.superapp.domain.consultation

import ru.briratec.superapp.domain.appointment.model.AdditionalAppointmentData
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.CancelAppointment
import ru.briratec.superapp.domain.clinics.model.DateSlotInfo
import ru.briratec.superapp.domain.clinics.model.TimeSlotInfo
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.consultation.symptoms.model.Symptom
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentCancelRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorByIdRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorFindRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorSpecialitiesRequestParams
import ru.briratec.superapp.domain.med.symptoms.SymptomsRequestParams

interface MedInfoDataSource {
    suspend fun getSymptoms(requestParams: SymptomsRequestParams): List<Symptom>

    suspend fun getDoctorSpecialties(
        requestParams: DoctorSpecialitiesRequestParams
    ): List<DoctorSpeciality>

    suspend fun getDoctors(requestParams: DoctorFindRequestParams): List<DoctorInfo>

    suspend fun getDoctor(requestParams: DoctorByIdRequestParams): DoctorInfo

    /**
     * Gives schedule entries at date level; getDoctorSlotsByDate takes its own parameter object
     * and returns TimeSlotInfo entries instead of DateSlotInfo.
     */
    suspend fun getDoctorSchedule(requestParams: DoctorScheduleRequestParams): List<DateSlotInfo>

    suspend fun getDoctorSlotsByDate(
        requestParams: DoctorScheduleByDateRequestParams
    ): List<TimeSlotInfo>

    /**
     * Booking returns an Appointment, and cancelling returns a CancelAppointment value rather than
     * Unit, so callers receive an outcome from both operations.
     */
    suspend fun makeDoctorAppointment(requestParams: DoctorAppointmentRequestParams): Appointment

    suspend fun cancelDoctorAppointment(
        requestParams: DoctorAppointmentCancelRequestParams
    ): CancelAppointment

    suspend fun getAppointmentAttributesData(appointmentId: Int): AdditionalAppointmentData
}
