/*
 * Describes one attached file by its name, with an optional URI (defaulting to Uri.EMPTY), MIME
 * type and open input stream.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization.model

import android.net.Uri
import java.io.InputStream

data class AddedFileForHospitalizationData(
    val fileName: String,
    val fileUri: Uri = Uri.EMPTY,
    val mimeType: String? = null,
    val fileInputStream: InputStream? = null,
)
