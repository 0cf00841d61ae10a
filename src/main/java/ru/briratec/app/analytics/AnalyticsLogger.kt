/*
 * The app-facing entry point for setting user properties and logging AnalyticsEvent objects.
 */
package ru.briratec.app.analytics

interface AnalyticsLogger {

    fun setUserProperties(properties: Map<String, String?>)


    fun logEvent(event: AnalyticsEvent)

}
