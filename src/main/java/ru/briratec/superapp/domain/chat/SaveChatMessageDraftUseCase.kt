/*
 * Contract for storing a message draft, with nothing returned on success.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatMessageDraftInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SaveChatMessageDraftUseCase: CoroutineUseCase<ChatMessageDraftInfo, Unit>
