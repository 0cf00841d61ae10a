/*
 * One image variant: MIME type, scale factor, size text and URL.
 */
package ru.briratec.superapp.domain.common.model

import java.io.Serializable

data class ImageDescription(
    val mimeType: String,
    val scaleFactor: Int,
    val size: String,
    val url: String
) : Serializable
