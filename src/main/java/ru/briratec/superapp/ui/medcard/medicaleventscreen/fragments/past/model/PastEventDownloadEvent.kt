/*
 * One-off signals for a past-event download: it started, it completed, or it failed.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model

sealed class PastEventDownloadEvent {
    object DownloadStarted : PastEventDownloadEvent()
    object DownloadCompleted : PastEventDownloadEvent()
    object DownloadError : PastEventDownloadEvent()
}
