/*
 * Describes one med pack action by name, description, value, full info text and MedPackActionType,
 * parcelable for passing between Android components.
 */
package ru.briratec.superapp.domain.medcard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedPackActions(
    val name: String,
    val description: String,
    val value: String,
    val fullInfo: String,
    val type: MedPackActionType
) : Parcelable
