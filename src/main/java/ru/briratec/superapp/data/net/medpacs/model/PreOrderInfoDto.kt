/*
 * Holds a pre-order as it is received over the network and maps it to the domain PreOrderInfo.
 */
package ru.briratec.superapp.data.net.medpacs.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.PreOrderInfo

@Serializable
data class PreOrderInfoDto(
    val id: String,
    val externalId: String? = null,
    val startDate: String,
    val endDate: String,
) {
    /**
     * Date strings must be ISO date-time text; the time part is dropped, and bad text throws
     * DateTimeParseException.
     */
    fun toDomain() = PreOrderInfo(
        id = id,
        externalId = externalId,
        startDate = LocalDate.parse(startDate, DateTimeFormatter.ISO_DATE_TIME),
        endDate = LocalDate.parse(endDate, DateTimeFormatter.ISO_DATE_TIME),
    )
}
