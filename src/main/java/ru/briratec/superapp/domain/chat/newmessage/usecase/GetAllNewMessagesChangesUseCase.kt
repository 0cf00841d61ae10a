/*
 * Declares a suspending use case that takes no input and yields a Flow of lists of NewMessageData.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetAllNewMessagesChangesUseCase: CoroutineUseCase<Unit, Flow<List<NewMessageData>>>
