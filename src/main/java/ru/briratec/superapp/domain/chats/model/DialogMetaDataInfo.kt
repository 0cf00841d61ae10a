/*
 * Holds optional metadata attached to a dialog; every field, including its type, is nullable.
 */
package ru.briratec.superapp.domain.chats.model

data class DialogMetaDataInfo(
    val id: String?,
    val name: String?,
    val backgroundColor: String?,
    val programTag: String?,
    val type: DialogMetaDataType?,
)
