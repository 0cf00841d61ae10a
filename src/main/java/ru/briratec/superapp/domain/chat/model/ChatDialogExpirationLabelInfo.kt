/*
 * Holds an expiration label's icon URL and button; both may be null.
 */
package ru.briratec.superapp.domain.chat.model

data class ChatDialogExpirationLabelInfo(
    val iconUrl: String?,
    val button: ChatDialogExpirationLabelButtonInfo?
)
