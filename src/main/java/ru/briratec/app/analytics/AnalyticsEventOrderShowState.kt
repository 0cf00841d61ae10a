/*
 * Holds a single process-wide mutable flag, false at start, shared by every caller.
 */
package ru.briratec.app.analytics

object AnalyticsEventOrderShowState {
    var isEventAlreadySent = false
}
