/*
 * Lists the dialog metadata kinds; isMedpackage is true only for MEDPACKAGE.
 */
package ru.briratec.superapp.domain.chats.model

enum class DialogMetaDataType {
    DEFAULT,
    PSP,
    MEDPACKAGE,
    SUBSCRIPTION;

    val isMedpackage get() = this == MEDPACKAGE
}
