/*
 * Pairs the local and remote chat participants of one conversation.
 */
package ru.briratec.superapp.ui.chat.model

import ru.briratec.superapp.domain.chat.model.ChatUser

data class ChatUi(
    val localUser: ChatUser,
    val remoteUser: ChatUser
)
