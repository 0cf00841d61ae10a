/*
 * Zero-argument bound reference that runs onReferralErrorUpdateClick on the fragment, allowing the
 * method to be passed as a () -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReferralErrorUpdateFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onReferralErrorUpdateClick",
        "onReferralErrorUpdateClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onReferralErrorUpdateClick()
    }
}
