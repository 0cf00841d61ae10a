/*
 * Suspending use case contract that loads the orders matching an OrdersQuery, which holds a
 * service type and a position status.
 */
package ru.briratec.superapp.domain.orders

import ru.briratec.superapp.domain.orders.model.Orders
import ru.briratec.superapp.domain.orders.model.OrdersQuery
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetOrdersUseCase : CoroutineUseCase<OrdersQuery, Orders>
