/*
 * Converts domain intake info to its UI form, mapping the intake list and copying both
 * neighbouring dates unchanged.
 */
@file:JvmName("PillboxIntakesInfoUiKt")

package ru.briratec.superapp.ui_modules.pillbox.ui.model

import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxIntakesInfo
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.toUiModel

fun PillboxIntakesInfo.toUiModel(
    isMarkDrugEnabled: Boolean = true
): PillboxIntakesInfoUi {
    return PillboxIntakesInfoUi(
        intakes = this.intakes.toUiModel(isMarkDrugEnabled),
        previousIntakeDate = this.previousIntakeDate,
        nextIntakeDate = this.nextIntakeDate
    )
}
