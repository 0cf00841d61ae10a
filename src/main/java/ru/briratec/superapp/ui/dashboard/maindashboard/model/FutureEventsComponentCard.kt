package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi

class FutureEventsComponentCard(
    data: ContentStateWithContentData<List<FutureMedicalEventUi>>,
    val openFutureEvents: () -> Unit,
    val reload: () -> Unit
) : ComponentCard() {
    /**
     * The property re-exposes the constructor parameter as a val.
     */
    val data = data
}
