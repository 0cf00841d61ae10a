/*
 * Uploads each chosen image one by one, finding its placeholder entry in uploadImages by uri and
 * editing that shared list in place. Each placeholder is replaced with the server result, marked
 * as an error, or removed. After a change, the list is pushed to the message through
 * addAttachmentsToMessage. checkIfShouldSendUploadedImages runs after removals and successes, so
 * later items always see the edits made by earlier ones.
 */
package ru.briratec.superapp.ui.chat

import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi
import ru.briratec.superapp.ui.chat.model.FilesAlert
import ru.briratec.superapp.ui.chat.model.OutcomingAttachmentUi
import ru.briratec.superapp.ui.chat.model.toUi
import ru.briratec.superapp.ui.common.AttachmentLoadState
import ru.briratec.superapp.ui.utils.extensions.replaceItem
import ru.briratec.superapp.ui.utils.extensions.setEvent

private suspend fun uploadChosenAttachments(
    imageAttachments: List<OutcomingAttachmentUi>,
    uploadImages: MutableList<ChatMessageInfoUi.AttachmentUi>,
    viewModel: ChatDialogViewModel,
    message: ChatMessageInfoUi,
    hasHeicOrHeif: Boolean
) {
    imageAttachments.forEach { attachment ->
        val uploadImage = uploadImages.find { it.uploadedUri == attachment.fileUri }
            ?: return@forEach
        // Built before the try so that both catch blocks and the null-result branch can use the
        // same error copy.
        val errorAttach = uploadImage.copy(loadState = AttachmentLoadState.ERROR)
        try {
            val params = viewModel.getUploadImageSendParameters(attachment)
            val fileToSend = params.fileInputStream
            if (fileToSend != null) {
                // When HEIC/HEIF files are involved and this file is over the maximum size, the
                // stream is closed and the entry is dropped instead of being marked as an error.
                if (hasHeicOrHeif && viewModel.isFileSizeMoreThanMax(attachment.fileUri)) {
                    fileToSend.close()
                    uploadImages.remove(uploadImage)
                    viewModel.addAttachmentsToMessage(uploadImages, message)
                    viewModel.checkIfShouldSendUploadedImages(
                        uploadImages,
                        message.messageId
                    )
                    return@forEach
                } else {
                    val sentAttachmentData =
                        viewModel.sendAttachmentUseCase.execute(params)
                    val sentAttach = sentAttachmentData?.toUi()
                    if (sentAttach != null) {
                        // The server result keeps the local uri and the stream, so the entry can
                        // still be matched and shown locally.
                        uploadImages.replaceItem(
                            uploadImage,
                            sentAttach.copy(
                                fileUri = attachment.fileUri,
                                inputStream = params.fileInputStream,
                                loadState = AttachmentLoadState.SUCCESS
                            )
                        )
                        viewModel.checkIfShouldSendUploadedImages(
                            uploadImages,
                            message.messageId
                        )
                    } else {
                        uploadImages.replaceItem(uploadImage, errorAttach)
                        viewModel.addAttachmentsToMessage(uploadImages, message)
                        // Returns early because the message was already updated just above, which
                        // avoids a second update at the bottom.
                        return@forEach
                    }
                }
            } else {
                // Попытка отправку файла не поддерживаемого формата
                viewModel._filesAlertLiveData.setEvent(FilesAlert.BAD_FILE_FORMAT)
                // A null input stream is handled as an unsupported format, so the entry is removed
                // rather than kept as an error.
                uploadImages.remove(uploadImage)
                viewModel.addAttachmentsToMessage(uploadImages, message)
                viewModel.checkIfShouldSendUploadedImages(
                    uploadImages,
                    message.messageId
                )
                return@forEach
            }

        } catch (e: IOException) {
            uploadImages.replaceItem(uploadImage, errorAttach)
        } catch (e: Exception) {
            uploadImages.replaceItem(uploadImage, errorAttach)
        }
        // Reached only after a success or a caught exception, because every other branch returns
        // early.
        viewModel.addAttachmentsToMessage(uploadImages, message)
    }
}
