package ru.briratec.superapp.data.net.order.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.orders.model.Orders

private const val FORMATTER = "dd MMMM yyyy"

@Serializable
data class OrdersDto(
    val items: List<OrderDto>
) {
    /**
     * One unparsable endDate fails the whole list; empty items give empty Orders.
     */
    fun toDomain() = Orders(items.map(OrderDto::toDomain))
}
