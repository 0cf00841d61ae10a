/*
 * Contract for reading a message draft by a string key; the result may be null.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatMessageDraftInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetChatMessageDraftUseCase : CoroutineUseCase<String, ChatMessageDraftInfo?>
