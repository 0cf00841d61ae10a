/*
 * Java-serializable price: amount and currency, plus a nullable amount before discount.
 */
package ru.briratec.superapp.domain.common.model

import java.io.Serializable

data class Cost(
    val amount: Double,
    val currency: String,
    val amountWithoutDiscount: Double?
) : Serializable
