/*
 * Wraps a single non-null dialog id string as a model value.
 */
package ru.briratec.superapp.domain.chat.model

data class ChatDialogIdInfo(
    val dialogId: String
)
