/*
 * Serializable network form of an appointment reason; it converts to and from the domain Reason,
 * copying id and name unchanged in both directions.
 */
package ru.briratec.superapp.data.net.appointment.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.appointment.model.Reason

@Serializable
data class ReasonDto(
    val id: Int,
    val name: String
) {

    fun toDomain(): Reason = Reason(
        id = id,
        name = name
    )

    companion object {
        fun fromDomain(reason: Reason): ReasonDto = ReasonDto(
            id = reason.id,
            name = reason.name
        )
    }
}
