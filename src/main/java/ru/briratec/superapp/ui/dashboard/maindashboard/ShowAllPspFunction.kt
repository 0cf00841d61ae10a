/*
 * Zero-argument bound reference that runs onShowAllPspClick on the fragment, letting the method be
 * passed as a () -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowAllPspFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onShowAllPspClick",
        "onShowAllPspClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onShowAllPspClick()
    }
}
