/*
 * Maps each step counter data item from the flow to a Loading, Empty or Content state, and posts
 * that state to the view model's step counter LiveData.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlinx.coroutines.flow.FlowCollector

import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

internal class StepCounterCollector(
    private val viewModel: MainDashboardViewModel
) : FlowCollector<StepCounterData> {
    override suspend fun emit(value: StepCounterData) {
        viewModel._stepCounterData.postValue(
            when {
                value.lastStepsCountUpdateStatus == LastStepsCountUpdateStatus.LOADING -> ContentStateWithContentData.Loading
                value.stepCounterStatus == StepCounterStatus.NOT_EXIST -> ContentStateWithContentData.Empty
                else -> ContentStateWithContentData.Content(value)
            }
        )
    }
}
