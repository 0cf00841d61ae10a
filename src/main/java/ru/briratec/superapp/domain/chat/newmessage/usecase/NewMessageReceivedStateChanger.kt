/*
 * Groups five new-message use cases behind one object, so callers can save, update and delete
 * stored NewMessageData through a single dependency. Each method passes its argument to exactly
 * one injected use case and suspends until that call returns. None of them adds checks, shared
 * state or ordering, so any sequence of calls is up to the caller.
 */
package ru.briratec.superapp.domain.chat.newmessage.usecase

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

class NewMessageReceivedStateChanger (
    private val saveNewMessageUseCase: SaveNewMessageUseCase,
    private val deleteNewMessageUseCase: DeleteNewMessageUseCase,
    private val deleteAllNewMessagesUseCase: DeleteAllNewMessagesUseCase,
    private val saveAllNewMessagesUseCase: SaveAllNewMessagesUseCase,
    private val updateNewMessageChangesUseCase: UpdateNewMessageChangesUseCase,
) {

    suspend fun saveNewMessageData(newMessageData: NewMessageData) {
        saveNewMessageUseCase.execute(newMessageData)
    }

    suspend fun deleteNewMessageData(pspTag: String) {
        deleteNewMessageUseCase.execute(pspTag)
    }

    /**
     * The tag list goes to the bulk delete use case as one argument and is not split here.
     */
    suspend fun deleteAllNewMessagesData(pspTags: List<String>) {
        deleteAllNewMessagesUseCase.execute(pspTags)
    }

    suspend fun updateNewMessageData(newMessageData: NewMessageData) {
        updateNewMessageChangesUseCase.execute(newMessageData)
    }

    /**
     * The whole list goes to the bulk save use case in one call and is not split here.
     */
    suspend fun saveAllNewMessagesData(newMessagesList: List<NewMessageData>) {
        saveAllNewMessagesUseCase.execute(newMessagesList)
    }

}
