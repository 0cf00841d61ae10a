/*
 * Carries one drug's id and whether that drug was marked as taken.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class SendPillboxDrugStatusParams(
    val drugId: String,
    val isDrugTaken: Boolean
)
