/*
 * Zero-argument bound reference that calls onDiscountsErrorUpdateClick on the fragment, so the
 * method can be handed over as a () -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DiscountsErrorUpdateFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onDiscountsErrorUpdateClick",
        "onDiscountsErrorUpdateClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onDiscountsErrorUpdateClick()
    }
}
