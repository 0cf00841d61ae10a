/*
 * Serializable wrapper for a list of cancel reasons that converts into the domain
 * CancelReasonsInfo model.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo

@Serializable
data class CancelReasonsDto(
    val cancelReasons: List<CancelReasonDto>
) {
    fun toDomain(): CancelReasonsInfo {
        return CancelReasonsInfo(
            cancelReasons.map { it.toDomain() }
        )
    }
}
