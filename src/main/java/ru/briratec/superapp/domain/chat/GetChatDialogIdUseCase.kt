/*
 * Use case turning ChatPagination input into a ChatDialogIdInfo that may be null.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.chat.model.ChatPagination
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetChatDialogIdUseCase : CoroutineUseCase<ChatPagination, ChatDialogIdInfo?>
