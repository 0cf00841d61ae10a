/*
 * Carries an event id plus an optional flag, formatter and file id, which default to false or
 * null.
 */
package ru.briratec.superapp.domain.download.model

data class MedCardProtocolFileRequestParam(
    val eventId: Int,
    val useFirstFile: Boolean = false,
    val fileNameFormatter: FileNameFormatter? = null,
    val fileId: String? = null,
)
