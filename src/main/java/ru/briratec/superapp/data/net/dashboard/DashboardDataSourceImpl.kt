package ru.briratec.superapp.data.net.dashboard

import ru.briratec.superapp.domain.dashboard.DashboardDataSource
import ru.briratec.superapp.domain.dashboard.model.CheckupInfo
import ru.briratec.superapp.domain.dashboard.model.DashboardCheckups
import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServices
import ru.briratec.superapp.domain.dashboard.model.DashboardProducts
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed

class DashboardDataSourceImpl(private val dashboardService: DashboardService) : DashboardDataSource {

    override suspend fun getDashboardProducts(): DashboardProducts {
        return dashboardService.getDashboardProducts().result.toDomain()
    }

    override suspend fun getDashboardCheckups(): DashboardCheckups {
        return dashboardService.getDashboardCheckups().result.toDomain()
    }

    override suspend fun getDashboardHealthServices(): DashboardHealthServices {
        return dashboardService.getDashboardHealthServices().result.toDomain()
    }

    /**
     * The checkup id is passed unchanged as the path value of the single-checkup request.
     */
    override suspend fun getCheckupInfo(checkupId: String): CheckupInfo {
        return dashboardService.getCheckups(checkupId).result.toDomain()
    }

    override suspend fun getStoriesFeed(): StoriesFeed {
        return dashboardService.getStoriesSource().result.toDomain()
    }
}
