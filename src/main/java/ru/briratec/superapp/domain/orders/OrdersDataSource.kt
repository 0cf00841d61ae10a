/*
 * Abstraction the orders use case calls to fetch orders filtered by one service type and one
 * position status per call.
 */
package ru.briratec.superapp.domain.orders

import ru.briratec.superapp.domain.orders.model.OrderPositionStatus
import ru.briratec.superapp.domain.orders.model.OrderServiceType
import ru.briratec.superapp.domain.orders.model.Orders

interface OrdersDataSource {

    suspend fun getOrders(
        serviceType: OrderServiceType,
        orderPositionStatus: OrderPositionStatus
    ): Orders
}
