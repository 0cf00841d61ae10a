/*
 * Bundles an attachment's file name, optional type and optional input stream, and tells whether
 * the attachment is an image.
 */
package ru.briratec.superapp.domain.chat.model

import java.io.InputStream
import java.util.Locale

data class SendAttachmentParams(
    val fileName: String,
    val type: String?,
    val fileInputStream: InputStream?
) {
    /**
     * Checks the lowercased type's suffix, so "IMAGE/JPEG" gives true, while a null type gives
     * false.
     */
    fun isImage(): Boolean {
        if (type?.lowercase(Locale.ROOT)?.endsWith("/jpg") == true)
            return true
        if (type?.lowercase(Locale.ROOT)?.endsWith("/png") == true)
            return true
        if (type?.lowercase(Locale.ROOT)?.endsWith("/jpeg") == true)
            return true
        return false
    }
}
