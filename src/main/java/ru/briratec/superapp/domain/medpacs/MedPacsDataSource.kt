/*
 * Declares the suspend operations that the med-package features call on a backing source. They
 * cover packages and their details, emergency and planned hospitalization, cities and clinics,
 * medical events, referrals, chat dialogs, guarantee letters and offline appointments. Use-case
 * classes such as GetEmergencyPhoneUseCaseImpl hold one instance and forward a single call to it.
 * Every member is a suspend function, so it must be called from a coroutine. Several lookups come
 * in pairs, one keyed by an id or policy number and one with no argument, such as getFutureEvents
 * and getFutureEventsBySid.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.data.net.medpacs.model.CitiesQuery
import ru.briratec.superapp.data.net.medpacs.model.ClinicsQuery
import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.chat.model.ChatUriMessageType
import ru.briratec.superapp.domain.guaranteeletter.AppointmentInfoQuery
import ru.briratec.superapp.domain.medcard.model.RmsMedicalEvent
import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo
import ru.briratec.superapp.domain.medpacs.model.CancelRequestParams
import ru.briratec.superapp.domain.medpacs.model.CertificateInfo
import ru.briratec.superapp.domain.medpacs.model.CitiesPage
import ru.briratec.superapp.domain.medpacs.model.ClinicsPage
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessRequestParams
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterUsageRequestParams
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

interface MedPacsDataSource {
  suspend fun getMedPacsDataList(): MedPacks
  suspend fun getMedPackDetails(medpackageId: String): MedPackDetails
  suspend fun getUserInitLocation(): UserInitLocation
  /**
   * Both arguments default to null, so callers may omit them, and GetEmergencyPhoneUseCaseImpl
   * passes neither.
   */
  suspend fun getEmergencyHospitalizationPhone(
    policyNumber: String? = null,
    medpackageId: String? = null
  ): String
  /**
   * Unlike the phone lookup above, both identifiers here are required and non-null;
   * SendOnEmergencyCallUseCaseImpl takes them from a SendOnEmergencyCallRequest.
   */
  suspend fun sendOnEmergencyCall(policyNumber: String, medpackageId: String)
  suspend fun sendPlannedHospitalizationData(data: PlannedHospitalizationData)
  suspend fun getCities(data: CitiesQuery): CitiesPage
  suspend fun getClinics(data: ClinicsQuery): ClinicsPage
  suspend fun getOnboardingFeatureTypes(medpackageId: String): List<String>
  suspend fun getFutureEvents(id: String): List<RmsMedicalEvent>
  /**
   * Variant of getFutureEvents that takes no id; GetFutureEventsBySidUseCaseImpl calls it.
   */
  suspend fun getFutureEventsBySid(): List<RmsMedicalEvent>
  suspend fun getReferrals(policyNumber: String): List<MedPackReferral>
  suspend fun getActiveReferrals(): List<MedPackReferral>
  suspend fun getPastEvents(id: String): List<RmsMedicalEvent>
  suspend fun getMedPacsUserInfo(): MedPackUserInfo
  suspend fun activateMedPackage(certificateInfo: CertificateInfo): MedPackActivationResult
  /**
   * includeSystem defaults to true, but limit and beforeMessageId have no default, so every call
   * must pass them; beforeMessageId may be null.
   */
  suspend fun getMedPackChatPediatristInfo(
    id: String,
    includeSystem: Boolean = true,
    limit: Int,
    beforeMessageId: String?
  ): ChatDialogIdInfo
  /**
   * Uses the same parameters and defaults as getMedPackChatPediatristInfo.
   */
  suspend fun getDoctorChatDialogId(
    id: String,
    includeSystem: Boolean = true,
    limit: Int,
    beforeMessageId: String?
  ): ChatDialogIdInfo
  /**
   * Every message field defaults to null, so a caller sets only the fields it needs. limit and
   * beforeMessageId must still be given, and includeSystem defaults to true.
   */
  suspend fun getMedConciergeChatDialogId(
    id: String,
    messageType: ChatUriMessageType? = null,
    speciality: String? = null,
    doctorFio: String? = null,
    referralName: String? = null,
    appointmentId: String? = null,
    appointmentPlanDateText: String? = null,
    appointmentPlanTimeText: String? = null,
    appointmentPlanAddressText: String? = null,
    includeSystem: Boolean = true,
    limit: Int,
    beforeMessageId: String?
  ): ChatDialogIdInfo
  suspend fun getRmsMedicalEvent(medicalEventId: String): RmsMedicalEventInfo
  suspend fun getDrugsInsurance(id: String): DrugInsurance

  /**
   * Returns a Boolean, while cancelGuaranteeLetter and cancelPreorder return Unit, so callers can
   * read a result here.
   */
  suspend fun setReferralVisibility(referralParams: ReferralVisibilityRequestParams): Boolean

  suspend fun getAppointmentInfo(data: AppointmentInfoQuery): AppointmentInfo
  suspend fun getGuaranteeLetterSuccessInfo(data: GuaranteeLetterSuccessRequestParams): GuaranteeLetterSuccessInfo
  suspend fun setGuaranteeLetterUsage(guaranteeLetterParams: GuaranteeLetterUsageRequestParams): Boolean
  suspend fun getGuaranteeLetterCancelReasons(): CancelReasonsInfo
  suspend fun cancelGuaranteeLetter(data: CancelRequestParams)
  /**
   * Create and update take the same OfflineAppointmentRequestParams, and both return
   * GuaranteeLetterSuccessInfo, the type that getGuaranteeLetterSuccessInfo also returns.
   */
  suspend fun createOfflineAppointment(data: OfflineAppointmentRequestParams): GuaranteeLetterSuccessInfo
  suspend fun updateOfflineAppointment(data: OfflineAppointmentRequestParams): GuaranteeLetterSuccessInfo
  /**
   * Reasons come back as CancelReasonsInfo, and cancellation takes CancelRequestParams, the same
   * types used by the guarantee-letter pair above.
   */
  suspend fun getPreorderCancelReasons(): CancelReasonsInfo
  suspend fun cancelPreorder(data: CancelRequestParams)
}
