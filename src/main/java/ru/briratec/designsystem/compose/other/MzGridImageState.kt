/*
 * Models a grid image's load state: loading, error with a Uri, or success or default with image
 * and preview URLs.
 */
package ru.briratec.designsystem.compose.other

import android.net.Uri

sealed class MzGridImageState {

    object Loading : MzGridImageState()
    data class Success(val imageUrl: String?, val previewUrl: String?) : MzGridImageState()
    data class Error(val uri: Uri?) : MzGridImageState()
    data class Default(val imageUrl: String?, val previewUrl: String?) : MzGridImageState()

    /**
     * True only for Error, even when its uri is null.
     */
    val isError get() = this is Error
}
