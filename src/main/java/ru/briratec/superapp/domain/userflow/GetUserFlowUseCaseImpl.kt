/*
 * Reads the user flow directly from UserFlowDataSource and never consults or updates the runtime
 * copy.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.userflow.model.UserFlow

class GetUserFlowUseCaseImpl(
    private val userFlowDataSource: UserFlowDataSource
) : GetUserFlowUseCase {

    override suspend fun execute(param: Unit): UserFlow {
        return userFlowDataSource.get()
    }
}
