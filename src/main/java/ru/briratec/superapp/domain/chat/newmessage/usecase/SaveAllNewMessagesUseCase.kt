/*
 * Declares a suspending use case that takes a list of NewMessageData and returns nothing.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SaveAllNewMessagesUseCase: CoroutineUseCase<List<NewMessageData>, Unit>
