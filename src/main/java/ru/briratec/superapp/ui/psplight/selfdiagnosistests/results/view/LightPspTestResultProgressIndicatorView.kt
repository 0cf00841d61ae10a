/*
 * Compact view that shows one test result as a progress bar, a score label and a finish date. It
 * inflates its layout into itself when constructed and keeps the binding. setData fills all three
 * parts from one result object.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.results.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewLightPspTestResultProgressIndicatorBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestResult
import ru.briratec.superapp.ui.utils.UtcDate

class LightPspTestResultProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    private val binding: ViewLightPspTestResultProgressIndicatorBinding

    init {
        binding = ViewLightPspTestResultProgressIndicatorBinding.bind(
            inflate(context, R.layout.view_light_psp_test_result_progress_indicator, this)
        )
    }

    fun setData(data: LightPspSelfDiagnosisTestResult) {
        binding.progress.progress = data.userScore
        binding.progress.max = data.totalScore
        // For example, userScore 7 and totalScore 10 give the label "7/10", which matches the bar
        // filled 7 out of 10.
        binding.countTv.text = "${data.userScore}/${data.totalScore}"
        binding.dateTv.text = data.finishedAt.format(UtcDate.DateFormat.local_ddMMyy)
    }
}
