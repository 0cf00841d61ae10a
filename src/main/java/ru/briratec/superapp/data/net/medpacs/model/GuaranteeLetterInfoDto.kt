package ru.briratec.superapp.data.net.medpacs.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterInfo

/**
 * Fields with null defaults may be absent from the JSON, while downloadAvailable and usedByPatient
 * have no default, so decoding fails without them.
 */
@Serializable
data class GuaranteeLetterInfoDto(
    val id: String,
    val emailNumber: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val downloadLink: String? = null,
    val downloadAvailable: Boolean,
    val usedByPatient: Boolean
) {

    /**
     * Dates are parsed with ISO_DATE_TIME, so the text must carry a time part, which is then
     * dropped; date-only text throws DateTimeParseException.
     */
    fun toDomain(): GuaranteeLetterInfo = GuaranteeLetterInfo(
        id = this.id,
        emailNumber = this.emailNumber,
        startDate = this.startDate?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) },
        endDate = this.endDate?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) },
        downloadLink = this.downloadLink,
        downloadAvailable = this.downloadAvailable,
        usedByPatient = this.usedByPatient
    )
}
