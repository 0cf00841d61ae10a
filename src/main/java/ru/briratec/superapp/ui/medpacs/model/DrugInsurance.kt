/*
 * Parcelable drug insurance details, so an instance can travel in a Bundle, with both links kept
 * as plain strings.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrugInsurance(
    val chatUrl: String,
    val description: String,
    val name: String,
    val noteUrl: String
) : Parcelable
