package ru.briratec.superapp.data.net.medpacs

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.briratec.superapp.data.net.medpacs.model.CancelRequestDto
import ru.briratec.superapp.data.net.medpacs.model.CitiesQuery
import ru.briratec.superapp.data.net.medpacs.model.ClinicsQuery
import ru.briratec.superapp.data.net.medpacs.model.CreateOfflineAppointmentRequestDto
import ru.briratec.superapp.data.net.medpacs.model.GuaranteeLetterSuccessRequestDto
import ru.briratec.superapp.data.net.medpacs.model.GuaranteeLetterUsageRequestDto
import ru.briratec.superapp.data.net.medpacs.model.ReferralVisibilityRequestDto
import ru.briratec.superapp.data.net.medpacs.model.UpdateOfflineAppointmentRequestDto
import ru.briratec.superapp.data.net.medpacs.utils.ChatUriMessageTypeUtil
import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.chat.model.ChatUriMessageType
import ru.briratec.superapp.domain.guaranteeletter.AppointmentInfoQuery
import ru.briratec.superapp.domain.medcard.model.RmsMedicalEvent
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo
import ru.briratec.superapp.domain.medpacs.model.CancelRequestParams
import ru.briratec.superapp.domain.medpacs.model.CertificateInfo
import ru.briratec.superapp.domain.medpacs.model.CitiesPage
import ru.briratec.superapp.domain.medpacs.model.ClinicsPage
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessRequestParams
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterUsageRequestParams
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.domain.medpacs.model.MedPackUserInfo
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams
import ru.briratec.superapp.domain.medpacs.model.PlannedHospitalizationData
import ru.briratec.superapp.domain.medpacs.model.ReferralVisibilityRequestParams
import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.AppointmentInfo
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.UserInitLocation
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance
import ru.briratec.superapp.ui.medpacs.model.MedPackActivationResult
import ru.briratec.superapp.ui.medpacs.model.MedPackDetails
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.medpacs.model.MedPacks
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase
import timber.log.Timber

/**
 * Stateless apart from medPacksService, so one instance can serve concurrent coroutines; every
 * method suspends only inside its service call.
 */
class MedPacsDataSourceImpl(
    private val medPacksService: MedPacksService
) : MedPacsDataSource {

    override suspend fun getMedPacsDataList(): MedPacks {
        val medPackages = medPacksService.getMedPacks().result.map { it.toDomain() }
        // Only the package list comes from the network; the two boolean arguments are always false
        // and the last argument always null here.
        return MedPacks(false, false, medPackages, null)
    }

    override suspend fun getMedPackDetails(medpackageId: String): MedPackDetails {
        return medPacksService.getMedPackDetails(medpackageId).result.toDomain()
    }

    override suspend fun getOnboardingFeatureTypes(medpackageId: String): List<String> {
        return medPacksService.getMedpackOnboarding(medpackageId).result.onboardingFeatureTypes
    }

    override suspend fun activateMedPackage(
        certificateInfo: CertificateInfo
    ): MedPackActivationResult {
        return medPacksService.activateMedPackage(certificateInfo).result.toDomain()
    }

    override suspend fun getReferrals(policyNumber: String): List<MedPackReferral> {
        // A null result becomes an empty list, so callers cannot tell a missing result from a
        // policy with no referrals.
        return medPacksService.getReferrals(policyNumber).result?.toDomain() ?: emptyList()
    }

    override suspend fun getActiveReferrals(): List<MedPackReferral> {
        // Calls the parameterless getReferrals overload; a null result becomes an empty list, as
        // in the policy-scoped variant.
        return medPacksService.getReferrals().result?.toDomain() ?: emptyList()
    }

    override suspend fun getPastEvents(id: String): List<RmsMedicalEvent> {
        return medPacksService.getPastEvents(id).result.map { it.toDomain() }
    }

    override suspend fun getFutureEventsBySid(): List<RmsMedicalEvent> {
        return medPacksService.getFutureEventsBySid().result.map { it.toDomain() }
    }

    override suspend fun getFutureEvents(id: String): List<RmsMedicalEvent> {
        return medPacksService.getFutureEvents(id).result.map { it.toDomain() }
    }

    override suspend fun getDrugsInsurance(id: String): DrugInsurance {
        return medPacksService.getDrugsInsurance(id).result.toDomain()
    }

    override suspend fun getMedConciergeChatDialogId(
        id: String,
        messageType: ChatUriMessageType?,
        speciality: String?,
        doctorFio: String?,
        referralName: String?,
        appointmentId: String?,
        appointmentPlanDateText: String?,
        appointmentPlanTimeText: String?,
        appointmentPlanAddressText: String?,
        includeSystem: Boolean,
        limit: Int,
        beforeMessageId: String?
    ): ChatDialogIdInfo {
        // Arguments are passed by position in the service's order, which puts the converted
        // message type after doctorFio, not where it sits in this method's parameters. A null
        // messageType stays null and is not converted.
        return medPacksService.getMedConciergeChatDialogId(
            id,
            speciality,
            doctorFio,
            messageType?.let { ChatUriMessageTypeUtil.toRequest(it) },
            referralName,
            appointmentId,
            appointmentPlanDateText,
            appointmentPlanTimeText,
            appointmentPlanAddressText,
        ).result.toDomain()
    }

    override suspend fun getDoctorChatDialogId(
        id: String,
        includeSystem: Boolean,
        limit: Int,
        beforeMessageId: String?
    ): ChatDialogIdInfo {
        return medPacksService.getOnCallDoctorChatDialogId(id).result.toDomain()
    }

    override suspend fun getMedPackChatPediatristInfo(
        id: String,
        includeSystem: Boolean,
        limit: Int,
        beforeMessageId: String?
    ): ChatDialogIdInfo {
        return medPacksService.getOnCallPediatristChatInfo(id).result.toDomain()
    }

    override suspend fun getEmergencyHospitalizationPhone(
        policyNumber: String?,
        medpackageId: String?
    ): String {
        // A missing phone number comes back as an empty string, so callers test for emptiness
        // rather than null.
        return medPacksService.getEmergencyHospitalizationPhone(policyNumber, medpackageId).result.phoneNumber.orEmpty()
    }

    override suspend fun sendOnEmergencyCall(
        policyNumber: String,
        medpackageId: String
    ) {
        // The response is not read and nothing is returned; only an exception thrown by the
        // service call reaches the caller.
        medPacksService.postEmergencyHospitalizationCall(policyNumber, medpackageId)
    }

    override suspend fun getMedPacsUserInfo(): MedPackUserInfo {
        return medPacksService.getMedPacsUserInfo().result.toModel()
    }

    override suspend fun sendPlannedHospitalizationData(data: PlannedHospitalizationData) {
        // The four text parts are always added first, so the form is never empty when build()
        // runs; OkHttp's MultipartBody.Builder throws on build() if no parts were added.
        val part = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("policyNumber", data.policyNumber)
            .addFormDataPart("phoneNumber", data.phoneNumber)
            .addFormDataPart("plannedHospitalizationCity", data.city)
            .addFormDataPart("email", data.email)

        // Files without a readable stream are skipped
        data.files.forEach {
            // A failure reading one file is logged and rethrown, so no request goes out with
            // fewer attachments than data.files holds.
            try {
                // use closes each stream even when reading throws, and readBytes loads the whole
                // file into memory. A null mimeType gives a null media type, and every file shares
                // the part name uploadFiles. For example, three files where the second has no
                // stream produce two uploadFiles parts.
                it.fileInputStream?.use { inputStream ->
                    part.addFormDataPart(
                        "uploadFiles",
                        it.fileName,
                        inputStream.readBytes().toRequestBody(
                            it.mimeType?.toMediaTypeOrNull()
                        )
                    )
                }
            } catch (e: Exception) {
                // Logged at debug level only; the rethrow that follows ends the loop, so later
                // files are not read and the request is never sent.
                Timber.d(e)
                throw e
            }
        }
        // Built only after every file has been read, so a stream failure aborts before any network
        // call.
        medPacksService.sendPlannedHospitalizationData(part.build())
    }

    override suspend fun getAppointmentInfo(data: AppointmentInfoQuery): AppointmentInfo {
        // referralId goes first and policyNumber second, in the order the service call declares
        // them.
        return medPacksService.getAppointmentInfo(data.referralId, data.policyNumber)
            .result.toDomain()
    }

    /**
     * Both ids travel in the request body. The update call below takes the same params type but
     * sends referralId separately and only clinicId in its body.
     */
    override suspend fun createOfflineAppointment(data: OfflineAppointmentRequestParams): GuaranteeLetterSuccessInfo {
        return medPacksService.createOfflineAppointment(
            CreateOfflineAppointmentRequestDto(
                data.referralId,
                data.clinicId,
            )
        ).result.toDomain()
    }

    /**
     * Same two ids in a body of the same shape as appointment creation, sent to a different
     * service call.
     */
    override suspend fun getGuaranteeLetterSuccessInfo(data: GuaranteeLetterSuccessRequestParams): GuaranteeLetterSuccessInfo {
        return medPacksService.getGuaranteeLetterSuccessInfo(
            GuaranteeLetterSuccessRequestDto(
                data.referralId,
                data.clinicId,
            )
        ).result.toDomain()
    }

    override suspend fun updateOfflineAppointment(data: OfflineAppointmentRequestParams): GuaranteeLetterSuccessInfo {
        // referralId is passed apart from the DTO, which carries only clinicId.
        return medPacksService.updateOfflineAppointment(
            data.referralId,
            UpdateOfflineAppointmentRequestDto(
                data.clinicId,
            )
        ).result.toDomain()
    }

    override suspend fun getGuaranteeLetterCancelReasons(): CancelReasonsInfo {
        return medPacksService.getGuaranteeLetterCancelReasons().result.toDomain()
    }

    override suspend fun getPreorderCancelReasons(): CancelReasonsInfo {
        return medPacksService.getPreorderCancelReasons().result.toDomain()
    }

    override suspend fun cancelGuaranteeLetter(data: CancelRequestParams) {
        // The cancellation body holds the reason type and comment, and the letter id is passed
        // after the body. cancelPreorder below builds the same DTO for a different call.
        medPacksService.cancelGuaranteeLetter(
            CancelRequestDto(
                cancelReasonType = data.cancelReasonType,
                comment = data.comment
            ),
            data.id
        )
    }

    override suspend fun cancelPreorder(data: CancelRequestParams) {
        medPacksService.cancelPreorder(
            CancelRequestDto(
                cancelReasonType = data.cancelReasonType,
                comment = data.comment
            ),
            data.id
        )
    }

    override suspend fun getCities(data: CitiesQuery): CitiesPage {
        // A null search is sent as an empty string; the page number and size are passed on
        // unchanged.
        return medPacksService.getCities(data.search ?: "", data.pageNumber, data.pageSize).result.toDomain()
    }

    override suspend fun getClinics(data: ClinicsQuery): ClinicsPage {
        // Maps enum constant names to their serial names, if declared
        val serialNameFields = MedPackReferralType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { it.declaredAnnotations.findSerialNameValue() to it.name }

        // If the requested constant declares a serial name, that name is sent. Otherwise its
        // constant name goes through snakeToLowerCamelCase. For example, a constant A annotated
        // with serial name "x" sends "x", while an unannotated constant B sends the converted form
        // of "B".
        val typeString = serialNameFields
            .firstOrNull { it.first != null && it.second == data.referralType.name }
            ?.first
            ?: data.referralType.name.snakeToLowerCamelCase()

        // Besides the type string, only search is changed (null becomes an empty string); cityId,
        // paging and the four coordinate bounds are passed exactly as given.
        return medPacksService.getClinics(
            data.search ?: "",
            data.cityId,
            data.pageNumber,
            data.pageSize,
            typeString,
            data.latFrom,
            data.latTo,
            data.lonFrom,
            data.lonTo
        ).result.toDomain()
    }

    override suspend fun setReferralVisibility(referralParams: ReferralVisibilityRequestParams): Boolean {
        // Returns the response's isSuccessful flag instead of reading a body, so a failed status
        // becomes false rather than an exception from this method.
        return medPacksService.setReferralVisibility(
            referralParams.referralId,
            ReferralVisibilityRequestDto(referralParams.referralHidden)
        ).isSuccessful
    }

    override suspend fun setGuaranteeLetterUsage(guaranteeLetterParams: GuaranteeLetterUsageRequestParams): Boolean {
        // Like referral visibility, this reports only the isSuccessful flag; the letter id and the
        // used flag go as separate arguments.
        return medPacksService.setGuaranteeLetterUsage(
            guaranteeLetterParams.guaranteeLetterId,
            GuaranteeLetterUsageRequestDto(guaranteeLetterParams.guaranteeLetterUsed)
        ).isSuccessful
    }

    override suspend fun getRmsMedicalEvent(medicalEventId: String): RmsMedicalEventInfo {
        return medPacksService.getRmsMedicalEvent(medicalEventId).result.toDomain()
    }

    override suspend fun getUserInitLocation(): UserInitLocation {
        return medPacksService.getUserInitLocation().result.toDomain()
    }
}
