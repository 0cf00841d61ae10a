/*
 * Declares a suspending read of the total step count as a Float.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetTotalStepsCountUseCase : CoroutineUseCase<Unit, Float>
