/*
 * Loads the dashboard stories and video feed from DashboardDataSource unchanged. Exceptions from
 * the source are not caught here.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.StoriesFeed

class GetDashboardStoriesFeedUseCaseImpl(private val dashboardDataSource: DashboardDataSource) : GetDashboardStoriesFeedUseCase {
    override suspend fun execute(param: Unit): StoriesFeed {
        return dashboardDataSource.getStoriesFeed()
    }
}
