/*
 * Reacts to each new-message event by copying the current consultations card content with the
 * event data set on its items, then publishing the copy as new-message data while the card state
 * itself stays unchanged.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlinx.coroutines.flow.FlowCollector

import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsDoubleItemInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsSingleItemInfo
import ru.briratec.superapp.domain.lightpsp.model.MyConsultationsInfo

// Attaches the received new-message data to every item of the current consultations card.
internal class LightPspDashboardViewModelCollectNewMessageReceivedStatusCollector<T>(
    val viewModel: LightPspDashboardViewModel
) : FlowCollector<NewMessageData> {

    override suspend fun emit(value: NewMessageData) {

        // With no card state yet, there is nothing to copy, so the event is dropped.
        val dataContentState = viewModel._myConsultationCardStateLiveData.value ?: return

        val myConsultationsInfo = dataContentState.contentOrNull ?: return

        // A null consultations list stays null and is published that way, and an empty one yields
        // an empty list.
        val mappedItems = myConsultationsInfo.consultationsInfo?.map { item ->
            when (item) {
                is LightPspMyConsultationsSingleItemInfo -> {
                    item.copy(data = value)
                }

                is LightPspMyConsultationsDoubleItemInfo -> {
                    item.copy(items = item.items.map { secondItem ->
                        secondItem.copy(data = value)
                    })
                }
            }
        }

        // A fresh MyConsultationsInfo goes to the new-message state, not back to the card state.
        viewModel._newMessageDataLiveData.value = MyConsultationsInfo(
            sectionTitle = myConsultationsInfo.sectionTitle,
            consultationsInfo = mappedItems?.toMutableList()
        )
    }
}
