/*
 * Maps the serialized cost payload field for field onto the domain Cost; amountWithoutDiscount
 * defaults to null when absent from the input.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.Cost

@Serializable
data class AppointmentCostDto(
    val amount: Double,
    val currency: String,
    val amountWithoutDiscount: Double? = null
) {
    fun toDomain() = Cost(
        amount = amount,
        currency = currency,
        amountWithoutDiscount = amountWithoutDiscount
    )
}
