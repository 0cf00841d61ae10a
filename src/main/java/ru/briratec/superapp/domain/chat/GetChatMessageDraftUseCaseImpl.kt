package ru.briratec.superapp.domain.chat

class GetChatMessageDraftUseCaseImpl(
    private val chatMessageDraftsDataSource: ChatMessageDraftsDataSource
) : GetChatMessageDraftUseCase {

    /**
     * The return type is inferred from the data source, null when the dialog has no draft.
     */
    override suspend fun execute(param: String) =
        chatMessageDraftsDataSource.getChatDraft(param)
}
