/*
 * Declares a coroutine use case that fetches a user flow, stores it in the runtime source and
 * returns it.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.userflow.model.UserFlow

interface GetUserFlowAndSaveToRuntimeUseCase : CoroutineUseCase<Unit, UserFlow>
