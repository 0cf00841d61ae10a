/*
 * Title and subtitle pair made Parcelable by @Parcelize for passing in Bundles.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicalEventTextElementUi(
    val title: String,
    val subtitle: String
): Parcelable
