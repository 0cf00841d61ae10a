/*
 * Retrofit endpoint that reads order positions filtered by the service types and position statuses
 * query parameters, returning them wrapped in SuperMedDto.
 */
package ru.briratec.superapp.data.net.order

import retrofit2.http.GET
import retrofit2.http.Query

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.order.model.OrdersDto

interface OrdersService {
    @GET("v1/orders/positions")
    suspend fun getOrders(
        @Query("serviceTypes") serviceTypes: String,
        @Query("orderPositionStatuses") orderPositionStatuses: String
    ): SuperMedDto<OrdersDto>
}
