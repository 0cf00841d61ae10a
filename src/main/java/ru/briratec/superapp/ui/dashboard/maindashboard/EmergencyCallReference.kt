/*
 * Turns a bound MainDashboardFragment into a (String) -> Unit function that passes each string
 * straight to emergencyCall. The arity of 1 matches that single parameter.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EmergencyCallReference(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    MainDashboardFragment::class.java,
    "emergencyCall",
    "emergencyCall(Ljava/lang/String;)V",
    0,
), (String) -> Unit {
    override fun invoke(p1: String) {
        (this.receiver as MainDashboardFragment).emergencyCall(p1)
    }
}
