/*
 * Builds the Cicerone screens for chats: a fragment screen for the chat list and an activity
 * screen that opens a single dialog by its id.
 */
package ru.briratec.superapp.ui.chats

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.chats.chatsscreen.ChatsFragment

object ChatsScreens {

    /**
     * The creator lambda runs whenever the screen is created, so each time gives a new
     * ChatsFragment.
     */
    fun ChatsScreen() = FragmentScreen(ChatsFragment.TAG) {
        ChatsFragment.newInstance()
    }

    /**
     * Only the dialog id is given, so the ChatSource takes null as its first argument and
     * ChatType.UNKNOWN.
     */
    fun ChatScreenByDialogId(
        chatDialogId: String,
    ): ActivityScreen = ActivityScreen(
        intentCreator = Creator { context ->
            ChatDialogActivity.newIntent(
                context = context,
                chatSource = ChatSource(
                    null,
                    chatType = ChatType.UNKNOWN,
                    chatDialogId = chatDialogId
                )
            )
        }
    )
}
