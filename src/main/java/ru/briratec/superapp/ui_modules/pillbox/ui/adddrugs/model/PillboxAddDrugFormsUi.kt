/*
 * Holds one selectable drug form for the UI; a new item starts unselected and enabled.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

data class PillboxAddDrugFormsUi (
    val id: Int,
    val title: String,
    val order: Int,
    val imageUrl: String,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true
)
