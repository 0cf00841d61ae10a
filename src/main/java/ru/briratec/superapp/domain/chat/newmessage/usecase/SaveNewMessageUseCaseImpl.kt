/*
 * Implements single saving by handing the given NewMessageData unchanged to the database data
 * source's saveNewMessage and returning once it completes.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

class SaveNewMessageUseCaseImpl (private val newMessageDbDataSource: NewMessageDbDataSource
) : SaveNewMessageUseCase {
    override suspend fun execute(param: NewMessageData) {
        newMessageDbDataSource.saveNewMessage(param)
    }
}
