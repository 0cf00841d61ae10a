package ru.briratec.superapp.domain.chat.model

import com.stfalcon.chatkit.commons.models.IMessage

/**
 * Интерфейс сообщений
 */
interface IChatMessage: IMessage
