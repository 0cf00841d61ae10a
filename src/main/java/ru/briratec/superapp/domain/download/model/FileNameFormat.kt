package ru.briratec.superapp.domain.download.model

/**
 * DATE joins prefix, args and a file number; STRING uses the prefix alone.
 */
enum class FileNameFormat {
    DATE, STRING
}
