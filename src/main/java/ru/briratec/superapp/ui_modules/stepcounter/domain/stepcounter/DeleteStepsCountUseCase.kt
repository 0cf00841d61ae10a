/*
 * Declares the suspending contract for clearing stored step-count records, with no input and no
 * result.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface DeleteStepsCountUseCase : CoroutineUseCase<Unit, Unit>
