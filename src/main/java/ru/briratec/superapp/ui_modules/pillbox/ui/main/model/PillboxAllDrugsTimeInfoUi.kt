/*
 * Header row; equal values group intakes sharing one planned time.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class PillboxAllDrugsTimeInfoUi(
    val plannedIntakeAt: String
) : PillboxMainAllDrugsForDayUi
