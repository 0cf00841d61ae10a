/*
 * Returns the runtime-held user flow when one is present; otherwise it falls back to
 * GetUserFlowAndSaveToRuntimeUseCase, which fetches and stores it, so later calls can reuse the
 * stored copy.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.userflow.model.UserFlow

class GetUserFlowFromRuntimeUseCaseImpl(
    private val userFlowRuntimeDataSource: UserFlowRuntimeDataSource,
    private val getUserFlowAndSaveToRuntimeUseCase: GetUserFlowAndSaveToRuntimeUseCase
) : GetUserFlowFromRuntimeUseCase {

    override suspend fun execute(param: Unit): UserFlow {

        val flow = userFlowRuntimeDataSource.get()

        // A null from the runtime source means nothing is stored yet, and that triggers the
        // fetch-and-save path.
        return flow ?: getUserFlowAndSaveToRuntimeUseCase.execute(param = Unit)
    }
}
