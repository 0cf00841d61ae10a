/*
 * Groups a list of MedPackActions under one named header, also parcelable.
 */
package ru.briratec.superapp.domain.medcard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedPackActionsHeaders(
    val name: String,
    val features: List<MedPackActions>
) : Parcelable
