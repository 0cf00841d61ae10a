package ru.briratec.superapp.data.net.chats

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chats.model.DialogLastMessageInfo

/**
 * DTO последнего сообщения в диалоге.
 *
 * @property text Текст сообщения (может отсутствовать).
 * @property author Автор сообщения (может отсутствовать).
 * @property createDate Дата-время создания в формате ISO-8601 со смещением UTC.
 * @property isSystem `true` — системное сообщение.
 * @property hasFiles `true` — присутствуют файлы.
 */
@Serializable
data class DialogLastMessageDto(
    val text: String? = null,
    val author: DialogAuthorMessageDto? = null,
    val createDate: String,
    val isSystem: Boolean,
    val hasFiles: Boolean
) {
    /**
     * Преобразует в доменную модель [DialogLastMessageInfo].
     * [createDate] парсится из ISO-8601 строки через [OffsetDateTime.parse].
     */
    fun toDomain() = DialogLastMessageInfo(
        text = text,
        author = author?.toDomain(),
        createDate = OffsetDateTime.parse(createDate),
        isSystem = isSystem,
        hasFiles = hasFiles
    )
}
