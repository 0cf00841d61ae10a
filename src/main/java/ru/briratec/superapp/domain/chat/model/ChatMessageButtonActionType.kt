/*
 * Closed set of chat message button action kinds, including an UNKNOWN constant.
 */
package ru.briratec.superapp.domain.chat.model

enum class ChatMessageButtonActionType {
    OPEN_SURVEY_ABOUT_CONSULTATION_QUALITY,
    REFUND_MONEY,
    CHANGE_CONSULTATION_TO_TELEMEDICINE,
    UPDATE_APP,
    CALL_PHONE_NUMBER,
    SELECT_COMMUNICATION_TYPE,
    UNKNOWN
}
