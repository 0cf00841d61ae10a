/*
 * Implements the keyed lookup by returning the data source's Flow for the given key unchanged.
 * Because the element type is nullable, the Flow may emit null, so collectors must handle that
 * case.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

class GetNewMessageChangesUseCaseImpl (private val newMessageDbDataSource: NewMessageDbDataSource
) : GetNewMessageChangesUseCase {
    override suspend fun execute(param: String): Flow<NewMessageData?> {
        return newMessageDbDataSource.getNewMessageFlow(param)
    }
}
