/*
 * Maps one network order record to the domain Order, reformatting its ISO endDate as a day,
 * month-name, year display string.
 */
package ru.briratec.superapp.data.net.order.model

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.orders.model.Order
import ru.briratec.superapp.ui.utils.extensions.formatWithRuLocale

@Serializable
data class OrderDto(
    val orderId: String,
    val orderPositionId: String,
    val specialityName: String,
    val endDate: String,
) {
    /**
     * Parsing throws for an endDate that is not an ISO date-time; orEmpty only covers a null
     * formatter result.
     */
    fun toDomain() = Order(
        orderId,
        orderPositionId,
        specialityName,
        LocalDateTime.parse(endDate, DateTimeFormatter.ISO_DATE_TIME).formatWithRuLocale("dd MMMM yyyy")
            .orEmpty()
    )
}
