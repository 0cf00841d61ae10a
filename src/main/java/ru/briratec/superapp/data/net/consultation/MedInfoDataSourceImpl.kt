package ru.briratec.superapp.data.net.consultation

import ru.briratec.superapp.data.net.doctor.DoctorService
import ru.briratec.superapp.domain.appointment.model.AdditionalAppointmentData
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.CancelAppointment
import ru.briratec.superapp.domain.clinics.model.DateSlotInfo
import ru.briratec.superapp.domain.clinics.model.TimeSlotInfo
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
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

/**
 * Nothing here catches exceptions, so any error thrown by the service or a mapper reaches the
 * caller unchanged.
 */
class MedInfoDataSourceImpl(
    private val doctorService: DoctorService,
) : MedInfoDataSource {

    override suspend fun getSymptoms(
        requestParams: SymptomsRequestParams
    ): List<Symptom> {
        // Symptoms are mapped one to one, keeping the order the service returned them in.
        return doctorService.getSymptoms(requestParams).result.map { it.toDomain() }
    }

    override suspend fun getDoctorSpecialties(
        requestParams: DoctorSpecialitiesRequestParams
    ): List<DoctorSpeciality> {
        // Only the nested speciality of each item is kept, and the other fields of the item are
        // discarded.
        return doctorService.getDoctorSpecialities(requestParams).result
            .items.map { it.speciality.toDomain() }
    }

    override suspend fun getDoctor(
        requestParams: DoctorByIdRequestParams
    ): DoctorInfo {
        // A single result object is mapped directly, with no null fallback.
        return doctorService.getDoctorById(requestParams).result.toDomain()
    }

    override suspend fun getDoctors(
        requestParams: DoctorFindRequestParams
    ): List<DoctorInfo> {
        // An empty items list produces an empty domain list.
        return doctorService.getDoctors(requestParams).result.items.map { it.toDomain() }
    }

    override suspend fun getDoctorSchedule(
        requestParams: DoctorScheduleRequestParams
    ): List<DateSlotInfo> {
        // The params object is spread into named arguments instead of being passed whole. If
        // dateItems is null after mapping, the caller gets an empty list, so a missing schedule
        // looks the same as a schedule with no dates.
        return doctorService.getDoctorSchedule(
            doctorId = requestParams.doctorId,
            intervalFrom = requestParams.intervalFrom,
            intervalTo = requestParams.intervalTo,
            clinicId = requestParams.clinicId,
            specialityId = requestParams.specialityId,
            medpackageId = requestParams.medpackageId,
            medpackagePolicyNumber = requestParams.medpackagePolicyNumber,
            pspId = requestParams.pspId,
        ).result.toDomain().dateItems ?: emptyList()
    }

    override suspend fun getDoctorSlotsByDate(
        requestParams: DoctorScheduleByDateRequestParams
    ): List<TimeSlotInfo> {
        return doctorService.getDoctorSlotsByDate(
            doctorId = requestParams.doctorId,
            date = requestParams.date,
            clinicId = requestParams.clinicId,
            specialityId = requestParams.specialityId,
            medpackageId = requestParams.medpackageId,
            medpackagePolicyNumber = requestParams.medpackagePolicyNumber,
            pspId = requestParams.pspId,
        ).result.toDomain() ?: emptyList()
    }

    override suspend fun makeDoctorAppointment(
        requestParams: DoctorAppointmentRequestParams
    ): Appointment {
        // This is the only call whose result is nullable; a response without one throws.
        return doctorService.makeDoctorAppointment(requestParams).result!!.toDomain()
    }

    override suspend fun cancelDoctorAppointment(
        requestParams: DoctorAppointmentCancelRequestParams
    ): CancelAppointment {
        return doctorService.cancelDoctorAppointment(requestParams).result.toDomain()
    }

    override suspend fun getAppointmentAttributesData(
        appointmentId: Int
    ): AdditionalAppointmentData {
        // The appointment id is passed as a bare Int rather than wrapped in a params object.
        return doctorService.getAppointmentAttributesData(appointmentId).result.toDomain()
    }
}
