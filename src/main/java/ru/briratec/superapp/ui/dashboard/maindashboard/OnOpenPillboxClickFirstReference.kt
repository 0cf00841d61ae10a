/*
 * Binds a MainDashboardFragment and calls its onOpenPillboxClick whenever this no-argument
 * function is invoked. It targets the same method as OnOpenPillboxClickSecondReference.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnOpenPillboxClickFirstReference(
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
