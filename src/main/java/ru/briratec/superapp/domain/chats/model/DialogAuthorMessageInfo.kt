/*
 * Holds a message author's id and optional name parts for dialog previews.
 */
package ru.briratec.superapp.domain.chats.model

data class DialogAuthorMessageInfo(
    val id: String,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
)
