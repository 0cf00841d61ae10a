/*
 * Clears the user flow kept by the runtime data source by delegating to that source's drop call.
 */
package ru.briratec.superapp.domain.userflow

class DropUserFlowFromRuntimeUseCaseImpl(
    private val userFlowRuntimeDataSource: UserFlowRuntimeDataSource
) : DropUserFlowFromRuntimeUseCase {

    override suspend fun execute(param: Unit) {
        userFlowRuntimeDataSource.drop()
    }
}
