/*
 * Holds dialog metadata whose fields are all nullable, and builds display strings from doctorF,
 * doctorI and doctorO. toConsultationEventData converts the metadata into ConsultationEventData
 * and uses getDoctorFIO for the name.
 */
package ru.briratec.superapp.domain.chat.model

import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.utils.UtcDate

data class ChatDialogMetadataInfo(
    val id: String?,
    val name: String?,
    val backgroundColor: String?,
    val programTag: String?,
    val type: ChatDialogMetadataType?,
    val doctorF: String?,
    val doctorI: String?,
    val doctorO: String?,
    val doctorImageUrl: String?,
    val doctorSpecialities: String?,
    val eventStartDate: String?,
    val externalPhone: String?
) {
    /**
     * Joins the non-null parts in the order doctorF, doctorI, doctorO, putting a space after each.
     * For example "A", null, "B" gives "A B ", and all null gives "".
     */
    fun getDoctorFIO(): String {
        val fio = StringBuilder()
        doctorF?.let { fio.append(it).append(" ") }
        doctorI?.let { fio.append(it).append(" ") }
        doctorO?.let { fio.append(it).append(" ") }
        return fio.toString()
    }

    /**
     * Skips doctorF and adds no space after doctorO, so if only doctorI is set the result ends
     * with a space.
     */
    fun getDoctorIO(): String {
        val fio = StringBuilder()
        doctorI?.let { fio.append(it).append(" ") }
        doctorO?.let { fio.append(it) }
        return fio.toString()
    }

    fun toConsultationEventData(): ConsultationEventData? {
        // A non-numeric id such as "abc" parses to null, so no event is built.
        val eventId = id?.toIntOrNull()
        if (eventId != null && eventStartDate != null) {
            return ConsultationEventData(
                eventId,
                UtcDate.parseDate(eventStartDate, UtcDate.DateParseFormat.origin_iso_date_time_zone),
                getDoctorFIO(),
                doctorSpecialities,
                doctorImageUrl
            )
        } else {
            return null
        }
    }
}
