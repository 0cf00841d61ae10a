/*
 * Shows the outcome of a self-diagnosis test and lets the user finish it. The fragment reads a
 * view model shared with its host activity. Its test results fill three text views, and its
 * content state toggles a progress indicator on the next button. Pressing that button hands
 * control back to the view model through finishTest. The fragment itself keeps no state beyond the
 * view binding.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.fragment

import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentLightPspSelfDiagnosisTestResultBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestResult
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.LightPspSelfDiagnosisTestViewModel
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.model.LightPspSelfDiagnosisContentState

class LightPspSelfDiagnosisTestResultFragment : AppFragment(R.layout.fragment_light_psp_self_diagnosis_test_result) {

    companion object {
        val TAG = LightPspSelfDiagnosisTestResultFragment::class.qualifiedName

        fun newInstance() = LightPspSelfDiagnosisTestResultFragment()
    }

    private val binding by viewBinding(FragmentLightPspSelfDiagnosisTestResultBinding::bind)

    // Shared with the hosting activity
    private val viewModel: LightPspSelfDiagnosisTestViewModel by sharedViewModel()

    override fun initViews() {
        binding.nextBtn.setOnClickListener {
            viewModel.finishTest()
        }
    }

    override fun subscribeViewModel() = with(viewModel) {

        testResults.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the text views keep whatever they showed before.
            it?.let { setTestResults(it) }
        }

        contentState.observe(this@LightPspSelfDiagnosisTestResultFragment) {
            handleContentState(it)
        }
    }

    private fun setTestResults(data: LightPspSelfDiagnosisTestResult) {
        // The two scores fill the resource's format placeholders in order, user score first; with
        // 7 and 10, the first placeholder gets 7 and the second gets 10.
        binding.resultTv.text = String.format(resources.getString(R.string.self_diagnosis_test_results_description), data.userScore, data.totalScore)
        binding.resultDescriptionTv.text = data.interpretation
        binding.resultRecommendationTv.text = data.recommendation
    }

    private fun handleContentState(state: LightPspSelfDiagnosisContentState) = with(binding) {
        // The indicator shows only for SmallLoading; every other state turns it off.
        nextBtn.setProgress(state is LightPspSelfDiagnosisContentState.SmallLoading)
    }
}
