/*
 * Returns the stories and video feed for the given string key by delegating to
 * LightPspDataSource.getPspStoriesFeed without change.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.domain.lightpsp.LightPspDataSource

class GetPspStoriesFeedUseCaseImpl(private val pspDataSource: LightPspDataSource) : GetPspStoriesFeedUseCase {
    override suspend fun execute(param: String): StoriesFeed {
        return pspDataSource.getPspStoriesFeed(param)
    }
}
