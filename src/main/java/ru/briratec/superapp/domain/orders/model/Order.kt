/*
 * Immutable order entry. Every field, including the end date, is held as a plain string.
 */
package ru.briratec.superapp.domain.orders.model

data class Order(
    val orderId: String,
    val orderPositionId: String,
    val specialityName: String,
    val endDate: String
)
