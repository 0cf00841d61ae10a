/*
 * Declares a coroutine use case that returns the user flow and reads the runtime copy first.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.userflow.model.UserFlow

interface GetUserFlowFromRuntimeUseCase : CoroutineUseCase<Unit, UserFlow>
