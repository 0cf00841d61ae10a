/*
 * Forwards each duration emitted by a flow into the view model's active event duration LiveData.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlinx.coroutines.flow.FlowCollector

import ru.briratec.superapp.ui.utils.MsDuration

internal class ActiveEventDurationCollector(
    private val viewModel: MainDashboardViewModel,
) : FlowCollector<MsDuration> {
    override suspend fun emit(value: MsDuration) {
        // postValue accepts calls from any thread, and the observer may get only the latest posted
        // value.
        viewModel._activeEventDurationLiveData.postValue(value)
    }
}
