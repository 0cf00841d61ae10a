package ru.briratec.superapp.ui.chat.model

import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.ui.utils.UtcDate

fun ChatMessageInfo.toUi(): ChatMessageInfoUi {
    return ChatMessageInfoUi(
        messageId = messageId,
        dialogId = dialogId,
        sender = sender,
        message = message,
        isSystem = isSystem,
        type = type,
        viewedByCurrentUser = viewedByCurrentUser,
        obj = obj,
        attachments = attachments?.map { it.toUi() }
    ).apply {
        // Applied after construction because the date is not a constructor parameter; a null parse
        // result falls back to the current time.
        setCreatedAtFromDate(
            UtcDate.parseDate(createDate, UtcDate.DateParseFormat.origin_iso_date_time_zone)
        )
    }
}

/**
 * UI-only fields keep their defaults: not selected, no upload source, DEFAULT state.
 */
fun ChatMessageInfo.Attachment.toUi(): ChatMessageInfoUi.AttachmentUi {
    return ChatMessageInfoUi.AttachmentUi(
        fileId = fileId,
        fileUrl = fileUrl,
        fileName = fileName,
        mimeType = mimeType,
        previewUrl = previewUrl
    )
}
