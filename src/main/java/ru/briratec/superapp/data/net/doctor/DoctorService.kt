/*
 * Declares the Retrofit endpoints for finding doctors and their specialities, reading symptoms and
 * slot schedules, and making, cancelling and describing appointments. Each method is a suspend
 * function, so it must be called from a coroutine and performs its HTTP request when invoked. The
 * POST calls send a request-params object as the body, while the GET calls build the URL from path
 * segments and query parameters. Every response is typed as SuperMedDto except appointment
 * creation.
 */
package ru.briratec.superapp.data.net.doctor

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.SuperMedDtoNullableResult
import ru.briratec.superapp.data.net.consultation.doctorspeciality.model.GetDoctorSpecialitiesResponseDto
import ru.briratec.superapp.data.net.consultation.symptoms.model.SymptomDto
import ru.briratec.superapp.data.net.doctor.model.AppointmentAttributesDataDto
import ru.briratec.superapp.data.net.doctor.model.AppointmentDto
import ru.briratec.superapp.data.net.doctor.model.CancelledAppointmentDto
import ru.briratec.superapp.data.net.doctor.model.DateSlotsDto
import ru.briratec.superapp.data.net.doctor.model.DoctorInfoDto
import ru.briratec.superapp.data.net.doctor.model.SearchDoctorInfoDto
import ru.briratec.superapp.data.net.doctor.model.TimeSlotsDto
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentCancelRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorByIdRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorFindRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorSpecialitiesRequestParams
import ru.briratec.superapp.domain.med.symptoms.SymptomsRequestParams

interface DoctorService {

    /**
     * Search goes to the v2 path, while the single-doctor lookup below still uses v1.
     */
    @POST("v2/doctors/findDoctors")
    suspend fun getDoctors(
        @Body requestParams: DoctorFindRequestParams
    ): SuperMedDto<SearchDoctorInfoDto>

    @POST("v1/doctors/findDoctor")
    suspend fun getDoctorById(
        @Body requestParams: DoctorByIdRequestParams,
    ): SuperMedDto<DoctorInfoDto>

    @POST("v1/symptoms")
    suspend fun getSymptoms(
        @Body requestParams: SymptomsRequestParams,
    ): SuperMedDto<List<SymptomDto>>

    /**
     * Returns the dated slots for one doctor between intervalFrom and intervalTo. Both strings are
     * sent unchanged, so callers must format them the way the server expects. Retrofit drops null
     * query parameters, so with only clinicId = 5 set, the query holds intervalFrom, intervalTo
     * and clinicId.
     */
    @GET("v3/doctors/{doctorId}/slots/schedule")
    suspend fun getDoctorSchedule(
        @Path("doctorId") doctorId: Int,
        @Query("intervalFrom") intervalFrom: String,
        @Query("intervalTo") intervalTo: String,
        @Query("clinicId") clinicId: Int? = null,
        @Query("specialityId") specialityId: Int? = null,
        @Query("medpackageId") medpackageId: String? = null,
        @Query("medpackagePolicyNumber") medpackagePolicyNumber: String? = null,
        @Query("pspId") pspId: String? = null,
    ): SuperMedDto<DateSlotsDto>

    /**
     * Takes the same optional filters as getDoctorSchedule but puts the day in the path, so
     * doctorId 12 and date d give v3/doctors/12/slots/d.
     */
    @GET("v3/doctors/{doctorId}/slots/{date}")
    suspend fun getDoctorSlotsByDate(
        @Path("doctorId") doctorId: Int,
        @Path("date") date: String,
        @Query("clinicId") clinicId: Int? = null,
        @Query("specialityId") specialityId: Int? = null,
        @Query("medpackageId") medpackageId: String? = null,
        @Query("medpackagePolicyNumber") medpackagePolicyNumber: String? = null,
        @Query("pspId") pspId: String? = null,
    ): SuperMedDto<TimeSlotsDto>

    @POST("v1/doctors/findSpecialities")
    suspend fun getDoctorSpecialities(
        @Body requestParams: DoctorSpecialitiesRequestParams
    ): SuperMedDto<GetDoctorSpecialitiesResponseDto>

    @POST("v1/appointments/cancel")
    suspend fun cancelDoctorAppointment(
        @Body requestParams: DoctorAppointmentCancelRequestParams
    ): SuperMedDto<CancelledAppointmentDto>

    /**
     * Unlike the other calls, its response uses SuperMedDtoNullableResult as the envelope.
     */
    @POST("v1/appointments")
    suspend fun makeDoctorAppointment(
        @Body requestParams: DoctorAppointmentRequestParams,
    ): SuperMedDtoNullableResult<AppointmentDto>

    /**
     * The appointment id is an Int placed in the path segment.
     */
    @GET("v3/appointments/{appointmentId}/attributes")
    suspend fun getAppointmentAttributesData(
        @Path("appointmentId") appointmentId: Int
    ): SuperMedDto<AppointmentAttributesDataDto>
}
