/*
 * Clears every chat draft by delegating to clearChatDrafts; the Unit parameter is ignored.
 */
package ru.briratec.superapp.domain.chat

class ClearChatMessageDraftsUseCaseImpl(
    private val chatMessageDraftsDataSource: ChatMessageDraftsDataSource
) : ClearChatMessageDraftsUseCase {

    override suspend fun execute(param: Unit) {
        chatMessageDraftsDataSource.clearChatDrafts()
    }

}
