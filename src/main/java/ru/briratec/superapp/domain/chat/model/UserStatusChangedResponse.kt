/*
 * Carries a user id, that user's online flag and a nullable operation.
 */
package ru.briratec.superapp.domain.chat.model

data class UserStatusChangedResponse(
    val operation: String?,
    val userId: String,
    val isOnline: Boolean
)
