package ru.briratec.superapp.ui.chat.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.data.net.chat.model.ChatMessageInfoType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonActionType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonDesignType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonsInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageEventType
import ru.briratec.superapp.domain.chat.model.ChatMessageObject
import ru.briratec.superapp.domain.chat.model.ChatUser
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi

/**
 * Which view holder the chat list picks for a message: each message matches exactly one content
 * type.
 */
class MessageContentTypeCheckerTest {

    private val checker = MessageContentTypeChecker()

    private fun message(
        id: String = "m1",
        text: String? = "Здравствуйте",
        attachments: List<ChatMessageInfoUi.AttachmentUi>? = null,
        buttons: List<ChatMessageButtonsInfo>? = null,
    ) = ChatMessageInfoUi(
        messageId = id,
        dialogId = "d1",
        sender = ChatUser(),
        message = text,
        type = ChatMessageInfoType.DEFAULT,
        obj = buttons?.let { ChatMessageObject(null, null, null, null, ChatMessageEventType.ELSE, it) },
        attachments = attachments,
    )

    private fun typesOf(message: ChatMessageInfoUi) =
        MessageContentType.entries.filter { checker.hasContentFor(message, it.value()) }

    @Test
    fun plainTextIsASimpleMessage() {
        assertEquals(listOf(MessageContentType.SIMPLE_MESSAGE), typesOf(message()))
    }

    @Test
    fun attachmentsMakeAFileMessage() {
        val withFile = message(text = null, attachments = listOf(ChatMessageInfoUi.AttachmentUi(fileName = "анализ.pdf")))
        assertEquals(listOf(MessageContentType.CONTENT_TYPE_FILE), typesOf(withFile))
    }

    @Test
    fun buttonsWinOverAttachments() {
        val button = ChatMessageButtonsInfo(
            "Позвонить",
            ChatMessageButtonDesignType.FILLED_WITHOUT_BORDERS,
            ChatMessageButtonActionType.CALL_PHONE_NUMBER,
            emptyList(),
        )
        val withButtons = message(attachments = listOf(ChatMessageInfoUi.AttachmentUi()), buttons = listOf(button))
        assertEquals(listOf(MessageContentType.CONTENT_TYPE_MESSAGE_WITH_BUTTONS), typesOf(withButtons))
    }

    @Test
    fun placeholdersAreRecognisedByTheirIds() {
        assertEquals(
            listOf(MessageContentType.CONTENT_TYPE_FIRST_MESSAGE),
            typesOf(message(id = "CONTENT_TYPE_FIRST_MESSAGE", text = null)),
        )
        assertEquals(
            listOf(MessageContentType.CONTENT_TYPE_PAGING_LOADING),
            typesOf(message(id = "CONTENT_TYPE_PAGING_LOADING", text = null)),
        )
    }
}
