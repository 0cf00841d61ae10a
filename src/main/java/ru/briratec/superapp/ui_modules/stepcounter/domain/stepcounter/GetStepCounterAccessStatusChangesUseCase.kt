/*
 * Declares a non-suspending use case that takes no input and returns a Flow of step counter status
 * values.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.usecase.UseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

interface GetStepCounterAccessStatusChangesUseCase : UseCase<Unit, Flow<StepCounterStatus>>
