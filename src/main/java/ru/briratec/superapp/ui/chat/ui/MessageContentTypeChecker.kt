/*
 * Decides whether a message belongs to the holder for a given byte code from
 * MessageContentType.value(). Each branch checks some of these: the message type, attachments,
 * buttons, placeholder ids and text. Codes not listed match nothing.
 */
package ru.briratec.superapp.ui.chat.ui

import com.stfalcon.chatkit.messages.MessageHolders
import ru.briratec.superapp.data.net.chat.model.ChatMessageInfoType
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi

class MessageContentTypeChecker : MessageHolders.ContentChecker<ChatMessageInfoUi> {

    // Call-start messages are recognized by this text fragment
    override fun hasContentFor(message: ChatMessageInfoUi, type: Byte): Boolean {
        return when (type) {
            MessageContentType.SIMPLE_MESSAGE.value() -> {
                // A plain message must pass every exclusion: default type, no attachments, neither
                // placeholder id, no buttons, and text without the call fragment. A null text
                // fails the last check, because null == false is false.
                message.type == ChatMessageInfoType.DEFAULT &&
                        message.attachments == null &&
                        message.id != "CONTENT_TYPE_FIRST_MESSAGE" &&
                        message.id != "CONTENT_TYPE_PAGING_LOADING" &&
                        message.obj?.buttons.isNullOrEmpty() &&
                        message.message?.contains("\u043d\u0430\u0447\u0430\u043b(\u0430) \u0432\u0438\u0434\u0435\u043e \u0437\u0432\u043e\u043d\u043e\u043a") == false
            }
            MessageContentType.CONTENT_TYPE_START_CALL.value() -> {
                // A null text never counts as a call start.
                message.message?.contains("\u043d\u0430\u0447\u0430\u043b(\u0430) \u0432\u0438\u0434\u0435\u043e \u0437\u0432\u043e\u043d\u043e\u043a") ?: false
            }
            MessageContentType.CONTENT_TYPE_FIRST_MESSAGE.value() -> {
                // Placeholder rows are recognized by a fixed id together with a null text.
                message.id == "CONTENT_TYPE_FIRST_MESSAGE" && message.message == null
            }
            MessageContentType.CONTENT_TYPE_PAGING_LOADING.value() -> {
                message.id == "CONTENT_TYPE_PAGING_LOADING" && message.message == null
            }
            MessageContentType.CONTENT_TYPE_MESSAGE_WITH_BUTTONS.value() -> {
                // A message with both buttons and attachments matches here, but not in the file
                // branch below.
                message.obj?.buttons.isNullOrEmpty().not()
            }
            MessageContentType.CONTENT_TYPE_FILE.value() -> {
                // Requires attachments and no buttons, so it never overlaps with the buttons
                // branch.
                message.attachments != null && message.obj?.buttons.isNullOrEmpty()
            }
            else -> {
                false
            }
        }
    }

}
