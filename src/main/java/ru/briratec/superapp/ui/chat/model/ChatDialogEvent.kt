package ru.briratec.superapp.ui.chat.model

/**
 * Events for the chat dialog: message-list changes, the quality popup, video calls, errors,
 * clipboard copies, image viewing, and attachment saving or download results.
 */
sealed class ChatDialogEvent {
    data class UpdateMessage(val message: ChatMessageInfoUi) : ChatDialogEvent()
    data class AddMessageToEnd(val messages: List<ChatMessageInfoUi>) : ChatDialogEvent()
    data class DeleteMessage(val message: ChatMessageInfoUi) : ChatDialogEvent()
    object ShowConsultationQualityPopup : ChatDialogEvent()
    data class OpenVideoCall(
        val docName: String?,
        val docSpecialization: String?,
        val imageUrl: String?,
    ) : ChatDialogEvent()

    data class Error(val throwable: Throwable) : ChatDialogEvent()
    data class CopyToClipboard(val text: String) : ChatDialogEvent()
    /**
     * Pairs the image URL list with the index of the selected entry.
     */
    data class OpenImages(val imageUrls: List<String>, val selectedImageIndex: Int) :
        ChatDialogEvent()
    data class SaveAttachment(val fileUrl: String) : ChatDialogEvent()
    /**
     * filePath is nullable, so this event can be sent without a path.
     */
    data class AttachmentDownloaded(val filePath: String?) : ChatDialogEvent()
}
