/*
 * Shows one drug insurance record for a policy number passed in the arguments, with a progress
 * view, a content group and a full-screen error view with a retry action. The view model loads the
 * record and publishes two LiveData streams: one for the content state and one for the insurance
 * itself. The state observer decides which of the three views is shown. The insurance observer
 * fills in the texts and wires the PDF and chat buttons. Retry calls the view model's load again,
 * and the chat request is passed to a Listener implemented by an enclosing fragment or activity.
 */
package ru.briratec.superapp.ui.medpacs

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentDrugInsuranceBinding
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity

class DrugInsuranceFragment : AppFragment(R.layout.fragment_drug_insurance) {

    interface Listener {
        fun openDrugInsuranceChat(insurance: DrugInsurance)
    }

    companion object {
        val TAG: String? = DrugInsuranceFragment::class.qualifiedName
        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"

        /**
         * The policy number travels in the arguments bundle, so use this factory rather than the
         * bare constructor.
         */
        fun newInstance(policyNumber: String): DrugInsuranceFragment =
            DrugInsuranceFragment().apply {
                arguments = bundleOf(
                    KEY_POLICY_NUMBER to policyNumber,
                )
            }
    }

    private val binding by viewBinding(FragmentDrugInsuranceBinding::bind)

    /**
     * This is null when the fragment was created without newInstance, because the missing key
     * makes the safe cast yield null.
     */
    private val policyNumber: String? by lazy { arguments?.get(KEY_POLICY_NUMBER) as? String? }
    /**
     * This is resolved lazily, on the first chat click. The parent fragment wins over the
     * activity, and the code throws if neither implements Listener.
     */
    private val listener: Listener by lazy {
        (parentFragment as? Listener) ?: (activity as? Listener) ?: throw Exception("You should provide listener: " + Listener::class.java.simpleName)
    }

    /**
     * Koin passes policyNumber into the view model's constructor.
     */
    private val viewModel: DrugInsuranceViewModel by viewModel {
        parametersOf(policyNumber)
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The retry action reruns the same load that the view model starts when it is constructed.
        binding.fullscreenEv.setUpdateClickListener {
            viewModel.load()
        }
    }

    override fun subscribeViewModel() {
        viewModel.contentStateLiveData.observe(this) { handleState(it) }
        viewModel.insuranceLiveData.observe(this) { handleInsurance(it) }
    }

    private fun handleInsurance(insurance: DrugInsurance) {
        binding.toolbar.title = insurance.name
        binding.title1.text = insurance.name
        binding.discountInfo.text = insurance.description
        // The listeners are replaced on each insurance emission, so the clicks always act on the
        // latest record.
        binding.pdfButton.setOnClickListener {
            viewModel.analyticsEventMedPackDrugInsurancePdfClicked()
            startActivity(
                PdfViewerActivity.newInstance(
                    requireActivity(),
                    getString(R.string.medpacs_insurance_info_pdf),
                    PdfFileLocationDescriptor(
                        fileId = insurance.noteUrl,
                        fileIdType = PdfFileIdType.WEB_VIEW_URL,
                    ),
                )
            )
        }
        binding.chatBotButton.setOnClickListener {
            viewModel.analyticsEventMedPackDrugInsuranceChatBotClicked()
            listener.openDrugInsuranceChat(insurance)
        }
    }

    /**
     * Each handled state leaves exactly one of progress, content or error showing. Passing null to
     * setError clears the error view, and any other state leaves the views unchanged.
     */
    private fun handleState(stateNew: ContentState) {
        when (stateNew) {
            is ContentState.Loading -> {
                binding.progress.isVisible = true
                binding.contentGroup.isGone = true
                binding.fullscreenEv.setError(null)
            }
            is ContentState.Content -> {
                binding.progress.isGone = true
                binding.contentGroup.isVisible = true
                binding.fullscreenEv.setError(null)
            }
            is ContentState.Error -> {
                binding.progress.isGone = true
                binding.contentGroup.isGone = true
                binding.fullscreenEv.setError(stateNew.th)
            }
            else -> Unit
        }
    }
}
