/*
 * Stores the given user flow in the runtime data source and returns exactly what that source's
 * save call returns.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.userflow.model.UserFlow

class SaveUserFlowToRuntimeUseCaseImpl(
    private val userFlowRuntimeDataSource: UserFlowRuntimeDataSource
) : SaveUserFlowToRuntimeUseCase {

    override suspend fun execute(param: UserFlow): UserFlow {
        return userFlowRuntimeDataSource.save(userMode = param)
    }
}
