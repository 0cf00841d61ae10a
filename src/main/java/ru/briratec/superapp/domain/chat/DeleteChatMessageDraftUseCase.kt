package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Use case that takes a chat id string and returns Unit.
 */
interface DeleteChatMessageDraftUseCase : CoroutineUseCase<String, Unit>
