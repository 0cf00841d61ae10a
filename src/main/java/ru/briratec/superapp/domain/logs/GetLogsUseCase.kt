/*
 * Declares a suspending use case that takes no input and returns LogRecords.
 */
package ru.briratec.superapp.domain.logs

import ru.briratec.superapp.domain.logs.model.LogRecords
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetLogsUseCase : CoroutineUseCase<Unit, LogRecords>
