/*
 * Zero-argument bound reference that invokes onPspEventErrorUpdateClick on the fragment, so that
 * method can stand in for a () -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PspEventErrorUpdateFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onPspEventErrorUpdateClick",
        "onPspEventErrorUpdateClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onPspEventErrorUpdateClick()
    }
}
