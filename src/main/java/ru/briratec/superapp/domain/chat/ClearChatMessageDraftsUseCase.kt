package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Use case with Unit input and output, implemented to clear all chat drafts.
 */
interface ClearChatMessageDraftsUseCase : CoroutineUseCase<Unit, Unit>
