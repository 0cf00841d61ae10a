/*
 * Declares a suspending use case that sends a list of step-count records and returns nothing.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

interface SendStepsCountUseCase : CoroutineUseCase<List<StepsCountRecord>, Unit>
