package ru.briratec.superapp.domain.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Ответ эндпоинта добавления сообщения
 */
@Serializable
data class AddMessageResponse(
    val messageId: String? = null,
    val createDate: String? = UtcDate.now().format(UtcDate.DateFormat.local_iso_date_time)
    )
