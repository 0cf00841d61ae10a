/*
 * Turns a domain MedicalEvent into a flat, display-ready record for an upcoming medical-card
 * event, and turns that record into the data the consultation screen takes. fromDomain copies the
 * event fields and flattens the optional appointment's doctor and clinic details into plain
 * strings. It builds the date text through getEventInfoDate, which formats either one moment or a
 * from–to day range. toConsultationEventData later parses a date again from the kept defaultDate
 * string.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import java.io.Serializable
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import ru.briratec.superapp.domain.appointment.model.AdditionalReferralData
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.common.DoctorPositionDegreeFormatter
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.medcard.model.ClinicPhone
import ru.briratec.superapp.domain.medcard.model.EventTextInformation
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Implements java.io.Serializable, so every property value must itself be serializable when an
 * instance is written out, or serialization throws NotSerializableException.
 */
data class FutureMedicalEventUi(
    val eventId: Int,
    val title: String,
    val eventText: String? = null,
    val eventPrepareText: String? = null,
    val eventTextInformation: EventTextInformation? = null,
    val time: String,
    val date: String,
    val defaultDate: String,
    val weekDay: String,
    val appointmentInfo: AppointmentInfo?,
    val doctorName: String,
    val doctorFullName: String,
    val doctorShortName: String,
    val place: String,
    val address: String,
    val phone: String,
    val phones: List<ClinicPhone>?,
    val city: String?,
    val website: String?,
    val metro: String?,
    val doctorRank: String,
    val doctorRankWithDegree: String,
    val photoUrl: String?,
    val type: ConsultationType?,
    val eventType: MedicalEventType,
    val referralType: MedPackReferralType? = null,
    val policyNumber: String? = null,
    val additionalReferralData: AdditionalReferralData? = null,
    val preOrderInfo: PreOrderInfo? = null
) : Serializable {

    companion object {
        fun fromDomain(event: MedicalEvent): FutureMedicalEventUi {
            // A null appointment is allowed: non-null string fields fall back to "" through
            // orEmpty, nullable fields stay null, and the date treatment defaults to OFFLINE.
            val appointment = event.appointment

            // time and weekDay are formatted from event.date through UtcDate, while date comes
            // from the raw defaultDate and fact start and end strings; photoUrl takes only the
            // first doctor image.
            return FutureMedicalEventUi(
                eventId = event.id,
                title = event.title,
                eventText = event.eventText,
                eventPrepareText = event.eventPrepareText,
                time = event.date.format(UtcDate.DateFormat.local_HHmm),
                date = getEventInfoDate(
                    appointment?.type ?: ConsultationType.OFFLINE,
                    event.defaultDate,
                    event.defaultFactStartDate,
                    event.defaultFactEndDate
                ),
                defaultDate = event.defaultDate,
                weekDay = event.date.format(UtcDate.DateFormat.local_DayOfWeekFullUppercase),
                appointmentInfo = appointment,
                doctorName = appointment?.doctor?.name.orEmpty(),
                doctorFullName = appointment?.doctor?.nameWithInitials.orEmpty(),
                doctorShortName = appointment?.doctor?.shortNameWithInitials.orEmpty(),
                place = appointment?.clinic?.name.orEmpty(),
                address = appointment?.clinic?.address.orEmpty(),
                phone = appointment?.clinic?.phone.orEmpty(),
                phones = appointment?.clinic?.phones,
                city = appointment?.clinic?.city,
                website = appointment?.clinic?.website,
                metro = appointment?.clinic?.nearestMetroStation?.name,
                doctorRank = appointment?.doctor?.specialities?.let { DoctorPositionDegreeFormatter.getAsStringWithoutDegree(it) }.orEmpty(),
                doctorRankWithDegree = appointment?.doctor?.fullPositionWithDegree.orEmpty(),
                photoUrl = appointment?.doctor?.images?.firstOrNull()?.url,
                type = appointment?.type,
                eventType = event.type,
                referralType = event.referralType,
                eventTextInformation = event.eventTextInformation,
                policyNumber = event.policyNumber,
                additionalReferralData = appointment?.additionalReferralData,
                preOrderInfo = event.preOrderInfo?.let {
                    // Copies only id, externalId, startDate and endDate from the domain pre-order
                    // into the UI PreOrderInfo.
                    PreOrderInfo(
                        id = it.id,
                        externalId = it.externalId,
                        startDate = it.startDate,
                        endDate = it.endDate
                    )
                },
            )
        }

        private fun getEventInfoDate(
            type: ConsultationType,
            date: String,
            from: String?,
            to: String?
        ): String {
           // Only ONLINE shows a single date and time; every other type, including the OFFLINE
           // default for events without an appointment, shows the fact start–end day range.
           return if (type == ConsultationType.ONLINE) {
               formatDateTime(date)
           } else {
               formatFromTo(from, to)
           }
        }

        private fun formatDateTime(input: String): String {
            // Instant.parse needs ISO-8601 instant text; any other text throws
            // DateTimeParseException, which propagates out of fromDomain.
            val instant = Instant.parse(input)
            val zonedDateTime = instant.atZone(ZoneId.systemDefault())

            // Uses the device's default zone and locale. For example, an instant at 11:30 UTC on a
            // device in UTC+3 prints 14:30 after the day and month, followed by the full weekday
            // name.
            val formatter = DateTimeFormatter.ofPattern("d MMMM 'в' HH:mm EEEE", Locale.getDefault())

            return zonedDateTime.format(formatter)
        }


        private fun formatFromTo(from: String?, to: String?): String {
            // A null or empty bound on either side yields an empty string rather than half a
            // range.
            if (from.isNullOrEmpty() || to.isNullOrEmpty()) return ""

            // Month names are always Russian here, unlike formatDateTime, which follows the device
            // locale.
            val locale = Locale("ru")
            val zone = ZoneId.systemDefault()

            val fromInstant = Instant.parse(from)
            val toInstant = Instant.parse(to)

            // The time of day is dropped after shifting to the local zone, so an instant at 23:30
            // UTC becomes the next calendar day in UTC+3.
            val fromDate = fromInstant.atZone(zone).toLocalDate()
            val toDate = toInstant.atZone(zone).toLocalDate()

            // Формат для дней/месяцев — например: "10 апреля"
            val dateFormatter = DateTimeFormatter.ofPattern("dd MMMM", locale)

            val fromFormatted = fromDate.format(dateFormatter)
            val toFormatted = toDate.format(dateFormatter)

            // The two days are joined in the order given, with no ordering check, and equal days
            // still print on both sides of the dash; dd zero-pads single-digit days.
            return "$fromFormatted - $toFormatted"
        }
    }

    /**
     * Passes the degree-bearing rank as doctorRank and parses defaultDate with UtcDate's ISO
     * date-time-zone format instead of reusing the formatted strings.
     */
    fun toConsultationEventData(): ConsultationEventData {
        return ConsultationEventData(
            eventId = eventId,
            date = UtcDate.parseDate(defaultDate, UtcDate.DateParseFormat.origin_iso_date_time_zone),
            doctorName = doctorName,
            doctorRank = doctorRankWithDegree,
            doctorImageUrl = photoUrl
        )
    }
}
