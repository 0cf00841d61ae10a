/*
 * One-off dashboard events: the file path of a downloaded attachment, or a failure from
 * downloading or another step.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard

sealed class CustomPspDashboardEvent {

    data class AttachmentDownloaded(val filePath: String) : CustomPspDashboardEvent()

    data class DownloadAttachmentError(val throwable: Throwable) : CustomPspDashboardEvent()

    data class Error(val throwable: Throwable) : CustomPspDashboardEvent()
}
