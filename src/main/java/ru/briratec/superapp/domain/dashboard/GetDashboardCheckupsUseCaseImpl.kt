/*
 * Fetches the dashboard checkup carousel by delegating to DashboardDataSource. The Unit parameter
 * is ignored, and the result is returned unchanged.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.DashboardCheckups

class GetDashboardCheckupsUseCaseImpl(private val dashboardDataSource: DashboardDataSource) : GetDashboardCheckupsUseCase {
    override suspend fun execute(param: Unit): DashboardCheckups {
        return dashboardDataSource.getDashboardCheckups()
    }
}
