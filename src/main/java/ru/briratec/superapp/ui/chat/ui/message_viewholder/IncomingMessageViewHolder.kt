/*
 * Binds an incoming text message: after the base holder binds, it sets the text and a sender label
 * chosen from the sender's full name, then user name, then a default string.
 */
package ru.briratec.superapp.ui.chat.ui.message_viewholder

import android.view.View
import com.stfalcon.chatkit.messages.MessageHolders
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemChatIncomingTextMessageBinding
import ru.briratec.superapp.domain.chat.model.ChatUser
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi

// входящее текстовое сообщение
class IncomingMessageViewHolder(
    itemView: View,
    payload: Any?,
) : MessageHolders.IncomingTextMessageViewHolder<ChatMessageInfoUi>(itemView, payload) {

    private val binding = ItemChatIncomingTextMessageBinding.bind(itemView)

    override fun onBind(message: ChatMessageInfoUi) {
        super.onBind(message)
        initView(message)
    }

    private fun initView(message: ChatMessageInfoUi) {
        with(binding) {
            messageText.text = message.text

            // A sender that is not a ChatUser yields null for both names and falls through to the
            // default.
            val senderFullName = (message.sender as? ChatUser)?.userFullName
            val senderName = (message.sender as? ChatUser)?.userName
            // Empty counts like null: full name "" with user name "user1" shows "user1"; both
            // empty shows the default.
            messageSenderFullName.text = if (senderFullName.isNullOrEmpty()) {
                if (senderName.isNullOrEmpty()) {
                    root.context.getString(R.string.chat_incoming_message_default_sender_full_name)
                } else {
                    senderName
                }
            } else {
                senderFullName
            }
        }
    }
}
