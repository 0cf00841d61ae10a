/*
 * Bound reference whose invoke passes a non-null MedPack to the fragment's onMedPackClick, the
 * same target MedPackSubscriptionFunction uses.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.ui.medpacs.model.MedPack

internal class MedPackActivatedFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainDashboardFragment::class.java,
        "onMedPackClick",
        "onMedPackClick(Lru/briratec/superapp/ui/medpacs/model/MedPack;)V",
        0
    ), Function1<MedPack, Unit> {
    /**
     * Only non-null MedPack values arrive here, unlike ActivateMedPackOpenFunction's nullable
     * parameter.
     */
    override fun invoke(p1: MedPack) {
        (this.receiver as MainDashboardFragment).onMedPackClick(p1)
    }
}
