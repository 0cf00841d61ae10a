/*
 * Binds an incoming call message row whose join button has no action of its own and instead
 * forwards to the row's click.
 */
package ru.briratec.superapp.ui.chat.ui.message_viewholder

import android.view.View
import com.stfalcon.chatkit.messages.MessageHolders
import ru.briratec.superapp.databinding.ItemChatIncomingCallMessageBinding
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi

// входящее сообщение-звонок
class IncomingCallMessageViewHolder(
    itemView: View,
    payload: Any?,
) : MessageHolders.IncomingTextMessageViewHolder<ChatMessageInfoUi>(itemView, payload) {

    private val binding = ItemChatIncomingCallMessageBinding.bind(itemView)

    init {
        binding.joinBtn.setOnClickListener {
            // callOnClick invokes only the row's attached click listener.
            itemView.callOnClick()
        }
    }
}
