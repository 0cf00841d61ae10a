/*
 * Implements bulk deletion by passing the whole key list to the database data source in one call,
 * without looping here.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource

class DeleteAllNewMessagesUseCaseImpl (private val newMessageDbDataSource: NewMessageDbDataSource
) : DeleteAllNewMessagesUseCase {
    override suspend fun execute(param: List<String>) {
        newMessageDbDataSource.deleteAllNewMessages(param)
    }
}
