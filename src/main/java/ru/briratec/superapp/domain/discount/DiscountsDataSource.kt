/*
 * Suspend source of discount data, keyed by a source name.
 */
package ru.briratec.superapp.domain.discount

import ru.briratec.superapp.domain.discount.model.CommonDiscountsData
import ru.briratec.superapp.domain.discount.model.FeedDiscountsData

interface DiscountsDataSource {
    suspend fun getDiscountsFeedData(sourceName: String): FeedDiscountsData
    suspend fun getDiscountsData(sourceName: String): List<CommonDiscountsData>
    /**
     * Returns the same feed type as getDiscountsFeedData, not a list.
     */
    suspend fun getCommonDiscountsData(sourceName: String): FeedDiscountsData
}
