/*
 * Binds one health-indicators status card. The status enum supplies the label and its text and
 * background colors, and the fill button shows only for NOT_FILLED. The period line is always set
 * to one of two strings, and taps on the button go straight to the callback given to the adapter.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.content.res.ColorStateList
import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDashboardHealthIndicatorsBinding
import ru.briratec.superapp.domain.lightpsp.model.HealthIndicatorsStatus
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsStatusData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter

class LightPspHealthIndicatorsAdapter(
    private val onFiledIndicatorsClick: () -> Unit
) : SingleAdapter<LightPspHealthIndicatorsStatusData>(R.layout.item_light_psp_dashboard_health_indicators) {

    override fun createViewHolder(
        view: View
    ): SingleViewHolder<LightPspHealthIndicatorsStatusData> = ViewHolder(
        binding = ItemLightPspDashboardHealthIndicatorsBinding.bind(view),
    )

    inner class ViewHolder(
        private val binding: ItemLightPspDashboardHealthIndicatorsBinding,
    ) : SingleViewHolder<LightPspHealthIndicatorsStatusData>(binding.root) {

        override fun bind(data: LightPspHealthIndicatorsStatusData) = with(binding) {
            val context = itemView.context
            val filled = data.filled
            healthIndicatorsStatusTv.apply {
                setText(filled.titleRes)
                setTextColor(context.getColor(filled.textColor))
                backgroundTintList = ColorStateList.valueOf(
                    context.getColor(filled.backgroundColor)
                )
            }
            fillDataBtn.isVisible = filled == HealthIndicatorsStatus.NOT_FILLED
            // Only FILLED_UP with a non-null nextDate picks the "tomorrow" string, and the date
            // itself is never formatted into the text. FILLED_UP without a date, or NOT_FILLED
            // with a date, both get the daily string.
            val periodText = if (data.nextDate != null && data.filled == HealthIndicatorsStatus.FILLED_UP)
                context.getString(R.string.light_psp_health_indicators_status_period_tomorrow)
            else
                context.getString(R.string.light_psp_health_indicators_filled_daily)
            healthIndicatorsPeriodTv.text = periodText
            binding.fillDataBtn.setOnClickListener { onFiledIndicatorsClick.invoke() }

        }
    }
}
