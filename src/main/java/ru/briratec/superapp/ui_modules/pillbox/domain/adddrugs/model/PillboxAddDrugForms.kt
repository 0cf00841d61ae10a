/*
 * One drug form option, with an integer id and sort order.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model

data class PillboxAddDrugForms(
    val id: Int,
    val title: String,
    val order: Int,
    val imageUrl: String
)
