/*
 * Forwards the source name to getDiscountsFeedData; any exception from the data source reaches the
 * caller uncaught.
 */
package ru.briratec.superapp.domain.discount

import ru.briratec.superapp.domain.discount.model.FeedDiscountsData

class GetDiscountsFeedDataUseCaseImpl(
    private val discountsDataSource: DiscountsDataSource
) : GetDiscountsFeedDataUseCase {
    override suspend fun execute(param: String): FeedDiscountsData {
        return discountsDataSource.getDiscountsFeedData(param)
    }
}
