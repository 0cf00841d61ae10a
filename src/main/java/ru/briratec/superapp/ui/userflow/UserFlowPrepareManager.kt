/*
 * Maps a domain user flow to its UI counterpart: the default flow maps directly, while the single
 * exclusive mini flow first loads data by the flow's id through a use case.
 */
package ru.briratec.superapp.ui.userflow

import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeByIdUseCase
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.userflow.model.UserFlowUI

class UserFlowPrepareManager(
    private val getNewPspNativeByIdUseCase: GetNewPspNativeByIdUseCase,
) {

    suspend fun prepare(userFlow: UserFlow): UserFlowUI {
        return when (userFlow) {
            is UserFlow.Default -> {
                UserFlowUI.Default
            }

            is UserFlow.SingleExclusivePspMini -> {
                prepareSingleMiniPspFlow(userFlow)
            }
        }
    }

    private suspend fun prepareSingleMiniPspFlow(
        userFlow: UserFlow.SingleExclusivePspMini,
    ): UserFlowUI {
        // Suspends until the lookup for this id returns, and any failure it throws propagates out
        // of prepare.
        val pspInfo = getNewPspNativeByIdUseCase.execute(userFlow.id)
        return UserFlowUI.SingleExclusivePspMini(pspInfo)
    }
}
