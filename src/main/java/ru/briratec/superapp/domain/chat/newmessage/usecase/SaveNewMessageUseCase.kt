/*
 * Declares a suspending use case that takes one NewMessageData and returns nothing.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SaveNewMessageUseCase: CoroutineUseCase<NewMessageData, Unit>
