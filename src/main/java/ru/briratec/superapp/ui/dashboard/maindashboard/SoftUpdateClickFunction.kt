/*
 * Zero-argument bound reference that calls onSoftUpdateClick on the fragment, so that method can
 * be handed over as a () -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SoftUpdateClickFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onSoftUpdateClick",
        "onSoftUpdateClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onSoftUpdateClick()
    }
}
