/*
 * Wraps one NewMessageResponseInfoDto and produces the domain NewMessageResponse by delegating its
 * conversion.
 */
package ru.briratec.superapp.data.net.chat.newmessage.model

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageResponse

data class NewMessageResponseDto(
    val messageInfo: NewMessageResponseInfoDto
) {
    fun toDomain(): NewMessageResponse {
        return messageInfo.toDomain()
    }
}
