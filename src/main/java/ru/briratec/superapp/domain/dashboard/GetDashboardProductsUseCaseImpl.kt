/*
 * Delegates to DashboardDataSource for recommended products and returns its result unchanged. The
 * Unit parameter is ignored.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.DashboardProducts

class GetDashboardProductsUseCaseImpl(private val dashboardDataSource: DashboardDataSource) : GetDashboardProductsUseCase {
    override suspend fun execute(param: Unit): DashboardProducts {
        return dashboardDataSource.getDashboardProducts()
    }
}
