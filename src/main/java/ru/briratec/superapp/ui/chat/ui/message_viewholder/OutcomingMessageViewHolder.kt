/*
 * Binds an outgoing text message by letting the base holder bind first and then writing the
 * message text into this layout's own text view.
 */
package ru.briratec.superapp.ui.chat.ui.message_viewholder

import android.view.View
import com.stfalcon.chatkit.messages.MessageHolders
import ru.briratec.superapp.databinding.ItemChatOutcomingTextMessageBinding
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi

// исходящее текстовое сообщение
class OutcomingMessageViewHolder(
    itemView: View,
    payload: Any?,
) : MessageHolders.OutcomingTextMessageViewHolder<ChatMessageInfoUi>(itemView, payload) {

    private val binding = ItemChatOutcomingTextMessageBinding.bind(itemView)

    override fun onBind(message: ChatMessageInfoUi) {
        super.onBind(message)
        // Called after super.onBind so the base binding is done before the custom text is set.
        initView(message)
    }

    private fun initView(message: ChatMessageInfoUi) {
        binding.messageText.text = message.text
    }
}
