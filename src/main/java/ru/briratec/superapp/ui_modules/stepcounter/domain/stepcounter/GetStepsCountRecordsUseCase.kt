/*
 * Declares a suspending use case that takes no input and returns the stored step-count records.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

interface GetStepsCountRecordsUseCase : CoroutineUseCase<Unit, List<StepsCountRecord>>
