/*
 * Declares a suspending use case that takes a string key and yields a Flow of nullable
 * NewMessageData.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetNewMessageChangesUseCase: CoroutineUseCase<String, Flow<NewMessageData?>>
