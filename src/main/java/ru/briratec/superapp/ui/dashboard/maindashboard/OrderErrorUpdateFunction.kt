/*
 * Zero-argument bound reference that calls onOrderErrorUpdateClick on the fragment, so the method
 * can be supplied as a () -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderErrorUpdateFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onOrderErrorUpdateClick",
        "onOrderErrorUpdateClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onOrderErrorUpdateClick()
    }
}
