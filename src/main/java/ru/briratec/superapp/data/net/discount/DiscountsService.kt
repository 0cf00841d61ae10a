/*
 * Declares the three suspending Retrofit GET calls for discounts, each returning a SuperMedDto
 * wrapper whose result holds the DTO.
 */
package ru.briratec.superapp.data.net.discount

import retrofit2.http.GET
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.discount.model.DiscountsDataDto
import ru.briratec.superapp.data.net.discount.model.DiscountsFeedDto

interface DiscountsService {
    /**
     * The path segment is filled from pspId, which receives the caller's source name.
     */
    @GET("v1/discounts/{id}")
    suspend fun getDiscountsData(
        @Path("id") pspId: String
    ): SuperMedDto<DiscountsDataDto>

    @GET("v2/discounts/{source}/feed")
    suspend fun getDiscountsFeed(
        @Path("source") sourceName: String
    ): SuperMedDto<DiscountsFeedDto>

    /**
     * Returns the same DTO as the v2 feed; only the inappstory path segment differs.
     */
    @GET("v2/discounts/inappstory/{source}/feed")
    suspend fun getCommonDiscounts(
        @Path("source") sourceName: String
    ): SuperMedDto<DiscountsFeedDto>
}
