/*
 * Events for fetching a statistics PDF link: a start marker, a finish carrying the FileData, and
 * an error carrying the throwable.
 */
package ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics

sealed class LightPspHealthMonitorStatisticEvent() {
    object GetPdfLinkStarted : LightPspHealthMonitorStatisticEvent()
    data class GetPdfLinkFinished(val fileData: FileData) : LightPspHealthMonitorStatisticEvent()
    data class GetPdfLinkError(val throwable: Throwable) : LightPspHealthMonitorStatisticEvent()
}
