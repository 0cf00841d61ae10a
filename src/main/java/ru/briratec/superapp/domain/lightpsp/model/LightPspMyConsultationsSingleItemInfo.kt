/*
 * Consultations variant with one wide image; element type may be null and message data defaults to
 * null.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

data class LightPspMyConsultationsSingleItemInfo(
    val wideImageUrl: String?,
    val elementType: ElementType?,
    val newMessageData: NewMessageData? = null
) : LightPspMyConsultationsInfo
