/*
 * Holds one intake as a time string and a quantity count.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

data class PillboxAddDrugsIntakesUi(
    val time: String,
    val quantity: Int
)
