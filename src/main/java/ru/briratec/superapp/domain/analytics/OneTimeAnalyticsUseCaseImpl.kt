/*
 * Logs an analytics event only when the data source's check approves the event together with its
 * extra parameter.
 */
package ru.briratec.superapp.domain.analytics

import ru.briratec.app.analytics.AnalyticsLogger

class OneTimeAnalyticsUseCaseImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val analyticsDataSource: AnalyticsDataSource,
) : OneTimeAnalyticsUseCase {

    override suspend fun execute(param: OneTimeAnalyticsModel) {
        val analyticsEvent = param.analyticsEvent
        val addedParams = param.addedParams
        // A false result drops the event without logging, and the check always runs before the
        // logger within this one suspend call.
        if (analyticsDataSource.checkAnalyticEvent(analyticsEvent, addedParams)) {
            analyticsLogger.logEvent(analyticsEvent)
        }
    }
}
