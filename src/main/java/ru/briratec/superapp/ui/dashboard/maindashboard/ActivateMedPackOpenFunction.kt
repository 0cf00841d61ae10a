/*
 * Bound reference to the fragment's activateMedPackOpen, usable wherever a (MedPack?) -> Unit is
 * expected; a null MedPack is passed through unchanged.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.ui.medpacs.model.MedPack

internal class ActivateMedPackOpenFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainDashboardFragment::class.java,
        "activateMedPackOpen",
        "activateMedPackOpen(Lru/briratec/superapp/ui/medpacs/model/MedPack;)V",
        0
    ), Function1<MedPack?, Unit> {
    /**
     * The cast holds because the constructor accepts only a MainDashboardFragment as receiver.
     */
    override fun invoke(p1: MedPack?) {
        (this.receiver as MainDashboardFragment).activateMedPackOpen(p1)
    }
}
