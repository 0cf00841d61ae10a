/*
 * Binds a FutureEventsActivity receiver as a one-argument function that forwards its argument to
 * onFutureEventChatClick, with the name and JVM signature identifying the reference.
 */
package ru.briratec.superapp.ui.futureevents

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData

@Suppress("ClassName")
internal class FutureEventChatClickFunction(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FutureEventsActivity::class.java,
    "onFutureEventChatClick",
    "onFutureEventChatClick(Lru/briratec/superapp/ui/consultation/selecteddoctor/model/ConsultationEventData;)V",
    0
), Function1<Any?, Unit> {

    /**
     * A receiver that is not a FutureEventsActivity, or an argument that is null or not a
     * ConsultationEventData, throws at the cast.
     */
    override fun invoke(p1: Any?) {
        (receiver as FutureEventsActivity).onFutureEventChatClick(
            p1 as ConsultationEventData
        )
    }
}
