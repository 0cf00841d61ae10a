/*
 * Handles chat attachments: it checks permissions before a download, launches image and document
 * pickers, finds a name for a picked Uri, and turns HEIC or HEIF images into JPEG. The object has
 * no mutable state. Callers own the ActivityResultLaunchers and get the picker and permission
 * results in their own callbacks. getFileName falls back to a random UUID instead of throwing.
 * convertHeicHeifFileName and convertHeicHeifMimeType rewrite a name and a type to match the JPEG
 * bytes that convertHeicToJpeg returns.
 */
package ru.briratec.superapp.ui.chat.utils

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import linc.com.heifconverter.HeifConverter
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.UUID

object FileManager {

    /**
     * Built once, when the object is first used. From API 33 the storage permissions are left out,
     * so only CAMERA is checked and requested there.
     */
    private val requestedPermissions = buildList {
        add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }.toTypedArray()

    /**
     * True only when every listed permission is granted; one denial sends checkFileDownload down
     * the request path.
     */
    private fun hasPermissions(context: Context) =
        requestedPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * After a request, this function does not call onPermissionGranted; the grant arrives in the
     * launcher's own result callback.
     */
    fun checkFileDownload(
        context: Context,
        activityRequestPermissionLauncher: ActivityResultLauncher<Array<String>>,
        onPermissionGranted: () -> Unit,
    ) {
        if (hasPermissions(context)) {
            onPermissionGranted()
        } else {
            activityRequestPermissionLauncher.launch(requestedPermissions)
        }
    }

    fun openImageChooser(
        activityChooseImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    ) {
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .build()
        activityChooseImageLauncher.launch(request)
    }

    fun openFileChooser(
        context: Context,
        activityRequestPermissionLauncher: ActivityResultLauncher<Array<String>>,
        activityChooseFileLauncher: ActivityResultLauncher<Intent>,
        addDocsMimeType: Boolean = false,
        allowMultipleChoice: Boolean = false,
    ) {
        // Можно выбрать несколько файлов
        if (allowMultipleChoice) {
            val intent = getFilePickerIntent(addDocsMimeType).apply {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            activityChooseFileLauncher.launch(intent)
        }
        // Можно выбрать только один файл
        else {
            // The chooser gets one fresh picker intent as its target and an identical one in
            // EXTRA_INITIAL_INTENTS. A null title leaves the system default title, and without
            // EXTRA_ALLOW_MULTIPLE only one document can be picked.
            val intent = Intent.createChooser(getFilePickerIntent(addDocsMimeType), null).apply {
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    arrayOf<Parcelable>(getFilePickerIntent(addDocsMimeType))
                )
            }
            activityChooseFileLauncher.launch(intent)
        }
    }

    /**
     * The wildcard type together with EXTRA_MIME_TYPES limits the picker to the listed types.
     * CATEGORY_OPENABLE limits it to Uris that can be opened as streams.
     */
    private fun getFilePickerIntent(addDocsMimeType: Boolean) =
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = ALL_MIME_TYPE
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, getMimeTypeArray(addDocsMimeType))
        }

    /**
     * PDF is always included; with addDocsMimeType set, the result is [pdf, doc, docx].
     */
    private fun getMimeTypeArray(addDocsMimeType: Boolean): Array<String> {
        val mimList = arrayListOf(
            PDF_MIME_TYPE,
        )
        if (addDocsMimeType) {
            mimList.apply {
                add(DOC_MIME_TYPE)
                add(DOCX_MIME_TYPE)
            }
        }
        return mimList.toTypedArray()
    }

    private fun generateFileName() = UUID.randomUUID().toString()

    /**
     * Reads DISPLAY_NAME from the first row. A null or empty cursor, or a missing column, gives a
     * UUID instead.
     */
    private fun getFileNameFromUri(contentResolver: ContentResolver, uri: Uri): String {
        val cursor = contentResolver.query(uri, null, null, null, null)
        var fileName: String
        if (cursor != null && cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            fileName = if (nameIndex >= 0) {
                cursor.getString(nameIndex)
            } else {
                generateFileName()
            }
        } else {
            fileName = generateFileName()
        }

        cursor?.close()
        return fileName
    }

    fun getFileName(contentResolver: ContentResolver, uri: Uri): String {
        try {
            val fileName: String = when (uri.scheme) {
                ContentResolver.SCHEME_FILE -> {
                    uri.lastPathSegment ?: throw NullPointerException("File name is null!")
                }

                ContentResolver.SCHEME_CONTENT -> {
                    getFileNameFromUri(contentResolver, uri)
                }

                else -> {
                    throw IllegalArgumentException("Unsupported uri scheme!")
                }
            }
            return fileName
        } catch (e: Exception) {
            // Every exception from this block, including one from the resolver query, is logged
            // with the Uri and replaced by a random name.
            Timber.e("$uri: $e")
            return generateFileName()
        }
    }

    const val JPEG_MIME_TYPE = "image/jpeg"
    private const val JPEG_FILE_TYPE = ".jpeg"
    const val HEIF_MIME_TYPE = "image/heif"
    const val HEIC_MIME_TYPE = "image/heic"
    const val HEIC_FILE_TYPE = ".heic"
    const val HEIF_FILE_TYPE = ".heif"
    private const val BEST_QUALITY = 100

    /**
     * HEIC is checked before HEIF, and every match is replaced, case-sensitively: "photo.heic"
     * becomes "photo.jpeg", while "photo.HEIC" is returned unchanged.
     */
    fun convertHeicHeifFileName(fileName: String): String {
        return when {
            fileName.contains(HEIC_FILE_TYPE) -> fileName.replace(
                HEIC_FILE_TYPE,
                JPEG_FILE_TYPE
            )

            fileName.contains(HEIF_FILE_TYPE) -> fileName.replace(
                HEIF_FILE_TYPE,
                JPEG_FILE_TYPE
            )

            else -> fileName
        }
    }

    /**
     * Null passes through as null. "image/heic" becomes "image/jpeg", and any other type is
     * returned as is.
     */
    fun convertHeicHeifMimeType(mimeType: String?): String? {
        return when {
            mimeType == null -> null

            mimeType.contains(HEIC_MIME_TYPE) -> mimeType.replace(HEIC_MIME_TYPE, JPEG_MIME_TYPE)

            mimeType.contains(HEIF_MIME_TYPE) -> mimeType.replace(HEIF_MIME_TYPE, JPEG_MIME_TYPE)

            else -> mimeType
        }
    }

    /**
     * Returns null when the input is null or when no bitmap comes back from the converter.
     * Otherwise the whole re-encoded image is held in memory.
     */
    suspend fun convertHeicToJpeg(
        context: Context,
        inputStream: InputStream?,
    ): InputStream? {
        return inputStream?.let { ins ->
            val result = HeifConverter
                .useContext(context)
                .fromInputStream(ins)
                .withOutputFormat(".jpg")
                .withOutputQuality(BEST_QUALITY)
                .saveResultImage(false)
                .convertBlocking()
            // A missing key gives null here, and the function then returns null.
            val outputBitmap = result["converted_bitmap_heic"] as Bitmap?
            outputBitmap?.let {
                val outputStream = ByteArrayOutputStream()
                // saveResultImage(false) means the converter's output is not written to disk, so
                // the bitmap is re-encoded here as JPEG at quality 100 into a byte buffer.
                outputBitmap.compress(Bitmap.CompressFormat.JPEG, BEST_QUALITY, outputStream)
                ByteArrayInputStream(outputStream.toByteArray())
            }
        }
    }

    const val DOC_MIME_TYPE = "application/msword"
    const val DOCX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    const val PDF_MIME_TYPE = "application/pdf"
    private const val ALL_MIME_TYPE = "*/*"

}
