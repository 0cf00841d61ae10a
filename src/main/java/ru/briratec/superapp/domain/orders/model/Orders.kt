/*
 * Wrapper holding the list of orders returned by OrdersDataSource.
 */
package ru.briratec.superapp.domain.orders.model

data class Orders(
    val items: List<Order>
)
