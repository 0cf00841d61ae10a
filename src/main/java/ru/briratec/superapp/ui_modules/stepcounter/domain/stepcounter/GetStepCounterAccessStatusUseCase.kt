/*
 * Declares a non-suspending read of the current step counter access status that takes no input.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.usecase.UseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

interface GetStepCounterAccessStatusUseCase : UseCase<Unit, StepCounterStatus>
