/*
 * Implements the no-input use case by returning the data source's Flow of all new messages
 * unchanged. The suspend call only obtains the Flow, and the caller receives the lists by
 * collecting it.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

class GetAllNewMessagesChangesUseCaseImpl (private val newMessageDbDataSource: NewMessageDbDataSource

): GetAllNewMessagesChangesUseCase {
    override suspend fun execute(param: Unit): Flow<List<NewMessageData>> {
        return newMessageDbDataSource.getAllNewMessages()
    }
}
