/*
 * One entry of a two-item consultations row, with nullable image and element type; message data
 * defaults to null when omitted.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

data class LightPspMyConsultationsDoubleItemContent(
    val imageUrl: String?,
    val elementType: ElementType?,
    val newMessageData: NewMessageData? = null
)
