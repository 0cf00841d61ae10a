package ru.briratec.superapp.domain.chat.model

enum class ChatUriMessageType {
    APPROVE_APPOINTMENT, // Врач подтвердил запись
    SCHEDULE_APPOINTMENT, // Направление на запись
    CANCEL_APPOINTMENT // Отмена записи на прием
}
