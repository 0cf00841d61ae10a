/*
 * Fetches the user flow through GetUserFlowUseCase, then hands it to SaveUserFlowToRuntimeUseCase,
 * so the fetch always runs before the save.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.userflow.model.UserFlow

class GetUserFlowAndSaveToRuntimeUseCaseImpl(
    private val getUserFlowUseCase: GetUserFlowUseCase,
    private val saveUserFlowToRuntimeUseCase: SaveUserFlowToRuntimeUseCase
) : GetUserFlowAndSaveToRuntimeUseCase {

    override suspend fun execute(param: Unit): UserFlow {
        val flow = getUserFlowUseCase.execute(param = Unit)

        // The result is whatever the save use case returns, not the fetched flow itself.
        return saveUserFlowToRuntimeUseCase.execute(param = flow)
    }
}
