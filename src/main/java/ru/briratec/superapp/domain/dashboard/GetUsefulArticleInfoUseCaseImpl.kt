/*
 * Fetches one article by handing the query's identifiers to the injected data source, returning
 * its result as is.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.UsefulArticleInfoQuery
import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData

class GetUsefulArticleInfoUseCaseImpl(
    private val lightPspDataSource: LightPspDataSource
) : GetUsefulArticleInfoUseCase {

    override suspend fun execute(param: UsefulArticleInfoQuery): LightPspArticleData {
        // Argument order matters: pspId first, then articleId.
        return lightPspDataSource.getUsefulArticleInfo(param.pspId, param.articleId)
    }
}
