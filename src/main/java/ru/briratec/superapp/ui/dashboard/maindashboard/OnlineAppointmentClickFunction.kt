/*
 * Zero-argument bound reference that triggers onOnlineAppointmentClick on the fragment, letting
 * the method be passed as a () -> Unit click callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnlineAppointmentClickFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onOnlineAppointmentClick",
        "onOnlineAppointmentClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onOnlineAppointmentClick()
    }
}
