/*
 * Placeholder row shown while the next page of messages loads; it only inflates its layout and
 * shows no message data.
 */
package ru.briratec.superapp.ui.chat.ui.message_viewholder

import android.view.View
import com.stfalcon.chatkit.messages.MessageHolders
import ru.briratec.superapp.databinding.ItemChatPagingLoadingMessageBinding
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi

// сообщение-заглушка загрузки следующей страницы
class PagingLoadingMessageViewHolder(
    itemView: View,
    payload: Any?,
) : MessageHolders.BaseMessageViewHolder<ChatMessageInfoUi>(itemView, payload) {

    private val binding = ItemChatPagingLoadingMessageBinding.bind(itemView)

    /**
     * Binding is empty, so the row looks the same for any message.
     */
    override fun onBind(data: ChatMessageInfoUi) {
        // do nothing
    }
}
