/*
 * Uploads a chat attachment and returns the attachment the data source gives back. The input
 * stream is read fully into memory and closed by use, and files over the size limit are rejected.
 * Image bytes are decoded, shrunk so neither side exceeds 2048 px, and re-encoded as JPEG at
 * quality 80. Other files pass through unchanged. The bytes become one multipart form part under a
 * fixed field name before being sent.
 */
package ru.briratec.superapp.domain.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.chat.model.SendAttachmentParams
import ru.briratec.superapp.domain.exception.LargeFileException

class SendAttachmentUseCaseImpl(
    private val chatDataSource: ChatDataSource
) : SendAttachmentUseCase {

    companion object {
        private const val EIGHTY_PERCENT_QUALITY = 80
        private const val TWO_THOUSAND_RESOLUTION = 2048
        private const val SEND_ATTACHMENT_CONTENT_NAME = "uploadFiles"
        /**
         * 20 × 1024 × 1024 bytes, that is 20 MiB, compared against the fully read byte count.
         */
        private const val SEND_ATTACHMENT_MAX_SIZE = 20971520
    }

    /**
     * A null stream never reaches the data source and surfaces as a plain Throwable.
     */
    override suspend fun execute(param: SendAttachmentParams): ChatMessageInfo.Attachment =
        param.fileInputStream?.use { inputStream ->
            // The whole stream is read, as available() is not the size of a content-resolver stream.
            val bytes = inputStream.readBytes()
            if (bytes.size > SEND_ATTACHMENT_MAX_SIZE)
                throw LargeFileException("The file size more than $SEND_ATTACHMENT_MAX_SIZE bytes!")

            // Non-image bytes are copied into a stream unchanged so both branches yield the same
            // type for toByteArray.
            val outputStream =
                if (param.isImage()) resizeImageIfNeeded(bytes.inputStream()) else ByteArrayOutputStream().also { it.write(bytes) }

            // Only a PNG changes format above; its type and name follow the JPEG it became.
            val isPng = param.isImage() && param.type?.endsWith("/png", ignoreCase = true) == true
            val mediaType = if (isPng) "image/jpeg" else param.type
            // For example, "photo.png" becomes "photo.jpg", and a name without a dot, such as
            // "photo", becomes "photo.jpg".
            val fileName = if (isPng) param.fileName.substringBeforeLast('.') + ".jpg" else param.fileName
            // If mediaType is null or cannot be parsed, the body is sent without a content type.
            val requestBody = outputStream.toByteArray().toRequestBody(mediaType?.toMediaTypeOrNull())
            val multipartBody =
                MultipartBody.Part.createFormData(SEND_ATTACHMENT_CONTENT_NAME, fileName, requestBody)
            chatDataSource.sendAttachment(multipartBody)
        } ?: throw Throwable("File InputStream is null!")

    private fun resizeImageIfNeeded(inputStream: InputStream): ByteArrayOutputStream {
        val bitmap = BitmapFactory.decodeStream(inputStream)
        val bmpWidth = bitmap.width
        val bmpHeight = bitmap.height
        val resizedBitmap = if (bmpWidth > TWO_THOUSAND_RESOLUTION || bmpHeight > TWO_THOUSAND_RESOLUTION) {
            // Scale so that the longer side fits into the limit, keeping the aspect ratio
            val scale = (TWO_THOUSAND_RESOLUTION.toFloat() / bmpWidth.toFloat())
                .coerceAtMost(TWO_THOUSAND_RESOLUTION.toFloat() / bmpHeight.toFloat())
            // For example, 4096×3072 gives scale min(0.5, 0.667) = 0.5, so the result is
            // 2048×1536. toInt below truncates fractions.
            val resizeWidth = bmpWidth * scale
            val resizeHeight = bmpHeight * scale
            Bitmap.createScaledBitmap(bitmap, resizeWidth.toInt(), resizeHeight.toInt(), true)
        } else bitmap

        return ByteArrayOutputStream().apply {
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, EIGHTY_PERCENT_QUALITY, this)
            // Recycling comes after compress because, when no scaling happened, resizedBitmap is
            // this same bitmap.
            bitmap.recycle()
        }
    }
}
