/*
 * Domain contract that decides whether an analytics event, plus an optional extra parameter,
 * should be logged.
 */
package ru.briratec.superapp.domain.analytics

import ru.briratec.app.analytics.AnalyticsEvent

interface AnalyticsDataSource {
    suspend fun checkAnalyticEvent(analyticsEvent: AnalyticsEvent, addedParam: String?): Boolean
}
