/*
 * Shows the first incoming message of an opened chat, relying on the base text holder for binding
 * and only making the title bold.
 */
package ru.briratec.superapp.ui.chat.ui.message_viewholder

import android.graphics.Typeface
import android.view.View
import com.stfalcon.chatkit.messages.MessageHolders
import ru.briratec.superapp.databinding.ItemChatIncomingFirstMessageBinding
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi

// первое входящее сообщение при открытии чата
class IncomingFirstMessageViewHolder(
    itemView: View,
    payload: Any?,
) : MessageHolders.IncomingTextMessageViewHolder<ChatMessageInfoUi>(itemView, payload) {

    private val binding = ItemChatIncomingFirstMessageBinding.bind(itemView)

    init {
        // Set once in init; passing the current typeface keeps its family and adds bold.
        binding.titleTv.setTypeface(binding.titleTv.typeface, Typeface.BOLD)
    }
}
