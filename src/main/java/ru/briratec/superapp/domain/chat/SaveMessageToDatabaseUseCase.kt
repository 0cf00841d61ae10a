/*
 * Contract for persisting one chat message, taking a ChatMessageInfo and returning nothing.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SaveMessageToDatabaseUseCase : CoroutineUseCase<ChatMessageInfo, Unit>
