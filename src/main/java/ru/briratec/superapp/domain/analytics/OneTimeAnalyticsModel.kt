/*
 * Pairs an analytics event with an optional extra parameter, null by default, for one-time
 * logging.
 */
package ru.briratec.superapp.domain.analytics

import ru.briratec.app.analytics.AnalyticsEvent

data class OneTimeAnalyticsModel(
    val analyticsEvent: AnalyticsEvent,
    val addedParams: String? = null,
)
