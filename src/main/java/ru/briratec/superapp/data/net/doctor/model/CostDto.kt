/*
 * Holds a serialized price and copies its fields unchanged into the domain Cost.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.Cost

/**
 * An absent amountWithoutDiscount decodes as null and stays null in Cost.
 */
@Serializable
data class CostDto(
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
