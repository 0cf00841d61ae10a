/*
 * Describes an outgoing attachment by URI, with optional name and MIME type.
 */
package ru.briratec.superapp.ui.chat.model

import android.net.Uri

data class OutcomingAttachmentUi(
    val fileUri: Uri,
    val fileName: String?,
    val fileMimeType: String?,
    val shouldConvertFile: Boolean = false
)
