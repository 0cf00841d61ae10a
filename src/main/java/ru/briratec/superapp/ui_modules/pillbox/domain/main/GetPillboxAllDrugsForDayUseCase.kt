/*
 * Use case contract that takes a string naming a day and returns that day's PillboxIntakesInfo.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxIntakesInfo

interface GetPillboxAllDrugsForDayUseCase : CoroutineUseCase<String, PillboxIntakesInfo>
