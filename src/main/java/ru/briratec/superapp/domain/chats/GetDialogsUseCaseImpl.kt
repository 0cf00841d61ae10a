/*
 * Loads the dialog list by calling the chat data source directly, ignoring the Unit parameter and
 * returning its result as is.
 */
package ru.briratec.superapp.domain.chats

import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource
import ru.briratec.superapp.domain.chats.model.DialogsListInfo

class GetDialogsUseCaseImpl(
    private val dataSource: Chat2DataSource,
): GetDialogsUseCase {

    override suspend fun execute(param: Unit): DialogsListInfo = dataSource.getDialogsList()
}
