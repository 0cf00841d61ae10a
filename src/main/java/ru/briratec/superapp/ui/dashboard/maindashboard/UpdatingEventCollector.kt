/*
 * Routes update events from a flow to the view model. A future medical events update triggers
 * their refresh, and a PSP list update refreshes the list within the scope given at construction.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import ru.briratec.superapp.domain.events.UpdatingEvent

internal class UpdatingEventCollector(
    private val viewModel: MainDashboardViewModel,
    private val scope: CoroutineScope,
): FlowCollector<UpdatingEvent> {
    override suspend fun emit(value: UpdatingEvent) {
        when (value) {
            UpdatingEvent.FutureMedicalEvents -> {
                viewModel.handleUpdateFutureEvents()
            }

            UpdatingEvent.PspList -> {
                // Only the PSP list handler receives the stored scope. The future events handler
                // is called without it.
                viewModel.handleUpdatePspList(scope)
            }
        }
    }
}
