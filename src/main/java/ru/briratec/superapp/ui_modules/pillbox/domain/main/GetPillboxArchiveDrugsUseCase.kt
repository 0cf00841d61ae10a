/*
 * Use case contract with a Unit parameter that returns a list of PillboxArchiveDrugsInfo.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxArchiveDrugsInfo

interface GetPillboxArchiveDrugsUseCase : CoroutineUseCase<Unit, List<PillboxArchiveDrugsInfo>>
