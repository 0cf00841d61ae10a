/*
 * Card carrying the load state of upcoming medical events, plus callbacks to open them and to
 * reload.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi

class FutureEventsComponentCard(
    val data: ContentStateWithContentData<List<FutureMedicalEventUi>>,
    val openFutureEvents: () -> Unit,
    val reload: () -> Unit
) : ComponentCard()
