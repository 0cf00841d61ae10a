/*
 * Download format choices, each mapped to the MIME type pattern used to pick files of that format.
 */
package ru.briratec.superapp.domain.common

/**
 *  Описание формата файла для дальнейшего скачивания
 **/
enum class FileDownloadType {
    IMAGE,
    PDF,
    ALL;

    fun toMimeType(): String {
        return when (this) {
            IMAGE -> "image/*"
            PDF -> "application/pdf"
            ALL -> "*/*"
        }
    }
}
