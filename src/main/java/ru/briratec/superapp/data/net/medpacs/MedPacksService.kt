/*
 * Declares the Retrofit contract for the medical-package backend. Each suspend method maps to one
 * HTTP call, and Retrofit generates the implementation from the annotations, so the interface
 * holds no state and its calls need no fixed order. Responses come back already parsed into
 * wrapper DTOs by the converter the Retrofit instance was built with. Paths without a leading
 * slash resolve under the base URL's path, while paths starting with "/" resolve from the host
 * root, so the two styles reach different URLs when the base URL has a path segment.
 */
package ru.briratec.superapp.data.net.medpacs

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.briratec.superapp.data.net.SuperMedArrayDto
import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.SuperMedDtoNullableResult
import ru.briratec.superapp.data.net.chat.model.ChatDialogIdDto
import ru.briratec.superapp.data.net.medpacs.model.AppointmentInfoDto
import ru.briratec.superapp.data.net.medpacs.model.CancelReasonsDto
import ru.briratec.superapp.data.net.medpacs.model.CancelRequestDto
import ru.briratec.superapp.data.net.medpacs.model.CitiesPageDto
import ru.briratec.superapp.data.net.medpacs.model.ClinicsPageDto
import ru.briratec.superapp.data.net.medpacs.model.CreateOfflineAppointmentRequestDto
import ru.briratec.superapp.data.net.medpacs.model.EmergencyHospitalizationDto
import ru.briratec.superapp.data.net.medpacs.model.GuaranteeLetterSuccessDto
import ru.briratec.superapp.data.net.medpacs.model.GuaranteeLetterSuccessRequestDto
import ru.briratec.superapp.data.net.medpacs.model.GuaranteeLetterUsageRequestDto
import ru.briratec.superapp.data.net.medpacs.model.InsuranceDto
import ru.briratec.superapp.data.net.medpacs.model.MedPackActivationResultDto
import ru.briratec.superapp.data.net.medpacs.model.MedPackDetailsDto
import ru.briratec.superapp.data.net.medpacs.model.MedPackInfoDto
import ru.briratec.superapp.data.net.medpacs.model.MedPackOnboardingDto
import ru.briratec.superapp.data.net.medpacs.model.MedPackRmsEventDto
import ru.briratec.superapp.data.net.medpacs.model.MedPackUserInfoDto
import ru.briratec.superapp.data.net.medpacs.model.ReferralVisibilityRequestDto
import ru.briratec.superapp.data.net.medpacs.model.ReferralsDto
import ru.briratec.superapp.data.net.medpacs.model.RmsMedicalEventDto
import ru.briratec.superapp.data.net.medpacs.model.UpdateOfflineAppointmentRequestDto
import ru.briratec.superapp.data.net.medpacs.model.UserInitLocationDto
import ru.briratec.superapp.domain.medpacs.model.CertificateInfo

/**
 * Methods are called from coroutines. As with any suspend Retrofit method, a non-2xx status
 * surfaces as an HttpException and a network failure as an IOException, not as a wrapper value.
 */
interface MedPacksService {

    @GET("v1/events/{eventId}")
    suspend fun getRmsMedicalEvent(
        @Path("eventId") eventId: String
    ): SuperMedDto<RmsMedicalEventDto>

    /**
     * Here the policy number travels as a query parameter, while getDrugsInsurance and the chat
     * lookups put it in the path.
     */
    @GET("v2/events/future")
    suspend fun getFutureEvents(
        @Query("policyNumber") id: String
    ): SuperMedArrayDto<MedPackRmsEventDto>

    /**
     * Nothing in the URL selects whose events are returned, so any selection rests on what the
     * HTTP client attaches to the request.
     */
    @GET("v1/events/future/by-sid")
    suspend fun getFutureEventsBySid(
    ): SuperMedArrayDto<MedPackRmsEventDto>

    @GET("v1/events/past")
    suspend fun getPastEvents(
        @Query("policyNumber") id: String
    ): SuperMedArrayDto<MedPackRmsEventDto>

    @GET("v2/medicalpackage")
    suspend fun getMedPacks(): SuperMedArrayDto<MedPackInfoDto>

    /**
     * The domain CertificateInfo is serialized directly as the request body by the configured
     * converter, so renaming its properties can change the JSON that is sent.
     */
    @POST("v1/medicalpackage")
    suspend fun activateMedPackage(@Body certificateInfo: CertificateInfo): SuperMedDto<MedPackActivationResultDto>

    @GET("v1/medicalpackage/{medpackageId}/onboarding")
    suspend fun getMedpackOnboarding(@Path("medpackageId") id: String): SuperMedDto<MedPackOnboardingDto>

    @GET("v1/medicalpackage/{medpackageId}/details")
    suspend fun getMedPackDetails(@Path("medpackageId") id: String): SuperMedDto<MedPackDetailsDto>

    @GET("v1/user/me")
    suspend fun getMedPacsUserInfo(): SuperMedDto<MedPackUserInfoDto>

    /**
     * The default null lets callers omit the policy number. Retrofit drops a query parameter whose
     * value is null, so the call then goes to v2/referral with no query string.
     */
    @GET("v2/referral")
    suspend fun getReferrals(
        @Query("policyNumber") id: String? = null
    ): SuperMedDtoNullableResult<ReferralsDto>

    /**
     * The leading slash makes this path resolve from the host root, unlike the relative path of
     * getReferrals above.
     */
    @PATCH("/v1/referral/{referralId}/visibility")
    suspend fun setReferralVisibility(
        @Path("referralId") referralId: String,
        @Body body: ReferralVisibilityRequestDto
    ): SuperMedDtoNullableResult<Unit>

    /**
     * This reads a referral by its id, and the policy number is required here, unlike in
     * getReferrals.
     */
    @GET("/v1/referral/{referralId}")
    suspend fun getAppointmentInfo(
        @Path("referralId") referralId: String,
        @Query("policyNumber") policyNumber: String,
    ): SuperMedDto<AppointmentInfoDto>

    /**
     * Argument order does not matter to Retrofit, because the Body and Path annotations bind each
     * argument.
     */
    @POST("/v1/preOrder/{id}/cancel")
    suspend fun cancelPreorder(
        @Body body: CancelRequestDto,
        @Path("id") preorderId: String
    ): SuperMedDtoNullableResult<Unit>

    @GET("/v1/preOrder/cancel-reasons")
    suspend fun getPreorderCancelReasons(): SuperMedDto<CancelReasonsDto>

    @GET("/v1/guaranteeinfo/cancel-reasons")
    suspend fun getGuaranteeLetterCancelReasons(): SuperMedDto<CancelReasonsDto>

    @GET("v1/city/last-referred")
    suspend fun getUserInitLocation(): SuperMedDto<UserInitLocationDto>

    /**
     * The caller drives paging through pageNumber and pageSize, and the page DTO is returned as
     * the server sends it.
     */
    @GET("/v1/city")
    suspend fun getCities(
        @Query("search") search: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): SuperMedDto<CitiesPageDto>

    /**
     * The four geo bounds describe a latitude and longitude box. Passing null for any of them, or
     * for cityId, leaves that parameter out of the URL. A call with all five set to null therefore
     * filters only by search, referral type and page.
     */
    @GET("/v1/clinic")
    suspend fun getClinics(
        @Query("search") search: String,
        @Query("cityId") cityId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("referralType") referralType: String,
        @Query("geoLatFrom") latFrom: Double?,
        @Query("geoLatTo") latTo: Double?,
        @Query("geoLonFrom") lonFrom: Double?,
        @Query("geoLonTo") lonTo: Double?
    ): SuperMedDto<ClinicsPageDto>

    /**
     * This shares its method and path with getGuaranteeLetterSuccessInfo. Only the body type
     * differs, so the server tells the two calls apart by their JSON content alone.
     */
    @POST("/v1/appointment/offline")
    suspend fun createOfflineAppointment(
        @Body body: CreateOfflineAppointmentRequestDto,
    ): SuperMedDto<GuaranteeLetterSuccessDto>

    @PUT("/v1/appointment/offline/{referralId}")
    suspend fun updateOfflineAppointment(
        @Path("referralId") referralId: String,
        @Body body: UpdateOfflineAppointmentRequestDto,
    ): SuperMedDto<GuaranteeLetterSuccessDto>

    @POST("/v1/appointment/offline")
    suspend fun getGuaranteeLetterSuccessInfo(
        @Body body: GuaranteeLetterSuccessRequestDto
    ): SuperMedDto<GuaranteeLetterSuccessDto>

    @POST("/v1/guaranteeinfo/{guaranteeLetterId}/cancel")
    suspend fun cancelGuaranteeLetter(
        @Body body: CancelRequestDto,
        @Path("guaranteeLetterId") guaranteeLetterId: String
    ): SuperMedDtoNullableResult<Unit>

    /**
     * The body is a raw OkHttp RequestBody, so the caller builds both the content and its media
     * type. The Unit return means any response body is discarded, and only a failing status or a
     * transport error reaches the caller.
     */
    @POST("v1/plannedHospitalization")
    suspend fun sendPlannedHospitalizationData(
        @Body body: RequestBody
    )

    @PATCH("/v1/guaranteeinfo/{guaranteeLetterId}/usage")
    suspend fun setGuaranteeLetterUsage(
        @Path("guaranteeLetterId") guaranteeLetterId: String,
        @Body body: GuaranteeLetterUsageRequestDto
    ): SuperMedDtoNullableResult<Unit>

    /**
     * Either query is omitted when null. postEmergencyHospitalizationCall hits the same path with
     * the same parameters, so GET and POST on one URL select the behaviour.
     */
    @GET("v1/feature/emergencyHospitalization")
    suspend fun getEmergencyHospitalizationPhone(
        @Query("policyNumber") policyNumber: String?,
        @Query("medpackageId") medpackageId: String?,
    ): SuperMedDto<EmergencyHospitalizationDto>

    @GET("v1/insurance/drugs/{policyNumber}")
    suspend fun getDrugsInsurance(
        @Path("policyNumber") id: String
    ): SuperMedDto<InsuranceDto>

    /**
     * This is sent as a POST with no body, so all of its input rides in the two optional query
     * values.
     */
    @POST("v1/feature/emergencyHospitalization")
    suspend fun postEmergencyHospitalizationCall(
        @Query("policyNumber") policyNumber: String?,
        @Query("medpackageId") medpackageId: String?,
    ): SuperMedDto<EmergencyHospitalizationDto>

    /**
     * The three chat lookups share one pattern, v1/chat/<kind>/{policyNumber}/id, and each returns
     * a ChatDialogIdDto.
     */
    @GET("v1/chat/oncallpediatrist/{policyNumber}/id")
    suspend fun getOnCallPediatristChatInfo(
        @Path("policyNumber") id: String
    ): SuperMedDto<ChatDialogIdDto>

    @GET("v1/chat/oncalldoctor/{policyNumber}/id")
    suspend fun getOnCallDoctorChatDialogId(
        @Path("policyNumber") id: String
    ): SuperMedDto<ChatDialogIdDto>

    /**
     * All eight extra query values are optional, and each null one is left out. This lets the same
     * dialog lookup serve a bare request or one tied to a specific appointment's date, time and
     * address.
     */
    @GET("v1/chat/medconcierge/{policyNumber}/id")
    suspend fun getMedConciergeChatDialogId(
        @Path("policyNumber") id: String,
        @Query("speciality") speciality: String?,
        @Query("doctorFio") doctorFio: String?,
        @Query("messageType") messageType: String?,
        @Query("referralName") referralName: String?,
        @Query("appointmentId") appointmentId: String?,
        @Query("appointmentPlanDate") appointmentPlanDate: String?,
        @Query("appointmentPlanTime") appointmentPlanTime: String?,
        @Query("appointmentPlanAddress") appointmentPlanAddress: String?,
    ): SuperMedDto<ChatDialogIdDto>

}
