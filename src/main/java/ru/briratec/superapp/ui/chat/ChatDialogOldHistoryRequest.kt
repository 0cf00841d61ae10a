/*
 * Loads one page of older chat history. It uses the cached dialog id, or fetches one using the
 * saved paging cursor. It then gets the chat info, saves its paging data and adds the mapped
 * messages on the main thread. The loading indicator is on for the whole request, and any failure
 * is logged and posted as GetMessagesError.
 */
package ru.briratec.superapp.ui.chat

import kotlinx.coroutines.CoroutineScope
import ru.briratec.app.logs.models.logs.sources.CommonErrorLogSource
import ru.briratec.superapp.domain.chat.model.ChatPagination
import ru.briratec.superapp.ui.chat.model.ChatContentState
import ru.briratec.superapp.ui.chat.model.toUi
import ru.briratec.superapp.ui.utils.mainThread

private suspend fun requestOldHistoryMessages(
    scope: CoroutineScope,
    requestFromError: Boolean,
    viewModel: ChatDialogViewModel
): Unit = scope.run {
    try {
        if (requestFromError) {
            // A retry from an error screen first switches the view back to normal content.
            viewModel._contentStateLiveData.postValue(ChatContentState.Content)
        }
        viewModel.shouldShowLoadingMessage(true)
        val id = viewModel.chatDialogId
            ?: viewModel.getChatDialogIdUseCase.execute(
                ChatPagination(
                    chatSource = viewModel.chatSource,
                    beforeMessageId = viewModel.chatMessagesPagingData?.let {
                        // The cursor is sent only when the saved paging says more messages exist;
                        // otherwise it is null.
                        if (it.hasNextMessage == true) it.beforeMessageId else null
                    }
                )
            )?.dialogId ?: run {
                viewModel._contentStateLiveData.postValue(
                    ChatContentState.GetChatDialogIdError()
                )
                viewModel.shouldShowLoadingMessage(false)
                // run is inline, so this returns from the whole function and skips the final hide
                // call, which is why the indicator is hidden just above.
                return
            }
        val pagination = viewModel.getChatInfoUseCase.execute(id).also {
            viewModel.saveMessagesPagingInfo(it)
        }
        pagination.messages?.map { it.toUi() }?.let { messagesChat ->
            mainThread { viewModel.addHistoryMessagesToChat(messagesChat) }
        }
    } catch (throwable: Throwable) {
        // Here this is the run receiver, so sourceProcess names the scope's class.
        viewModel.logsManager.sendAppLog(
            CommonErrorLogSource(
                message = throwable.message ?: "Chat dialog view model error",
                sourceProcess = this::class.java.name,
                error = throwable
            )
        )
        viewModel._contentStateLiveData.postValue(ChatContentState.GetMessagesError(throwable))
    }
    viewModel.shouldShowLoadingMessage(false)
}
