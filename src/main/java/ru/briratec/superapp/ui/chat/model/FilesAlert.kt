/*
 * Lists alert kinds for picked files; some values combine two conditions.
 */
package ru.briratec.superapp.ui.chat.model

enum class FilesAlert {
    MORE_THAN_TEN,
    HEAVY_FILE,
    SMALL_FILE,
    MORE_THAN_TEN_AND_HEAVY_FILE,
    MORE_THAN_TEN_AND_SMALL_FILE,
    BAD_FILE_FORMAT,
}
