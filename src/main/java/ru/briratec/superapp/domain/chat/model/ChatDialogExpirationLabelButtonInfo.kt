/*
 * Pairs a nullable title with a nullable ChatExpirationLabelButtonActionType, with no logic of its
 * own.
 */
package ru.briratec.superapp.domain.chat.model

data class ChatDialogExpirationLabelButtonInfo(
    val title: String?,
    val actionType: ChatExpirationLabelButtonActionType?
    )
