/*
 * Holds an appointment slot's time interval and cost as read from the network, and maps it to the
 * domain SlotInfo.
 */
package ru.briratec.superapp.data.net.clinics.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.CostDto
import ru.briratec.superapp.data.net.common.model.IntervalDto
import ru.briratec.superapp.domain.clinics.model.SlotInfo
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class SlotInfoDto(
    val time: IntervalDto,
    val cost: CostDto
) {
    fun toDomain() = SlotInfo(
        dateStart = UtcDate.parseDate(time.from, UtcDate.DateParseFormat.origin_iso_date_time_zone),
        cost = cost.toDomain()
    )
}
