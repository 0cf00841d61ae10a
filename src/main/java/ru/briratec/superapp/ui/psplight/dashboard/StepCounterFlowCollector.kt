/*
 * Relays step-counter data from a flow into the dashboard view model's step-counter LiveData.
 * While the update status is LOADING it posts an empty StepCounterData. Otherwise it posts the
 * received data, relabelled with the section title of the STEP_COUNTER feature item.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlinx.coroutines.flow.FlowCollector

import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

internal class StepCounterFlowCollector(private val model: LightPspDashboardViewModel) :
    FlowCollector<StepCounterData> {
    override suspend fun emit(value: StepCounterData) {
        if (value.lastStepsCountUpdateStatus != LastStepsCountUpdateStatus.LOADING) {
            // If featuresItemsList is null or holds no STEP_COUNTER item, nothing is posted and
            // the LiveData keeps its previous state.
            model.featuresItemsList?.let { list ->
                list.find { it.elementType == ElementType.STEP_COUNTER }?.let {
                    // postValue lets emit run off the main thread; copy keeps every field except
                    // sectionTitle.
                    model._stepCounterStateLiveData.postValue(
                        ContentStateWithContentData.Content(
                            value.copy(sectionTitle = it.sectionTitle)
                        )
                    )
                }
            }
        } else model._stepCounterStateLiveData.postValue(
            ContentStateWithContentData.Content(
                StepCounterData()
            )
        )
    }
}
