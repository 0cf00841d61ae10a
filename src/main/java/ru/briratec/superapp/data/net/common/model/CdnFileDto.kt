/*
 * Carries a CDN file record deserialized by kotlinx.serialization and maps it to the domain
 * CdnFile.
 */
package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.download.model.CdnFile
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class CdnFileDto(
    val id: String,
    val reference: String,
    val name: String,
    val createDate: String,
    val contentType: String
) {
    /**
     * Passes fields through unchanged except createDate, which UtcDate parses using its
     * origin_iso_date_time_zone format.
     */
    fun toDomain() = CdnFile(
        id,
        reference,
        name,
        UtcDate.parseDate(createDate, UtcDate.DateParseFormat.origin_iso_date_time_zone),
        contentType
    )
}
