/*
 * Displays a reference-value chart by inflating its layout into itself and filling it from an
 * AnalysisReferenceValueUI: the max and min become text labels, and the same bounds go with the
 * data items to the list adapter.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.briratec.superapp.databinding.ViewReferenceValueChartBinding
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.adapters.ReferenceValueRecycledViewAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.AnalysisReferenceValueUI

class ReferenceValuesChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * ConstraintLayout. The binding exists from construction on, so setReferenceValue can be
     * called at any time afterwards.
     */
    private val binding: ViewReferenceValueChartBinding =
        ViewReferenceValueChartBinding.inflate(LayoutInflater.from(context), this, true)

    fun setReferenceValue(referenceValue: AnalysisReferenceValueUI) {
        binding.maxValueTv.text = "${referenceValue.max}"
        binding.minValueTv.text = "${referenceValue.min}"
        // Each call installs a new adapter that replaces the previous one rather than updating it.
        binding.referenceValuesRv.adapter = ReferenceValueRecycledViewAdapter(
            items = referenceValue.data,
            maxValue = referenceValue.max,
            minValue = referenceValue.min
        )
        requestLayout()
    }
}
