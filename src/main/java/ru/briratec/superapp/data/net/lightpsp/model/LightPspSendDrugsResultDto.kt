/*
 * Serializable result of sending drugs, copied field by field into the domain result.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSendDrugsResult

/**
 * The drugs field may be missing and then decodes as null, but pspStatus has no default, so
 * decoding fails without it.
 */
@Serializable
class LightPspSendDrugsResultDto(
    val pspStatus: String,
    val drugs: List<String>? = null,
) {
    fun toDomain() = LightPspSendDrugsResult(
        pspStatus = pspStatus,
        drugs = drugs,
    )
}
