/*
 * Declares a suspending use case that stores a Float total step count.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SaveTotalStepsCountUseCase : CoroutineUseCase<Float, Unit>
