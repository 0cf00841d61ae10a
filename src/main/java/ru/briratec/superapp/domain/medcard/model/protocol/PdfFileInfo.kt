/*
 * Serializable reference to a PDF file: its id, a UTC date, and a file name that can be
 * reassigned.
 */
package ru.briratec.superapp.domain.medcard.model.protocol

import java.io.Serializable

import ru.briratec.superapp.ui.utils.UtcDate

data class PdfFileInfo(
    val id: String,
    val date: UtcDate,
    var fileName: String
) : Serializable
