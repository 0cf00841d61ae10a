/*
 * Parcelable titled section of a doctor's profile, holding its list of entries.
 */
package ru.briratec.superapp.ui.consultation.docabout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoctorAboutSectionDataUi(
    val title: String?,
    val elements: List<DoctorAboutSectionElementDataUi>
) : Parcelable
