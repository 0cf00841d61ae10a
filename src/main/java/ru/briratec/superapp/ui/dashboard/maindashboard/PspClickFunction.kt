/*
 * Bound reference passing a clicked PspInfoUi item to onPspClick on the fragment, so the method
 * can be given as a (PspInfoUi) -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi

internal class PspClickFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainDashboardFragment::class.java,
        "onPspClick",
        "onPspClick(Lru/briratec/superapp/ui/psp/list/model/PspInfoUi;)V",
        0
    ), Function1<PspInfoUi, Unit> {
    override fun invoke(p1: PspInfoUi) {
        (this.receiver as MainDashboardFragment).onPspClick(p1)
    }
}
