/*
 * Two singleton states that tell whether a past-event download is running.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model

sealed class PastEventDownloadState {
    object DownloadInProgress : PastEventDownloadState()
    object DownloadNotInProgress : PastEventDownloadState()
}
