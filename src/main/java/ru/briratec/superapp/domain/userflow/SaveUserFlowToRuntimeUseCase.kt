/*
 * Declares a coroutine use case that takes a user flow, stores it at runtime and returns a user
 * flow.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.userflow.model.UserFlow

interface SaveUserFlowToRuntimeUseCase : CoroutineUseCase<UserFlow, UserFlow>
