/*
 * Hands an edited new-message record to the database data source for updating, with no checks or
 * changes of its own.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

class UpdateNewMessageChangesUseCaseImpl(
    private val newMessageDbDataSource: NewMessageDbDataSource
) : UpdateNewMessageChangesUseCase {

    /**
     * Обновляет информацию о сообщении в базе данных
     */
    override suspend fun execute(param: NewMessageData) {
        // Suspends until the update finishes; nothing here catches errors, so any failure reaches
        // the caller.
        newMessageDbDataSource.updateNewMessage(param)
    }
}
