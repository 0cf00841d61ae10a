/*
 * Sealed UI models for the rows of a past medical events list, marked Serializable. Each event
 * subtype carries its own display fields, and DateSeparatorItem holds only a date and its
 * formatted text. Every subtype exposes date and formattedDate, which lets mixed rows be handled
 * together.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import java.io.Serializable

import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.medcard.model.ClinicPhone
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Sealed, so every subtype is declared below and a when over this type can be exhaustive without
 * an else branch.
 */
sealed class PastMedicalEventUi: Serializable {
    abstract val date: UtcDate
    abstract val formattedDate: String
    /**
     * Event subtypes override this with a constructor parameter, so it enters their equals and
     * hashCode. DateSeparatorItem does not, so it keeps true.
     */
    open var isViewed: Boolean = true

    /**
     * isProtocolReady is nullable, so null is a separate state from false.
     */
    data class DiagnosticEventItem(
        val eventId: Int,
        val title: String,
        override val date: UtcDate,
        override val formattedDate: String,
        val time: String,
        val isProtocolReady: Boolean?,
        override var isViewed: Boolean,
        val eventType: MedicalEventType
    ) : PastMedicalEventUi()

    /**
     * The only event item with no doctor or protocol fields.
     */
    data class AnalysisEventItem(
        val eventId: Int,
        val title: String,
        override val date: UtcDate,
        override val formattedDate: String,
        val time: String,
        val place: String?,
        val metro: String?,
        override var isViewed: Boolean,
        val eventType: MedicalEventType
    ) : PastMedicalEventUi()

    /**
     * Differs from DoctorOfflineEventItem only by the extra formattedDayOfWeek field.
     */
    data class DoctorOnlineEventItem(
        val eventId: Int,
        val title: String,
        override val date: UtcDate,
        override val formattedDate: String,
        val formattedDayOfWeek: String,
        val time: String,
        val doctorName: String,
        val doctorRank: String?,
        val place: String?,
        val metro: String?,
        val isProtocolReady: Boolean?,
        val photoUrl: String?,
        val consultationType: ConsultationType,
        val state: AppointmentState?,
        override var isViewed: Boolean,
        val eventType: MedicalEventType
    ) : PastMedicalEventUi()

    data class DoctorOfflineEventItem(
        val eventId: Int,
        val title: String,
        override val date: UtcDate,
        override val formattedDate: String,
        val time: String,
        val doctorName: String,
        val doctorRank: String?,
        val place: String?,
        val metro: String?,
        val isProtocolReady: Boolean?,
        val photoUrl: String?,
        val consultationType: ConsultationType,
        val state: AppointmentState?,
        override var isViewed: Boolean,
        val eventType: MedicalEventType
    ) : PastMedicalEventUi()

    /**
     * legacyPastRmsEventId is the only parameter here with a default, so callers may omit it.
     * place, address, phone and doctorRank are non-null, unlike in the other items.
     */
    data class RmsEventItem(
        val eventId: Int,
        val legacyPastRmsEventId: String? = null,
        val title: String,
        override val date: UtcDate,
        override val formattedDate: String,
        val place: String,
        val address: String,
        val phone: String,
        val phones: List<ClinicPhone>?,
        val doctorRank: String,
        override var isViewed: Boolean,
        val eventType: MedicalEventType,
        val referralType: MedPackReferralType?
    ) : PastMedicalEventUi()

    /**
     * Has no eventId or isViewed parameter, so isViewed is the base default.
     */
    data class DateSeparatorItem(
        override val date: UtcDate,
        override val formattedDate: String,
    ) : PastMedicalEventUi()
}
