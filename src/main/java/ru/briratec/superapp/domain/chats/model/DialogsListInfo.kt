/*
 * Wraps the dialog list that GetDialogsUseCase returns from the data source.
 */
package ru.briratec.superapp.domain.chats.model

data class DialogsListInfo(
    val dialogs: List<DialogInfo>,
)
