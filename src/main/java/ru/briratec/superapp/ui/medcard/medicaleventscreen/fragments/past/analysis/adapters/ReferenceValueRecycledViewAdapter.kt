/*
 * Draws a vertical bar chart with one column per reference value, sizing each bar in dp from its
 * value and the normal range bounded by minValue and maxValue. Each holder chooses one of three
 * layouts. Above the range it draws a full-height green base with a red cap sized by the excess.
 * Below the range it draws a single red bar scaled against minValue. Otherwise it draws a single
 * green bar scaled against maxValue. The final column gets the stronger colors and shows its year.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemReferenceValueChartBinding
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.ReferenceValueDataUI
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.setBackgroundAndColor

class ReferenceValueRecycledViewAdapter(
    private val items: List<ReferenceValueDataUI>,
    private val maxValue: Float,
    private val minValue: Float,
) : RecyclerView.Adapter<ReferenceValueRecycledViewAdapter.ViewHolder>() {

    companion object {
        private const val MIN_CHART_VALUE_HEIGHT_ROUNDED = 54
        private const val MIN_CHART_VALUE_HEIGHT = 44
        private const val MAX_CHART_VALUE_HEIGHT = 143
        private const val MIN_CHART_TOP_HEIGHT = 10f
        private const val MAX_CHART_TOP_HEIGHT = 40f
        private const val LAST_POSITION_COUNT = 1
        private const val CHART_CORNER_RADIUS = 10
    }

    /**
     * Value units per dp at full bar height. For maxValue 100 this is about 0.699, so a value of
     * 50 maps to about 71.5 dp.
     */
    val maxRatio: Float = maxValue / MAX_CHART_VALUE_HEIGHT

    /**
     * Value units per dp for bars below the range. For minValue 10 this is about 0.227, so a value
     * of 5 maps to 22 dp.
     */
    val minRatio: Float = minValue / MIN_CHART_VALUE_HEIGHT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemReferenceValueChartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position == items.size - LAST_POSITION_COUNT)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemReferenceValueChartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val density = binding.root.resources.displayMetrics.density
        private val bottomLayoutParams =
            binding.chartBottom.layoutParams as LinearLayout.LayoutParams
        private val topLayoutParams = binding.chartTop.layoutParams as LinearLayout.LayoutParams

        fun bind(refValue: ReferenceValueDataUI, isLast: Boolean) {
            when {
                // Values equal to maxValue or minValue go to the common branch.
                refValue.formattedValue > maxValue -> setChartOverMaxValue(refValue, isLast)

                refValue.formattedValue < minValue -> setChartOverMinValue(refValue, isLast)

                else -> setChartCommonValue(refValue, isLast)
            }
            with(binding) {
                valueTv.text = refValue.value
                dateTv.text = refValue.date?.format(UtcDate.DateFormat.local_ddMM)
                val year = refValue.date?.localYear
                if (isLast && year != null) {
                    yearTv.text = year.toString()
                } else {
                    // The year is cleared explicitly because a recycled holder may still show the
                    // year of an earlier last item.
                    yearTv.text = ""
                }
            }
        }

        private fun setChartOverMaxValue(
            refValue: ReferenceValueDataUI,
            isLast: Boolean,
        ) {
            bottomLayoutParams.height = (MAX_CHART_VALUE_HEIGHT * density).roundToInt()
            // This uses a plain color, unlike the rounded drawable in the other branches, so the
            // cap sits on a flat base.
            binding.chartBottom.setBackgroundColor(
                binding.chartBottom.resources.getColor(
                    getGreenColor(isLast),
                    null
                )
            )
            // The cap is the excess over maxValue in dp, clamped to the range 10 to 40. For
            // maxValue 100 and a value of 120, the excess of 20 gives about 28.6 dp. Anything at
            // or above 40 becomes 40 dp.
            topLayoutParams.height =
                (((refValue.formattedValue - maxValue) / maxRatio)
                    .takeIf { it > MIN_CHART_TOP_HEIGHT }
                    ?: MIN_CHART_TOP_HEIGHT)
                    .takeIf { it < MAX_CHART_TOP_HEIGHT }
                    ?.times(density)
                    ?.roundToInt() ?: (MAX_CHART_TOP_HEIGHT * density).roundToInt()
            // The cap must be shown again here because the other two branches hide it on recycled
            // holders.
            binding.chartTop.isVisible = true
            binding.chartTop.backgroundTintList =
                ColorStateList.valueOf(binding.chartTop.resources.getColor(getRedColor(isLast), null))
        }

        private fun setChartOverMinValue(
            refValue: ReferenceValueDataUI,
            isLast: Boolean
        ) {
            binding.chartTop.isVisible = false
            // There is no lower clamp here, so a value near zero draws a bar of almost no height.
            bottomLayoutParams.height =
                ((refValue.formattedValue / minRatio) * density).roundToInt()
            binding.chartBottom.setBackgroundAndColor(
                R.drawable.bg_rounded_only_top_10,
                getRedColor(isLast)
            )
        }

        private fun setChartCommonValue(
            refValue: ReferenceValueDataUI,
            isLast: Boolean
        ) {
            binding.chartTop.isVisible = false
            // Heights at or below 54 dp are raised to 54 dp. With a maxRatio of 0.699, any value
            // up to about 37.7 is drawn at that floor.
            bottomLayoutParams.height =
                ((refValue.formattedValue / maxRatio)
                    .takeIf { it > MIN_CHART_VALUE_HEIGHT_ROUNDED }
                    ?.times(density)
                    ?.roundToInt() ?: (MIN_CHART_VALUE_HEIGHT_ROUNDED * density).roundToInt())
            binding.chartBottom.setBackgroundAndColor(
                R.drawable.bg_rounded_only_top_10,
                getGreenColor(isLast)
            )
        }

        private fun getGreenColor(isLast: Boolean) =
            if (isLast) R.color.deprecated_app_green_toggle else R.color.deprecated_app_green_light

        private fun getRedColor(isLast: Boolean) =
            if (isLast) R.color.deprecated_app_red else R.color.deprecated_app_red_light
    }
}
