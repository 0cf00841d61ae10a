package ru.briratec.superapp.data.net.discount

import ru.briratec.superapp.domain.discount.DiscountsDataSource
import ru.briratec.superapp.domain.discount.model.CommonDiscountsData
import ru.briratec.superapp.domain.discount.model.FeedDiscountsData

class DiscountsDataSourceImpl(private val discountsService: DiscountsService) :
    DiscountsDataSource {
    override suspend fun getDiscountsData(sourceName: String): List<CommonDiscountsData> {
        // Each discount DTO is converted on its own, so an empty discounts list yields an empty
        // list.
        return discountsService.getDiscountsData(sourceName).result.discounts.map {
            it.toDomain()
        }
    }

    override suspend fun getDiscountsFeedData(sourceName: String): FeedDiscountsData {
        return discountsService.getDiscountsFeed(sourceName).result.toDomain()
    }

    /**
     * Returns the same FeedDiscountsData type as the feed method; only the endpoint called
     * differs.
     */
    override suspend fun getCommonDiscountsData(sourceName: String): FeedDiscountsData {
        return discountsService.getCommonDiscounts(sourceName).result.toDomain()
    }
}
