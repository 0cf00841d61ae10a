/*
 * Holds a serialized checkup location and converts it to the domain CheckupLocation by copying its
 * four text fields unchanged, with no trimming or validation.
 */
package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.dashboard.model.CheckupLocation

@Serializable
data class CheckupLocationDto(
    val address: String,
    val name: String,
    val phone: String,
    val schedule: String,
) {
    fun toDomain(): CheckupLocation {
        return CheckupLocation(
            address = address,
            name = name,
            phone = phone,
            schedule = schedule,
        )
    }
}
