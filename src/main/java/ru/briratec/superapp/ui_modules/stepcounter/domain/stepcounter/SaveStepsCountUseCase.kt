/*
 * Declares a suspending use case that stores one step-count record and returns nothing.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

interface SaveStepsCountUseCase : CoroutineUseCase<StepsCountRecord, Unit>
