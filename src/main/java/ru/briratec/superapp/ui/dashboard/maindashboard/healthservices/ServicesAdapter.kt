/*
 * Renders one dashboard row whose look follows a loading, error, content or empty state, drawn
 * with Compose inside a view-based adapter. The adapter inflates a single layout. Its holder binds
 * a state by replacing the Compose content. The two callbacks given to the adapter are routed to
 * the error retry and to the online-consultation card.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.healthservices

import android.graphics.Rect
import android.view.View

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardServicesBinding
import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServiceType
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ServiceContentState
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ServiceErrorState
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ServiceLoadingState

class ServicesAdapter(
    private val offsets: Rect,
    private val onOnlineClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<List<DashboardHealthServiceType>>>(R.layout.item_dashboard_services) {

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<List<DashboardHealthServiceType>>> =
        ViewHolder(ItemDashboardServicesBinding.bind(view))

    inner class ViewHolder(private val binding: ItemDashboardServicesBinding) :
        SingleViewHolder<ContentStateWithContentData<List<DashboardHealthServiceType>>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        // Every holder returns the same Rect that was handed to the adapter, so all rows share one
        // offset object.
        override fun getOffsets(): Rect = this@ServicesAdapter.offsets

        override fun bind(state: ContentStateWithContentData<List<DashboardHealthServiceType>>) {
            // The whole Compose content is set again on each bind, so a new state redraws the row
            // from scratch.
            binding.composeView.setContent {
                when (state) {
                    is ContentStateWithContentData.Loading -> ServiceLoadingState()
                    is ContentStateWithContentData.Error -> ServiceErrorState { onErrorUpdateClick() }
                    is ContentStateWithContentData.Content -> {
                        // The card appears only when at least one service is a teleconsultation. A
                        // Content list with none of them, or an empty list, draws nothing, the
                        // same as the Empty state.
                        val isTeleconsultationOnline = state.item.any { it.isTeleconsultation() }
                        if (isTeleconsultationOnline) {
                            ServiceContentState { onOnlineClick() }
                        }
                    }

                    is ContentStateWithContentData.Empty -> Unit
                }
            }
        }
    }
}
