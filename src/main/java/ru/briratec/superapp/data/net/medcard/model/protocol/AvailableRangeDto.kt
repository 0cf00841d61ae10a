/*
 * Carries a min/max range sent as strings, mapped to the domain AvailableRange.
 */
package ru.briratec.superapp.data.net.medcard.model.protocol

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.protocol.AvailableRange

@Serializable
data class AvailableRangeDto(
    val min: String,
    val max: String
) {
    /**
     * "3.5" becomes 3.5f; non-numeric bounds throw NumberFormatException.
     */
    fun toDomain() = AvailableRange(
        min = min.toFloat(),
        max = max.toFloat()
    )
}
