/*
 * Pairs a file name with an event id as one request argument.
 */
package ru.briratec.superapp.domain.medcard.model

data class DownloadCalendarEventFileRequestParam(
    val fileName: String,
    val eventId: Int,
)
