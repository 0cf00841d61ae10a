/*
 * Zero-argument bound reference calling onMedPacsErrorUpdateClick on the fragment, so the method
 * can be passed wherever a () -> Unit callback is required.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MedPacsErrorUpdateFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onMedPacsErrorUpdateClick",
        "onMedPacsErrorUpdateClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onMedPacsErrorUpdateClick()
    }
}
