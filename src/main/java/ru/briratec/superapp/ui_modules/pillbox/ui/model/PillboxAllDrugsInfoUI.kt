/*
 * Pairs a domain all-drugs record with a user flow value for use in the UI layer.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.model

import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo

data class PillboxAllDrugsInfoUI(
    val drug: PillboxAllDrugsInfo,
    val userFlow: UserFlow
)
