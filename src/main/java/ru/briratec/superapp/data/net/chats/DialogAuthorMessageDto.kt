package ru.briratec.superapp.data.net.chats

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chats.model.DialogAuthorMessageInfo

/**
 * DTO автора сообщения в диалоге.
 *
 * @property id Идентификатор автора.
 * @property firstName Имя (может отсутствовать).
 * @property middleName Отчество (может отсутствовать).
 * @property lastName Фамилия (может отсутствовать).
 */
@Serializable
data class DialogAuthorMessageDto(
    val id: String,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null
) {
    /**
     * Преобразует в [DialogAuthorMessageInfo].
     */
    fun toDomain() = DialogAuthorMessageInfo(
        id = id,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName
    )
}
