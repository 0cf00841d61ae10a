/*
 * Gives an event name the string form that AnalyticsLoggerImpl passes to a backend.
 */
package ru.briratec.app.analytics

interface EventName {
    fun nameToString(): String
}
