/*
 * Forwards analytics calls to the AnalyticsSystem instances given at construction. They are stored
 * by analyticsType, so a later instance with the same type replaces an earlier one. User
 * properties reach every stored system, while each event reaches only the types in its
 * analyticTypeList that have a stored system. Both public calls lock the instance.
 */
package ru.briratec.app.analytics

import timber.log.Timber

class AnalyticsLoggerImpl(vararg analytics: AnalyticsSystem) : AnalyticsLogger {

    private val analyticsMap: HashMap<AnalyticsSystemType, AnalyticsSystem> = hashMapOf()

    @Synchronized
    override fun setUserProperties(properties: Map<String, String?>) {
        analyticsMap.forEach { (_, analytics) ->
            log("Set properties to ${analytics.analyticsType}: $properties")
            analytics.setUserProperties(properties)
        }
    }

    @Synchronized
    override fun logEvent(event: AnalyticsEvent) {
        event.analyticTypeList.forEach { analyticsType ->
            log("Log event to analytics $analyticsType:\n$event")
            when (analyticsType) {
                AnalyticsSystemType.YANDEXMETRICA -> {
                    // getValue throws NoSuchElementException when the event lists this type but
                    // has no name for it.
                    val eventName = event.names.getValue(AnalyticsSystemType.YANDEXMETRICA)
                    analyticsMap[analyticsType]?.logEvent(eventName.nameToString(), event.parameterMap)
                }
            }
        }
    }

    private fun log(log: String) {
        Timber.tag(LogConstants.ANALYTICS_TAG).d(log)
    }

    init {
        analytics.forEach {
            analyticsMap[it.analyticsType] = it
        }
    }

}
