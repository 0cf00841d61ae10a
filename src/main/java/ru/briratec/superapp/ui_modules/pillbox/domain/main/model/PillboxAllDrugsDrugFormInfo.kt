/*
 * A drug form with a required numeric id, title and image URL.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class PillboxAllDrugsDrugFormInfo(
    val id: Int,
    val title: String,
    val imageUrl: String
)
