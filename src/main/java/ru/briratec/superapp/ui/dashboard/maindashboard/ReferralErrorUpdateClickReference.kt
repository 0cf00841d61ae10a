/*
 * Wraps onReferralErrorUpdateClick of a bound MainDashboardFragment as a () -> Unit. Each invoke
 * casts the receiver, so a receiver of another type fails with ClassCastException.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReferralErrorUpdateClickReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    MainDashboardFragment::class.java,
    "onReferralErrorUpdateClick",
    "onReferralErrorUpdateClick()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onReferralErrorUpdateClick()
    }
}
