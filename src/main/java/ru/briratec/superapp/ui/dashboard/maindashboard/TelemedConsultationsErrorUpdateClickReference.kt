/*
 * Exposes onTelemedConsultationsErrorUpdateClick of a bound MainDashboardFragment as a no-argument
 * function. FunctionReferenceImpl stores the receiver, and every invoke casts it back before the
 * call.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TelemedConsultationsErrorUpdateClickReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    MainDashboardFragment::class.java,
    "onTelemedConsultationsErrorUpdateClick",
    "onTelemedConsultationsErrorUpdateClick()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onTelemedConsultationsErrorUpdateClick()
    }
}
