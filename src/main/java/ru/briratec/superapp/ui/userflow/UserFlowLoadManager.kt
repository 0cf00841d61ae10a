/*
 * Reads the current user flow from runtime through a use case and converts that domain value into
 * its UI form through UserFlowPrepareManager.
 */
package ru.briratec.superapp.ui.userflow

import ru.briratec.superapp.domain.userflow.GetUserFlowFromRuntimeUseCase
import ru.briratec.superapp.ui.userflow.model.UserFlowUI

class UserFlowLoadManager(
    private val getUserFlowFromRuntimeUseCase: GetUserFlowFromRuntimeUseCase,
    private val userFlowPrepareManager: UserFlowPrepareManager,
) {

    suspend fun load(): UserFlowUI {
        val domainFlow = getUserFlowFromRuntimeUseCase.execute(Unit)
        return userFlowPrepareManager.prepare(domainFlow)
    }
}
