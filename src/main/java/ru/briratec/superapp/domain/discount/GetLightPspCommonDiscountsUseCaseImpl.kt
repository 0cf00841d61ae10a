/*
 * Delegates to getCommonDiscountsData, which yields one FeedDiscountsData rather than the list
 * GetDiscountsDataUseCaseImpl returns.
 */
package ru.briratec.superapp.domain.discount

import ru.briratec.superapp.domain.discount.model.FeedDiscountsData

class GetLightPspCommonDiscountsUseCaseImpl(
    private val discountsDataSource: DiscountsDataSource,
) : GetLightPspCommonDiscountsUseCase {
    override suspend fun execute(param: String): FeedDiscountsData =
        discountsDataSource.getCommonDiscountsData(param)
}
