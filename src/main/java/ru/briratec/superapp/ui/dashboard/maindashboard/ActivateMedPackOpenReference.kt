/*
 * Adapts a bound MainDashboardFragment into a (MedPack?) -> Unit function, and each call forwards
 * its argument, null included, to activateMedPackOpen on that fragment.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.ui.medpacs.model.MedPack

internal class ActivateMedPackOpenReference(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    MainDashboardFragment::class.java,
    "activateMedPackOpen",
    "activateMedPackOpen(Lru/briratec/superapp/ui/medpacs/model/MedPack;)V",
    0,
), (MedPack?) -> Unit {
    /**
     * Throws ClassCastException if the stored receiver is not a MainDashboardFragment.
     */
    override fun invoke(p1: MedPack?) {
        (this.receiver as MainDashboardFragment).activateMedPackOpen(p1)
    }
}
