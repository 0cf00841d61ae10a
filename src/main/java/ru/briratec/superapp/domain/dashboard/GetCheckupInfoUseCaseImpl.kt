/*
 * Returns one checkup's details by passing the string id straight to DashboardDataSource; its
 * errors reach the caller.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.CheckupInfo

class GetCheckupInfoUseCaseImpl(private val dashboardDataSource: DashboardDataSource) : GetCheckupInfoUseCase {
    override suspend fun execute(param: String): CheckupInfo {
        return dashboardDataSource.getCheckupInfo(param)
    }
}
