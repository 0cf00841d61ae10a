/*
 * Declares a coroutine use case that turns StepsParams into a list of step records by fixing both
 * type arguments of CoroutineUseCase.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.steps

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.model.StepsParams

interface GetStepsDataUseCase : CoroutineUseCase<StepsParams, List<StepsCountRecord>>
