/*
 * Shows a bar chart of step counts for a chosen period and wires the toolbar, period tabs, refresh
 * button and previous/next buttons to StepsDiagramViewModel. initViews sets click handlers that
 * clear the chart's highlighted bar before each view-model call, so no marker stays on data that
 * is about to change. subscribeViewModel rebuilds the chart's axes, x axis renderer, data set and
 * marker from each stepsLiveData emission. It also restyles the refresh button from each
 * contentStateData emission. Chart margins and background depend on whether the emitted record
 * list is empty.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.renderer.XAxisRenderer

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentStepsDiagramBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.getApplicationContext
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterPeriodOfTimeType
import ru.briratec.superapp.ui_modules.stepcounter.ui.utils.CustomXAxisRenderer
import ru.briratec.superapp.ui_modules.stepcounter.ui.utils.MarkerViewHelper
import ru.briratec.superapp.ui_modules.stepcounter.ui.utils.XAxisTextFormatterHelper

class StepsDiagramFragment : AppFragment(R.layout.fragment_steps_diagram) {

    private val binding by viewBinding(FragmentStepsDiagramBinding::bind)
    private val viewModel by viewModel<StepsDiagramViewModel>()

    override fun initViews() {
        super.initViews()
        with(binding) {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // The tab callback receives the selected period and hands it to loadSteps together
            // with true.
            tabs.setData {
                chart.highlightValue(null)
                viewModel.loadSteps(it, true)
            }
            // An empty no-data text means the chart shows only its background until the first
            // records arrive.
            chart.setNoDataText("")

            refreshStepsBtn.setOnClickListener {
                chart.highlightValue(null)
                viewModel.refreshStepsCount()
            }

            previousPeriodBtn.setOnClickListener {
                chart.highlightValue(null)
                viewModel.loadPreviousPeriod()
            }

            nextPeriodBtn.setOnClickListener {
                chart.highlightValue(null)
                viewModel.loadNextPeriod()
            }

            // Tapping anywhere on the root view clears the highlight, which hides the marker.
            root.setOnClickListener {
                chart.highlightValue(null)
            }
        }
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            // Every emission reconfigures the whole chart, so each setting here is reapplied on
            // every update rather than set once.
            stepsLiveData.observe(viewLifecycleOwner) { records ->
                binding.currentPeriod.text = records.periodText

                binding.chart.apply {
                    legend.isEnabled = false
                    description.isEnabled = false
                    isDoubleTapToZoomEnabled = false

                    // With no records the chart keeps 16 px side margins and a gray background.
                    // Otherwise it spans the full width on white. The top margin is 20 px in both
                    // cases.
                    if (records.records.isEmpty()) {
                        setMargins(binding.chart, MARGIN_HORIZONTAL, MARGIN_TOP, MARGIN_HORIZONTAL, 0)
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_chart_rounded_20_gray)
                    } else {
                        setMargins(binding.chart, 0, MARGIN_TOP, 0, 0)
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_chart_rounded_20_white)
                    }
                    xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        setDrawGridLines(false)
                        valueFormatter = XAxisTextFormatterHelper.getXAxisTextFormatter(records.periodOfTime, records.records)

                        // A month view is limited to 5 x axis labels. Other periods get one label
                        // per record, so a week of 7 records gets 7 labels.
                        labelCount = when (records.periodOfTime) {
                            StepCounterPeriodOfTimeType.MONTH -> 5
                            else -> records.records.size
                        }
                    }
                    // Reserves 24 extra units below the x axis labels.
                    extraBottomOffset = 24f

                    xAxis.typeface = Typeface.create(
                        ResourcesCompat.getFont(context, R.font.effra_regular_family),
                        Typeface.BOLD
                    )
                    xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.deprecated_app_black_30)
                    xAxis.textSize = TEXT_SIZE

                    // The renderer persists on the chart between emissions. The else branch is
                    // needed so that switching from WEEK to another period restores the default
                    // renderer instead of keeping the custom one. Both renderers use the right
                    // axis transformer.
                    if (records.periodOfTime == StepCounterPeriodOfTimeType.WEEK) {
                        xAxisRenderer = CustomXAxisRenderer(
                            viewPortHandler,
                            xAxis,
                            getTransformer(YAxis.AxisDependency.RIGHT),
                            context
                        )
                    } else {
                        xAxisRenderer = XAxisRenderer(
                            viewPortHandler, xAxis, getTransformer(
                                YAxis.AxisDependency.RIGHT
                            )
                        )
                    }
                    // The right axis carries the visible value labels. The left axis draws only
                    // its dashed grid. Both start at 0, so bars rise from a shared zero baseline.
                    // Dashes are 10 units long with 10 unit gaps and phase 0.
                    axisRight.apply {
                        enableGridDashedLine(DASHED_LINE_PARAMETER, DASHED_LINE_PARAMETER, 0f)
                        gridColor = getApplicationContext().getColor(R.color.deprecated_app_black_30)
                        textSize = TEXT_SIZE
                        axisMinimum = 0f
                        textColor = ContextCompat.getColor(requireContext(), R.color.deprecated_app_black_30)
                    }

                    axisLeft.apply {
                        enableGridDashedLine(DASHED_LINE_PARAMETER, DASHED_LINE_PARAMETER, 0f)
                        setDrawLabels(false)
                        axisMinimum = 0f
                    }
                    // Produces one color per record, all the same dark gray. Only the highlight
                    // color set below marks a tapped bar.
                    val stepsEntryColors = records.records.map {
                        context.getColor(R.color.deprecated_app_gray_dark)
                    }
                    // Each bar's x value is its index in the list, so the third record sits at x =
                    // 2. The formatter and the marker receive the same records list and map
                    // positions back through it.
                    val stepsChartEntries = records.records.mapIndexed { index, record ->
                        BarEntry(index.toFloat(), record.stepsCount.toFloat())
                    }
                    val stepsDataSet = BarDataSet(stepsChartEntries, "").apply {
                        setDrawValues(false)
                        colors = stepsEntryColors
                        highLightColor = ResourcesCompat.getColor(resources, R.color.deprecated_app_green_light, null)
                    }
                    data = BarData(stepsDataSet)
                    marker = MarkerViewHelper.getMarkerView(requireContext(), records.periodOfTime, records.records)
                    // Forces a redraw after the data and marker are replaced.
                    invalidate()
                }
            }

            contentStateData.observe(viewLifecycleOwner) { contentState ->
                handleContentState(contentState)
            }
        }
    }

    /**
     * Reassigning layoutParams after mutating them requests a new layout so the margins take
     * effect. The cast throws ClassCastException if the chart's parent does not supply
     * MarginLayoutParams.
     */
    private fun setMargins(view: BarChart, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(left, top, right, bottom)
        view.layoutParams = layoutParams
    }

    /**
     * Loading gives the button black styling and starts an infinite rotation on the icon. Content
     * stops the rotation and restores the black styling and default title. Error stops the
     * rotation and switches the text, icon and stroke to red with the error title. Any other state
     * leaves the button unchanged.
     */
    private fun handleContentState(contentState: ContentState) = with(binding) {
        when (contentState) {
            ContentState.Loading -> {
                refreshStepsBtnTitle.setTextColor(ContextCompat.getColor(requireContext(),R.color.deprecated_black))
                refreshStepsBtnTitle.text = resources.getString(R.string.steps_diagram_refresh_steps)
                refreshStepsIcon.setColorFilter(ContextCompat.getColor(requireContext(),R.color.deprecated_black))
                refreshStepsBtn.setStrokeColor(ColorStateList.valueOf(requireContext().getColor(R.color.deprecated_black)))
                val anim = AnimationUtils.loadAnimation(context, R.anim.loop_infinite_rotate)
                refreshStepsIcon.startAnimation(anim)
            }
            ContentState.Content -> {
                refreshStepsIcon.clearAnimation()
                refreshStepsBtnTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.deprecated_black))
                refreshStepsBtnTitle.text = resources.getString(R.string.steps_diagram_refresh_steps)
                refreshStepsIcon.setColorFilter(ContextCompat.getColor(requireContext(),R.color.deprecated_black))
                refreshStepsBtn.setStrokeColor(ColorStateList.valueOf(requireContext().getColor(R.color.deprecated_black)))
            }
            is ContentState.Error -> {
                refreshStepsIcon.clearAnimation()
                refreshStepsBtnTitle.setTextColor(ContextCompat.getColor(requireContext(),R.color.deprecated_app_red))
                refreshStepsBtnTitle.text = resources.getString(R.string.step_counter_error_title)
                refreshStepsIcon.setColorFilter(ContextCompat.getColor(requireContext(),R.color.deprecated_app_red))
                refreshStepsBtn.setStrokeColor(ColorStateList.valueOf(requireContext().getColor(R.color.deprecated_app_red)))
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * The qualified class name is exposed through getTAG for callers that need a tag for this
         * fragment.
         */
        private val TAG = StepsDiagramFragment::class.qualifiedName
        fun getTAG(): String? = TAG

        /**
         * Margins are passed straight to MarginLayoutParams, so they are in pixels. TEXT_SIZE
         * applies to both the x axis and right axis labels.
         */
        private const val MARGIN_HORIZONTAL = 16
        private const val MARGIN_TOP = 20
        private const val DASHED_LINE_PARAMETER = 10f
        private const val TEXT_SIZE = 12f

        /**
         * Creates the fragment with no arguments. Everything it shows comes from the view model.
         */
        fun newInstance() = StepsDiagramFragment()
    }
}
