/*
 * Declares a coroutine use case that produces a user flow from no input.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.userflow.model.UserFlow

interface GetUserFlowUseCase : CoroutineUseCase<Unit, UserFlow>
