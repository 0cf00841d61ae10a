/*
 * Wraps a list of dialogs, with the same shape as DialogsListInfo.
 */
package ru.briratec.superapp.domain.chats.model

data class DialogsInfo(
    val dialogs: List<DialogInfo>,
)
