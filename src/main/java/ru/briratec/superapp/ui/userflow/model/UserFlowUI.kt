/*
 * User-flow UI states: a variant holding one PspInfo, or the stateless Default.
 */
package ru.briratec.superapp.ui.userflow.model

import ru.briratec.superapp.domain.psp.model.PspInfo

interface UserFlowUI {

    data class SingleExclusivePspMini(
        val pspInfo: PspInfo
    ) : UserFlowUI

    object Default : UserFlowUI
}
