/*
 * Returns recommended health services straight from DashboardDataSource. The Unit parameter
 * carries nothing, and any exception from the source reaches the caller.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServices

class GetDashboardHealthServicesUseCaseImpl(private val dashboardDataSource: DashboardDataSource) : GetDashboardHealthServicesUseCase {
    override suspend fun execute(param: Unit): DashboardHealthServices {
        return dashboardDataSource.getDashboardHealthServices()
    }
}
