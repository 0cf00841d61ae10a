/*
 * Callback interface with one call that receives a PspStatus and a separate finish call.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import ru.briratec.superapp.domain.psp.model.PspStatus

interface FinishShowingFeaturesListener {
    fun onFinishShowingFeaturesListener(pspStatus: PspStatus)
    fun finish()
}
