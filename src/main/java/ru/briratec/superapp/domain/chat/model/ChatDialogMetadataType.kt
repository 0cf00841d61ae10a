/*
 * Lists the four kinds a dialog's metadata type can take.
 */
package ru.briratec.superapp.domain.chat.model

enum class ChatDialogMetadataType {
    UNKNOWN, PSP, MEDICAL_PROJECT, MEDPACKAGE
}
