/*
 * Turns a bound MainDashboardFragment into a (FutureMedicalEventUi) -> Unit function. The event
 * given to invoke goes unchanged to onTelemedConsultationClick.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi

internal class TelemedConsultationClickReference(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    MainDashboardFragment::class.java,
    "onTelemedConsultationClick",
    "onTelemedConsultationClick(Lru/briratec/superapp/ui/medcard/medcardscreen/model/FutureMedicalEventUi;)V",
    0,
), (FutureMedicalEventUi) -> Unit {
    /**
     * The parameter is non-null, so Kotlin callers cannot pass null here. It is the one argument
     * counted by the arity of 1.
     */
    override fun invoke(p1: FutureMedicalEventUi) {
        (this.receiver as MainDashboardFragment).onTelemedConsultationClick(p1)
    }
}
