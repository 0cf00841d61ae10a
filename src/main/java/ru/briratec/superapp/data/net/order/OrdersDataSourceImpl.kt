/*
 * Fetches order positions for one service type and one position status. Each enum value is turned
 * into its serial-name string by reflection, both strings go to OrdersService as query values, and
 * the response's result is mapped to the domain Orders.
 */
package ru.briratec.superapp.data.net.order

import ru.briratec.superapp.domain.orders.OrdersDataSource
import ru.briratec.superapp.domain.orders.model.OrderPositionStatus
import ru.briratec.superapp.domain.orders.model.OrderServiceType
import ru.briratec.superapp.domain.orders.model.Orders
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase

class OrdersDataSourceImpl(private val ordersService: OrdersService) : OrdersDataSource {
    override suspend fun getOrders(
        serviceType: OrderServiceType,
        orderPositionStatus: OrderPositionStatus
    ): Orders {
        // Finds the constant whose field name equals serviceType.name and takes its serial name,
        // or converts the name to lowerCamelCase when it has none.
        val serialNameOrderServiceType =
            OrderServiceType::class.java.declaredFields.filter { it.isEnumConstant }
                .mapNotNull { field ->
                    val serialName = field.declaredAnnotations.findSerialNameValue()
                    return@mapNotNull serialName?.to(field.name)
                }
                .firstOrNull {
                    it.second == serviceType.name
                }?.first
                ?: serviceType.name.snakeToLowerCamelCase()

        // Uses the same lookup for the status, repeating the reflection on every call.
        val serialNameOrderPositionStatus =
            OrderPositionStatus::class.java.declaredFields.filter { it.isEnumConstant }
                .mapNotNull { field ->
                    val serialName = field.declaredAnnotations.findSerialNameValue()
                    return@mapNotNull serialName?.to(field.name)
                }
                .firstOrNull {
                    it.second == orderPositionStatus.name
                }?.first
                ?: orderPositionStatus.name.snakeToLowerCamelCase()

        // Errors thrown by the suspend network call reach the caller unchanged.
        return ordersService.getOrders(
            serialNameOrderServiceType,
            serialNameOrderPositionStatus
        ).result.toDomain()
    }
}
