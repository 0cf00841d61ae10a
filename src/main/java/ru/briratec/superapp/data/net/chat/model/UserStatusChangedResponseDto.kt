/*
 * Serializable network model of a user's online-status change, copied field for field into the
 * domain response.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.UserStatusChangedResponse

/**
 * userId and isOnline have no defaults, so input missing either one fails to decode.
 */
@Serializable
data class UserStatusChangedResponseDto(
    val operation: String? = null,
    val userId: String,
    val isOnline: Boolean
) {
    fun toDomain() = UserStatusChangedResponse(
        operation = operation,
        userId = userId,
        isOnline = isOnline
    )
}
