/*
 * Lists the kinds of user document: a Russian passport or an unrecognised type.
 */
package ru.briratec.superapp.domain.user.model

enum class DocumentType {
    RUSSIAN_PASSPORT,
    UNKNOWN
}
