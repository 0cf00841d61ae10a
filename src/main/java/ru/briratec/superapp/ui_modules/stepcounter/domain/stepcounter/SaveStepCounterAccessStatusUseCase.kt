/*
 * Declares a non-suspending use case that stores a step counter status and returns nothing.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.usecase.UseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

interface SaveStepCounterAccessStatusUseCase : UseCase<StepCounterStatus, Unit>
