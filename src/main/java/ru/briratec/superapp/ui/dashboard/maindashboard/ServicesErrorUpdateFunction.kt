/*
 * Zero-argument bound reference that calls onServicesErrorUpdateClick on the fragment, so the
 * method can be given wherever a () -> Unit is expected.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ServicesErrorUpdateFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onServicesErrorUpdateClick",
        "onServicesErrorUpdateClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onServicesErrorUpdateClick()
    }
}
