/*
 * Implements single deletion by handing the given key unchanged to the database data source's
 * deleteNewMessage and returning when it completes.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource

class DeleteNewMessageUseCaseImpl (private val newMessageDbDataSource: NewMessageDbDataSource
): DeleteNewMessageUseCase {
    override suspend fun execute(param: String) {
        newMessageDbDataSource.deleteNewMessage(param)
    }
}
