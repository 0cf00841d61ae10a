/*
 * Bound reference that routes a MedPack to onMedPackClick on the fragment, making that method
 * usable as a (MedPack) -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.ui.medpacs.model.MedPack

internal class MedPackSubscriptionFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainDashboardFragment::class.java,
        "onMedPackClick",
        "onMedPackClick(Lru/briratec/superapp/ui/medpacs/model/MedPack;)V",
        0
    ), Function1<MedPack, Unit> {
    /**
     * Same target and signature as MedPackActivatedFunction, so both lead to identical handling.
     */
    override fun invoke(p1: MedPack) {
        (this.receiver as MainDashboardFragment).onMedPackClick(p1)
    }
}
