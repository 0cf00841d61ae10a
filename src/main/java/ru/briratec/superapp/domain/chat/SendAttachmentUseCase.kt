/*
 * Use case contract that takes attachment upload parameters and returns the chat attachment
 * produced.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.chat.model.SendAttachmentParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendAttachmentUseCase : CoroutineUseCase<SendAttachmentParams, ChatMessageInfo.Attachment>
