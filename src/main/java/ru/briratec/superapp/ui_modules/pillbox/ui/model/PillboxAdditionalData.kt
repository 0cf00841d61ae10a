/*
 * Parcelable extra data carrying a tag string and an optional list of drug names that is null by
 * default.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PillboxAdditionalData(
    val pspTag: String,
    val drugNames: List<String>? = null
): Parcelable
