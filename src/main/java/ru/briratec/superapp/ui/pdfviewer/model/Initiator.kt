/*
 * Parcelable sealed hierarchy: a Psp case holding a tag and a Subject, or Undefined.
 */
package ru.briratec.superapp.ui.pdfviewer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Initiator : Parcelable {

    @Parcelize
    data class Psp(
        val tag: String,
        val subject: Subject
    ) : Initiator()

    @Parcelize
    object Undefined : Initiator()
}
