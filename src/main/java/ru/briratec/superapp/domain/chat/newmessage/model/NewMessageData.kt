/*
 * Dialog tag plus nullable dialog types, built from both SignalR response types.
 */
package ru.briratec.superapp.domain.chat.newmessage.model

data class NewMessageData(
    val chatTag: String,
    val dialogTypes: List<DialogType>?
)
