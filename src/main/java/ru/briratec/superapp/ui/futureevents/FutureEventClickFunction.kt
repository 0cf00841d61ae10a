/*
 * Works like the chat handler but routes to onFutureEventClick with a FutureMedicalEventUi
 * argument, and the receiver, name and signature identify the reference.
 */
package ru.briratec.superapp.ui.futureevents

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi

@Suppress("ClassName")
internal class FutureEventClickFunction(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FutureEventsActivity::class.java,
    "onFutureEventClick",
    "onFutureEventClick(Lru/briratec/superapp/ui/medcard/medcardscreen/model/FutureMedicalEventUi;)V",
    0
), Function1<Any?, Unit> {

    /**
     * A null or differently typed argument, or a receiver that is not a FutureEventsActivity,
     * throws at the cast.
     */
    override fun invoke(p1: Any?) {
        (receiver as FutureEventsActivity).onFutureEventClick(p1 as FutureMedicalEventUi)
    }
}
