/*
 * Filter pair passed to GetOrdersUseCase. Both fields are required and non-null.
 */
package ru.briratec.superapp.domain.orders.model

data class OrdersQuery(
    val serviceType: OrderServiceType,
    val orderPositionStatus: OrderPositionStatus
)
