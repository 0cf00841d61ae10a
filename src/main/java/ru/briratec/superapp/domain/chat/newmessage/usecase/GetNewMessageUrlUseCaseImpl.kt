/*
 * Implements the no-input use case by returning the string from Chat2DataSource's
 * getNewMessagesUri, with no further processing.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource

class GetNewMessageUrlUseCaseImpl  (private val chat2DataSource: Chat2DataSource

): GetNewMessageUrlUseCase {
    /**
     * The Unit parameter carries nothing and is ignored.
     */
    override suspend fun execute(param: Unit): String {
        return chat2DataSource.getNewMessagesUri()
    }
}
