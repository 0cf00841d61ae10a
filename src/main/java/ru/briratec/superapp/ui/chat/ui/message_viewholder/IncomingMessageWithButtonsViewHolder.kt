/*
 * Binds an incoming text message with a column of action buttons drawn in Compose inside the row.
 * Each bind sets the text and replaces the ComposeView content; buttons come from the message's
 * obj, and each click is passed with its button info to the Listener held in the Payload given to
 * the constructor. The listener can be set or swapped on that Payload later, since clicks read it
 * when they happen.
 */
package ru.briratec.superapp.ui.chat.ui.message_viewholder

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.stfalcon.chatkit.messages.MessageHolders
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.superapp.databinding.ItemChatIncomingMessageWithButtonsBinding
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonDesignType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonsInfo
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi

// входящее текстовое сообщение с кнопками
class IncomingMessageWithButtonsViewHolder(
    itemView: View,
    payload: Any?
) : MessageHolders.IncomingTextMessageViewHolder<ChatMessageInfoUi>(itemView, payload) {

    private val binding = ItemChatIncomingMessageWithButtonsBinding.bind(itemView)

    override fun onBind(message: ChatMessageInfoUi) {
        super.onBind(message)
        initView(message)
    }

    private fun initView(message: ChatMessageInfoUi): ComposeView = with(binding) {
        textTv.text = message.text

        // The constructor's payload must be a Payload; null or any other object makes this cast
        // throw.
        val payload = payload as Payload
        // The composition survives detach while the row is recycled and is disposed only when the
        // view tree's lifecycle owner is destroyed.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        composeView.setContent {
            // A missing obj or button list gives an empty column; the list is kept until messageId
            // changes.
            val buttons = remember(message.messageId) { message.obj?.buttons ?: emptyList() }

            Column(modifier = Modifier.fillMaxSize()) {
                buttons.forEachIndexed { index, button ->
                    key("$index\\_${message.messageId}") {
                        when (button.design) {
                            ChatMessageButtonDesignType.FILLED_WITHOUT_BORDERS -> {
                                MzFilledButton(
                                    text = button.title,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = MzPaddings.padding4Dp),
                                    enabled = true,
                                    height = MzSizes.size40Dp,
                                ) {
                                    // With no listener set, the click does nothing.
                                    payload.listener?.onButtonClick(button)
                                }
                            }

                            ChatMessageButtonDesignType.UNFILLED_WITH_BORDERS -> {
                                MzOutlinedButton(
                                    text = button.title,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = MzPaddings.padding4Dp),
                                    enabled = true,
                                    height = MzSizes.size40Dp,
                                ) {
                                    payload.listener?.onButtonClick(button)
                                }
                            }

                            // Unknown designs draw nothing but still take an index.
                            ChatMessageButtonDesignType.UNKNOWN -> {
                                // do nothing
                            }
                        }
                    }
                }
            }
        }

        return composeView
    }

    /**
     * Mutable so the listener can be assigned after the holder is built; clicks read it at click
     * time.
     */
    class Payload {

        var listener: Listener? = null
    }

    interface Listener {

        fun onButtonClick(button: ChatMessageButtonsInfo)
    }
}
