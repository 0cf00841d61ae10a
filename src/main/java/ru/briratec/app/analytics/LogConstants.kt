/*
 * Holds the Timber tag under which AnalyticsLoggerImpl writes its debug lines.
 */
package ru.briratec.app.analytics

object LogConstants {
    const val ANALYTICS_TAG = "app_analytics"
}
