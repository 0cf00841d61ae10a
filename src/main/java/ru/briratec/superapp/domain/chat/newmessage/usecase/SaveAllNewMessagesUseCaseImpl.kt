/*
 * Implements bulk saving by passing the whole list to the database data source's
 * saveAllNewMessages in one call rather than saving items one at a time.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

class SaveAllNewMessagesUseCaseImpl (private val newMessageDbDataSource: NewMessageDbDataSource
) : SaveAllNewMessagesUseCase {
    override suspend fun execute(param: List<NewMessageData>) {
        newMessageDbDataSource.saveAllNewMessages(param)
    }
}
