/*
 * Shows one health-diary status card. The status enum supplies the label and its text and
 * background colors, the fill button appears only for NOT_FILLED, and a second line shows either
 * the next fill date or how often the diary is filled. The adapter hands each
 * LightPspHealthDiaryStatusData to its inner ViewHolder, and bind leaves the choice of reminder
 * text to getPeriodReminderText.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.content.res.ColorStateList
import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDashboardHealthDiaryBinding
import ru.briratec.superapp.domain.lightpsp.model.HealthDiaryStatus
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthDiaryStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthFillingFrequencyStatusData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.utils.UtcDate

class LightPspHealthDiaryAdapter(
    private val onFiledDiaryClick: () -> Unit
) : SingleAdapter<LightPspHealthDiaryStatusData>(R.layout.item_light_psp_dashboard_health_diary) {

    override fun createViewHolder(
        view: View
    ): SingleViewHolder<LightPspHealthDiaryStatusData> = ViewHolder(
        binding = ItemLightPspDashboardHealthDiaryBinding.bind(view),
    )

    inner class ViewHolder(
        private val binding: ItemLightPspDashboardHealthDiaryBinding,
    ) : SingleViewHolder<LightPspHealthDiaryStatusData>(binding.root) {

        private val context = binding.root.context

        override fun bind(data: LightPspHealthDiaryStatusData) = with(binding) {
            val filled = data.filled
            healthDiaryStatusTv.apply {
                setText(filled.titleRes)
                setTextColor(context.getColor(filled.textColor))
                // Tints the existing background drawable rather than replacing it, so the
                // drawable's shape is kept and only its color follows the status.
                backgroundTintList = ColorStateList.valueOf(
                    context.getColor(filled.backgroundColor)
                )
            }
            fillDataBtn.isVisible = filled == HealthDiaryStatus.NOT_FILLED
            // When no branch matches, the helper returns null and the period text view keeps
            // whatever text it already had.
            getPeriodReminderText(data)?.let {
                healthDiaryPeriodTv.text = it
            }
            // The listener is set again on every bind and passes no data; it only forwards the
            // click to the constructor callback.
            binding.fillDataBtn.setOnClickListener { onFiledDiaryClick.invoke() }
        }

        // Branch order matters: FILLED_UP with a nextDate wins over any period. For example,
        // FILLED_UP with nextDate null and period WEEKLY falls through to the weekly string, and a
        // period not listed here gives null.
        private fun getPeriodReminderText(data: LightPspHealthDiaryStatusData): String? = when {
            data.filled == HealthDiaryStatus.FILLED_UP && data.nextDate != null -> context.getString(
                R.string.light_psp_health_diary_next_date_to_fill,
                data.nextDate!!.format(UtcDate.DateFormat.local_ddMM)
            )
            data.period == LightPspHealthFillingFrequencyStatusData.DAILY -> context.getString(R.string.light_psp_health_diary_filled_daily)
            data.period == LightPspHealthFillingFrequencyStatusData.WEEKLY -> context.getString(R.string.light_psp_health_diary_filled_weekly)
            data.period == LightPspHealthFillingFrequencyStatusData.MONTHLY -> context.getString(R.string.light_psp_health_diary_filled_monthly)
            data.period == LightPspHealthFillingFrequencyStatusData.MULTI_DAILY -> context.getString(R.string.light_psp_health_diary_filled_multidaily)
            else -> null
        }
    }
}
