/*
 * Deletes one chat's draft by passing the chat id unchanged to deleteChatDraft.
 */
package ru.briratec.superapp.domain.chat

class DeleteChatMessageDraftUseCaseImpl(
    private val chatMessageDraftsDataSource: ChatMessageDraftsDataSource
) : DeleteChatMessageDraftUseCase {

    override suspend fun execute(param: String) {
        chatMessageDraftsDataSource.deleteChatDraft(param)
    }

}
