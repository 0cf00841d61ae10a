/*
 * One intake in PillboxAddDrugsData.intakes: a time and an integer quantity.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model

data class PillboxAddDrugsIntakes(
    val time: String,
    val quantity: Int
)
