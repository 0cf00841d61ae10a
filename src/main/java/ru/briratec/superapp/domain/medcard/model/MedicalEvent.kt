/*
 * Models one medical-card event as a serializable data class and derives the screen it opens from
 * its type, whether it is in the future and, for consultations, the appointment's consultation
 * type. The screen is recomputed on each read of getScreenType, so it follows the current field
 * values.
 */
package ru.briratec.superapp.domain.medcard.model

import java.io.Serializable
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.featuretoggle.FeatureToggles
import ru.briratec.superapp.domain.medcard.model.protocol.PdfFileInfo
import ru.briratec.superapp.domain.medcard.model.protocol.Protocol
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.domain.medpacs.model.PreOrderInfo
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * pdfInfoList and featureToggles are var, so they can be reassigned after construction and still
 * count in the generated equals, hashCode and copy.
 */
data class MedicalEvent(
    val id: Int,
    val type: MedicalEventType,
    val title: String,
    val eventText: String? = null,
    val eventPrepareText: String? = null,
    val date: UtcDate,
    val defaultDate: String,
    val isChatActive: Boolean?,
    val isCancelAvailable: Boolean?,
    val isFuture: Boolean,
    val appointment: AppointmentInfo?,
    val protocol: Protocol?,
    val isProtocolReady: Boolean?,

    val factStartDate: UtcDate?,
    val defaultFactStartDate: String?,
    val factEndDate: UtcDate?,
    val defaultFactEndDate: String?,

    val isViewed: Boolean,

    var pdfInfoList: List<PdfFileInfo> = emptyList(),

    var featureToggles: FeatureToggles = FeatureToggles(emptyList()),

    val referralType: MedPackReferralType? = null,

    val eventTextInformation: EventTextInformation? = null,

    val policyNumber: String? = null,

    val preOrderInfo: PreOrderInfo?,

    val legacyPastRmsEventId: String? = null,
) : Serializable {

    /**
     * Conditions are checked top-down and the first match wins, so the online check must stay
     * above the general future-consultation case; a future CONSULTATION with a null appointment
     * falls through to CONSULTATION_FUTURE_OFFLINE.
     */
    val getScreenType: MedicalEventScreenType
        get() = when {
            type == MedicalEventType.DIAGNOSTIC -> MedicalEventScreenType.DIAGNOSTIC
            type == MedicalEventType.CONSULTATION && isFuture && appointment?.type == ConsultationType.ONLINE -> MedicalEventScreenType.CONSULTATION_FUTURE_ONLINE
            type == MedicalEventType.CONSULTATION && isFuture -> MedicalEventScreenType.CONSULTATION_FUTURE_OFFLINE
            type == MedicalEventType.CONSULTATION && isFuture.not() -> MedicalEventScreenType.CONSULTATION_PAST
            // RMS_CONSULTATION maps the same way whether past or future; any unlisted event type
            // reaches the else branch and opens the DIAGNOSTIC screen.
            type == MedicalEventType.RMS_CONSULTATION -> MedicalEventScreenType.RMS_CONSULTATION
            type == MedicalEventType.LABORATORY_TEST && isFuture -> MedicalEventScreenType.LABORATORY_TEST_FUTURE
            type == MedicalEventType.LABORATORY_TEST && isFuture.not() -> MedicalEventScreenType.LABORATORY_TEST_PAST
            else -> MedicalEventScreenType.DIAGNOSTIC
        }
}
