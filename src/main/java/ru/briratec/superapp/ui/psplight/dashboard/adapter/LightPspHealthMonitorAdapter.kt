/*
 * Renders the dashboard's health-monitor section as one item that switches between a loading
 * skeleton, an error view with a retry callback, and content. In the content state, each entry of
 * monitorInfo is sent by its concrete type to either the diary or the indicators child adapter.
 * Those child adapters are added to a ConcatAdapter, which then backs the nested RecyclerView. The
 * two child adapters and the ConcatAdapter are fields of this outer adapter, so every view holder
 * it creates shares them.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDashboardHealthMonitorBinding
import ru.briratec.superapp.domain.lightpsp.model.HealthMonitorInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthDiaryStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsStatusData
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspHealthMonitorAdapter(
    private val padding: Rect,
    onFiledDiaryClick: () -> Unit,
    onFiledIndicatorsClick: () -> Unit,
    private val onStatisticsClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<out HealthMonitorInfo>>(R.layout.item_light_psp_dashboard_health_monitor) {

    /**
     * The diary and indicators click callbacks are not stored here; they pass straight through to
     * these child adapters.
     */
    private val healthDiaryAdapter = LightPspHealthDiaryAdapter(onFiledDiaryClick)
    private val healthIndicatorsAdapter = LightPspHealthIndicatorsAdapter(onFiledIndicatorsClick)
    private val concatAdapter = ConcatAdapter()

    override fun createViewHolder(
        view: View
    ): SingleViewHolder<ContentStateWithContentData<out HealthMonitorInfo>> = ViewHolder(
        binding = ItemLightPspDashboardHealthMonitorBinding.bind(view),
    )

    inner class ViewHolder(
        private val binding: ItemLightPspDashboardHealthMonitorBinding,
    ) : SingleViewHolder<ContentStateWithContentData<out HealthMonitorInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        override fun bind(
            state: ContentStateWithContentData<out HealthMonitorInfo>
        ) = with(binding) {
            val isContent = state is ContentStateWithContentData.Content
            val isLoading = state is ContentStateWithContentData.Loading
            val isError = state is ContentStateWithContentData.Error

            // The section title stays visible in both the content and error states, while the
            // nested list shows only for content and the skeleton only while loading.
            healthMonitoringTv.isVisible = isContent || isError
            healthMonitorRv.isVisible = isContent
            loadingSkeleton.root.isVisible = isLoading
            errorView.isVisible = isError
            if (state is ContentStateWithContentData.Content) {
                handleContent(state.item)
            }
            // The retry listener is attached on every bind whatever the state, so it is already in
            // place when the error view appears.
            errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(
            data: HealthMonitorInfo
        ) = with(binding) {
            // A null monitorInfo adds nothing, and entries that are neither diary nor indicators
            // data are skipped. Each matching entry both registers its child adapter and replaces
            // that adapter's single item.
            data.monitorInfo?.forEach { item ->
                when (item) {
                    is LightPspHealthDiaryStatusData -> {
                        concatAdapter.addAdapter(healthDiaryAdapter)
                        healthDiaryAdapter.setData(item)
                    }
                    is LightPspHealthIndicatorsStatusData -> {
                        concatAdapter.addAdapter(healthIndicatorsAdapter)
                        healthIndicatorsAdapter.setData(item)
                    }
                }
            }
            // A null sectionTitle leaves the title text as it was.
            data.sectionTitle?.let {
                healthMonitoringTv.setText(it)
            }
            healthMonitorRv.adapter = concatAdapter
            statisticsTv.setOnClickListener { onStatisticsClick.invoke() }
        }

        // Supplies the constructor's padding Rect as this item's offsets through
        // ItemOffsetDecorator.OffsetProvider.
        override fun getOffsets() = padding
    }
}
