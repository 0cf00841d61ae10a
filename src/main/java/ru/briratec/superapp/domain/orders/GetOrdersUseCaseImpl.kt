/*
 * Loads orders by unpacking an OrdersQuery into the two filter arguments that the orders data
 * source expects.
 */
package ru.briratec.superapp.domain.orders

import ru.briratec.superapp.domain.orders.model.Orders
import ru.briratec.superapp.domain.orders.model.OrdersQuery

internal class GetOrdersUseCaseImpl(private val ordersDataSource: OrdersDataSource) : GetOrdersUseCase {

    override suspend fun execute(param: OrdersQuery): Orders {
        // The data source's result, and any exception it throws, reach the caller unchanged.
        return ordersDataSource.getOrders(param.serviceType, param.orderPositionStatus)
    }
}
