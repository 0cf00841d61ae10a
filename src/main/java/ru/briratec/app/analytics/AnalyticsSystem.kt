/*
 * One analytics backend, identified by its type, that receives events and user properties.
 */
package ru.briratec.app.analytics

interface AnalyticsSystem {
    val analyticsType: AnalyticsSystemType

    fun logEvent(name: String, data: Map<String, String>)

    fun setUserProperties(properties: Map<String, String?>)
}
