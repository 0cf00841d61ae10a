/*
 * Shows a four-tab period picker that reports the tapped period to a callback and slides a
 * highlight view under that tab. setData must run first, because it stores the callback and makes
 * this view the click listener of each tab. A click sets currentPeriod, invokes the callback, and
 * then setState measures the month tab's width after layout and moves the highlight to zero to
 * three times that width. Only valueForAnimation goes through saved state, so currentPeriod starts
 * again at WEEK.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewPeriodOfTimeTabLayoutBinding
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterPeriodOfTimeType

class PeriodOfTimeTabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: ViewPeriodOfTimeTabLayoutBinding = inflate(
        context,
        R.layout.view_period_of_time_tab_layout,
        this
    ).let { view ->
        ViewPeriodOfTimeTabLayoutBinding.bind(view)
    }
    private var showStepsPerPeriodClick: ((StepCounterPeriodOfTimeType) -> Unit)? = null
    private var currentPeriod: StepCounterPeriodOfTimeType = StepCounterPeriodOfTimeType.WEEK
    /**
     * The last measured width of the month tab in pixels, used as the step between highlight
     * positions.
     */
    private var valueForAnimation = 0

    fun setData(showStepsPerPeriod: ((StepCounterPeriodOfTimeType) -> Unit)) {
        showStepsPerPeriodClick = showStepsPerPeriod
        binding.week.setOnClickListener(this)
        binding.month.setOnClickListener(this)
        binding.sixMonth.setOnClickListener(this)
        binding.year.setOnClickListener(this)
    }

    // Moves the selection background under the tab of the given period once the tabs are laid out
    private fun setState(data: StepCounterPeriodOfTimeType) {
        // Posting puts off the width read until the tab has been laid out; for example, a width of
        // 90 px puts SIX_MONTH at x 180.
        binding.month.post {
            valueForAnimation = binding.month.width
            when (data) {
                StepCounterPeriodOfTimeType.WEEK -> 0F
                StepCounterPeriodOfTimeType.MONTH -> valueForAnimation.toFloat()
                StepCounterPeriodOfTimeType.SIX_MONTH -> (valueForAnimation * 2).toFloat()
                StepCounterPeriodOfTimeType.YEAR -> (valueForAnimation * 3).toFloat()
            }.also { animateBkg(it) }
        }
    }

    override fun onClick(v: View?) {
        valueForAnimation = binding.month.width
        if (v == null) return
        // A view id that matches no tab falls back to WEEK.
        currentPeriod = when (v.id) {
            R.id.week -> StepCounterPeriodOfTimeType.WEEK
            R.id.month -> StepCounterPeriodOfTimeType.MONTH
            R.id.six_month -> StepCounterPeriodOfTimeType.SIX_MONTH
            R.id.year -> StepCounterPeriodOfTimeType.YEAR
            else -> StepCounterPeriodOfTimeType.WEEK
        }
        // setState runs after the callback, even when no callback has been set.
        showStepsPerPeriodClick?.invoke(
            currentPeriod
        ).also { setState(currentPeriod) }
    }

    private fun animateBkg(value: Float) {
        // x sets an absolute position inside the parent, reached over 100 ms.
        binding.run { select.animate().x(value).setDuration(100L) }
    }

    /**
     * Packs the superclass state and valueForAnimation into a Bundle under the companion keys,
     * which onRestoreInstanceState unpacks.
     */
    override fun onSaveInstanceState(): Parcelable? =
        Bundle().apply {
            putParcelable(SUPER_STATE, super.onSaveInstanceState())
            putInt(VALUE_FOR_ANIMATION, valueForAnimation)
        }.also { super.onSaveInstanceState() }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        // A state that is not a Bundle goes to super as it is; a null state resets
        // valueForAnimation to 0.
        if (state == null || state is Bundle) {
            val bundle = state as Bundle?
            valueForAnimation = bundle?.getInt(VALUE_FOR_ANIMATION) ?: 0
            superState = bundle?.getParcelable(SUPER_STATE)
        }
        super.onRestoreInstanceState(superState)
    }

    companion object {
        private const val SUPER_STATE = "superState"
        private const val VALUE_FOR_ANIMATION = "VALUE_FOR_ANIMATION"
    }
}
