/*
 * Saves a chat message through the data source, running the call on the IO dispatcher so callers
 * needn't switch threads.
 */
package ru.briratec.superapp.domain.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.briratec.superapp.domain.chat.model.ChatMessageInfo

class SaveMessageToDatabaseUseCaseImpl(
    private val chatDataSource: ChatDataSource
) : SaveMessageToDatabaseUseCase {

    override suspend fun execute(param: ChatMessageInfo) {
        withContext(Dispatchers.IO) { chatDataSource.saveChatMessage(param) }
    }
}
