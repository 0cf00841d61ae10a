/*
 * Binds a MainDashboardFragment and calls its onOpenPillboxClick on every invoke. The name and
 * signature are the same as in OnOpenPillboxClickFirstReference.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnOpenPillboxClickSecondReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    MainDashboardFragment::class.java,
    "onOpenPillboxClick",
    "onOpenPillboxClick()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onOpenPillboxClick()
    }
}
