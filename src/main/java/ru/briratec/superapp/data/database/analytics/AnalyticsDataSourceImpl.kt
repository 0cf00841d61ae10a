/*
 * Tells whether an analytics event is being seen for the first time and records it in the database
 * so later checks return false.
 */
package ru.briratec.superapp.data.database.analytics

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.analytics.AnalyticsDataSource

internal class AnalyticsDataSourceImpl(
    private val analyticsDao: AnalyticsDao
) : AnalyticsDataSource {

    override suspend fun checkAnalyticEvent(analyticsEvent: AnalyticsEvent, addedParam: String?): Boolean {
        // For an event class named Login with addedParam "A", the key is "LoginA"; a class with no
        // simple name uses a single space instead.
        val eventName = "${analyticsEvent::class.simpleName ?: " "}${addedParam ?: ""}"
        val result = analyticsDao.getAnalyticsRecord(eventName)
        if (result == null) {
            analyticsDao.saveFirstAnalyticResult(AnalyticsEntity(eventName))
        }
        // True only when no record existed before this call.
        return result == null
    }
}
