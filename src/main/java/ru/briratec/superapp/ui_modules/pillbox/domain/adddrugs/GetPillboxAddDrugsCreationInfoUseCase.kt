/*
 * Use-case contract that takes no input (Unit) and yields the drug unit and form options.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsCreationInfo

interface GetPillboxAddDrugsCreationInfoUseCase : CoroutineUseCase<Unit, PillboxAddDrugsCreationInfo>
