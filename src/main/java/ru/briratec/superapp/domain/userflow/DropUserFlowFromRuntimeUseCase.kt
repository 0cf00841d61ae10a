/*
 * Declares a coroutine use case with no input and no result; its implementation drops the
 * runtime-held user flow.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface DropUserFlowFromRuntimeUseCase : CoroutineUseCase<Unit, Unit>
