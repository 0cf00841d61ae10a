/*
 * Gives onPillboxErrorUpdateClick on a bound MainDashboardFragment the shape of a () -> Unit
 * value. The name and descriptor passed to FunctionReferenceImpl describe that method for
 * reflection.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PillboxErrorUpdateClickReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    MainDashboardFragment::class.java,
    "onPillboxErrorUpdateClick",
    "onPillboxErrorUpdateClick()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onPillboxErrorUpdateClick()
    }
}
