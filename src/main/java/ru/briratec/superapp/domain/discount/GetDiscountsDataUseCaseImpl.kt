/*
 * Passes the source name straight to getDiscountsData and returns its list unchanged, with no
 * caching or mapping.
 */
package ru.briratec.superapp.domain.discount

import ru.briratec.superapp.domain.discount.model.CommonDiscountsData

class GetDiscountsDataUseCaseImpl(
    private val discountsDataSource: DiscountsDataSource,
) : GetDiscountsDataUseCase {
    override suspend fun execute(param: String): List<CommonDiscountsData> =
        discountsDataSource.getDiscountsData(param)
}
