/*
 * Carries a deserialized test record and converts it into the domain TestInfo.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.TestInfo
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class TestInfoDto(
    val id: String,
    val openDate: String,
    val isAvailable: Boolean,
) {
    /**
     * openDate is parsed with the origin_iso_date_time_zone format; the other fields pass through
     * unchanged.
     */
    fun toDomain() = TestInfo(
        id = id,
        openDate = UtcDate.parseDate(openDate, UtcDate.DateParseFormat.origin_iso_date_time_zone),
        isAvailable = isAvailable,
    )
}
