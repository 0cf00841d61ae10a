/*
 * Use-case contract that takes a filled-in PillboxAddDrugsData and returns Unit, giving callers no
 * result.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsData

interface SendAddedPillboxDrugUseCase : CoroutineUseCase<PillboxAddDrugsData, Unit>
