/*
 * Parcelable UI model of a drug form: its id, title and image URL.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PillboxAllDrugsDrugFormInfoUi(
    val id: Int,
    val title: String,
    val imageUrl: String
) : Parcelable
