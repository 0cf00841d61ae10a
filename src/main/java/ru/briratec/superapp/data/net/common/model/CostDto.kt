/*
 * Serializable network cost with amount, currency and optional pre-discount amount, passed
 * unchanged into the domain Cost.
 */
package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.Cost

/**
 * DTO класса стоимости чего либо
 */
@Serializable
data class CostDto(
    val amount: Double,
    val currency: String,
    val amountWithoutDiscount: Double? = null
) {
    fun toDomain() = Cost(amount, currency, amountWithoutDiscount)
}
