/*
 * Loads the Main screen: feature toggles first, then every section loader in a fixed order, then
 * the timezone offset and soft update checks. It ends either by logging the load time or by hiding
 * the refresh indicator.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.getTimeInSecFromStart

/**
 * Загрузка данных экрана Главной.
 *
 * Показывает индикатор обновления, когда загрузка
 * инициирована свайпом пользователя
 */
internal suspend fun MainDashboardViewModel.loadDashboardData(isFromSwipeToRefresh: Boolean) {
    // Only a swipe refresh shows the indicator. The first load runs without it.
    if (isFromSwipeToRefresh) setSwipeToRefreshVisibility(true)

    // The toggles gate everything below. If they fail to load, the indicator is hidden and no
    // section is loaded.
    if (!loadFeatureTogglesSuccessfully()) {
        setSwipeToRefreshVisibility(false)
        return
    }

    loadStepCounter()
    loadMedPacksIfAvailable()
    loadEmergencyPhoneIfAvailable()
    getMedPackReferralData()
    loadFutureEvents()
    loadPspList()
    getHealthServicesData()
    loadStoriesFeedIfAvailable()
    loadDiscountsIfAvailable()
    loadPillboxIfAvailable()
    loadCheckupsIfAvailable()
    loadProductsIfAvailable()
    loadOrders()
    sendUserTimezoneOffset()
    checkSoftUpdateInfo()

    // The load time, measured from fragmentStartTime, is logged only for a load not started by
    // swipe. A swipe refresh just hides its indicator.
    if (!isFromSwipeToRefresh) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventScreenLoadingTime(
                "MAIN",
                getTimeInSecFromStart(fragmentStartTime)
            )
        )
    } else {
        setSwipeToRefreshVisibility(false)
    }
}
