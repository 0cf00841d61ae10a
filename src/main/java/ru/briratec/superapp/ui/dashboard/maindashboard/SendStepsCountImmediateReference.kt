/*
 * Unlike the fragment references here, this one binds a MainDashboardViewModel. It forwards each
 * no-argument call to that view model's sendStepsCountImmediate method.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SendStepsCountImmediateReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    MainDashboardViewModel::class.java,
    "sendStepsCountImmediate",
    "sendStepsCountImmediate()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as MainDashboardViewModel).sendStepsCountImmediate()
    }
}
