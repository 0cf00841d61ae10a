package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.CheckupInfo
import ru.briratec.superapp.domain.dashboard.model.DashboardCheckups
import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServices
import ru.briratec.superapp.domain.dashboard.model.DashboardProducts
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed

/**
 * Backs the dashboard use cases, which return its results unchanged and catch nothing, so any
 * exception thrown here reaches their callers.
 */
interface DashboardDataSource {

    /** Получить список проверок для карусели на дашборде */
    suspend fun getDashboardCheckups(): DashboardCheckups

    /** Получить список рекомендуемых услуг */
    suspend fun getDashboardHealthServices(): DashboardHealthServices

    /** Получить список рекомендуемых продуктов */
    suspend fun getDashboardProducts(): DashboardProducts

    // Получить данные о сторис и видео из источника
    suspend fun getStoriesFeed(): StoriesFeed

    // Получить данные о проверке из источника
    suspend fun getCheckupInfo(checkupId: String) : CheckupInfo
}
