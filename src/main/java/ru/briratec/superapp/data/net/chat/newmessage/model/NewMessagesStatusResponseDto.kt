package ru.briratec.superapp.data.net.chat.newmessage.model

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageResponse

data class NewMessagesStatusResponseDto(
    val messageInfo: List<NewMessageResponseInfoDto>
) {
    fun toDomain(): List<NewMessageResponse> {
        // Order is kept, and an empty list gives an empty list.
        return messageInfo.map { it.toDomain() }
    }
}
