/*
 * Immutable value that pairs a file's id, reference, name and content type with a UtcDate.
 */
package ru.briratec.superapp.domain.download.model

import ru.briratec.superapp.ui.utils.UtcDate

data class CdnFile(
    val id: String,
    val reference: String,
    val name: String,
    val date: UtcDate,
    val contentType: String,
)
