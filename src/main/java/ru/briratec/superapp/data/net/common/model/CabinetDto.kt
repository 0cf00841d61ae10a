/*
 * Carries a cabinet's number and optional floor from the network layer and copies both into the
 * domain Cabinet.
 */
package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.appointment.model.Cabinet

@Serializable
data class CabinetDto(
    val number: String,
    val floor: String? = null
) {
    fun toDomain(): Cabinet = Cabinet(
        number = number,
        floor = floor,
    )
}
