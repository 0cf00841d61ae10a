/*
 * Decoded file-upload result listing the uploaded file entries.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class UploadFilesResponseDto(
    val files: List<UploadedFileDto>
)
