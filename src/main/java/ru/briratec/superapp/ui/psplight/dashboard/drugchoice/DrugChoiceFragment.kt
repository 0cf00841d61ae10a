/*
 * Shows a list of drugs for a survey step and lets the user pick some. It sends the chosen ids to
 * the view model, which reports back through events; on a finish event, the hosting activity gets
 * an OK result carrying the status and closes. Arguments from newInstance supply the psp id and an
 * edit mode. In edit mode, the next button reads "save" and the skip link is hidden. initViews
 * wires the clicks, subscribeViewModel renders drugs and content state, and each showContent
 * replaces the list view that the click handlers read from.
 */
package ru.briratec.superapp.ui.psplight.dashboard.drugchoice

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentDrugChoiceBinding
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.psplight.survey.LightPspSurveyEvent
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack

/**
 * Фрагмент выбора лекарств для опросника
 */
class DrugChoiceFragment : AppFragment(R.layout.fragment_drug_choice) {

    /**
     * Read lazily from the arguments set by newInstance; the cast fails if the fragment was
     * created without them.
     */
    private val pspId: String by lazy { requireArguments().get(KEY_PSP_ID) as String }
    private val needEditDrugs: Boolean by lazy { requireArguments().get(KEY_NEED_EDIT_DRUGS) as Boolean }

    private val binding by viewBinding(FragmentDrugChoiceBinding::bind)
    /**
     * The psp id is passed to the view model as a Koin parameter, so creating the view model
     * triggers the lazy argument lookup above.
     */
    private val viewModel: DrugChoiceViewModel by viewModel { parametersOf(pspId) }

    /**
     * Holds the list view built by the latest showContent. It is null until drugs arrive, and then
     * the click handlers send empty lists.
     */
    private var currentView: DrugsListView? = null

    override fun initViews() {
        if (needEditDrugs) {
            binding.nextBtn.setText(R.string.save)
        } else {
            // In first-choice mode, next starts disabled and skip enabled until the list view
            // reports a selection.
            setIsButtonEnabled(false)
        }
        binding.skipTv.isVisible = !needEditDrugs

        binding.nextBtn.setOnClickListener {
            // Titles are logged before the ids are sent, through a different logging call for edit
            // mode and for first choice.
            val answersTitle = getAnswersTitle(currentView)
            if (needEditDrugs) {
                viewModel.logDrugsChangeChoice(answersTitle)
            } else {
                viewModel.logDrugsFirstChoice(answersTitle)
            }

            val chosenDrugs = getAnswers(currentView)
            viewModel.sendChosenDrugs(chosenDrugs)
        }
        binding.skipTv.setOnClickListener {
            // Skipping sends an empty selection through the same call as the next button.
            viewModel.sendChosenDrugs(emptyList())
        }
        binding.errorView.setUpdateClickListener {
            viewModel.loadDrugs()
        }
    }

    override fun subscribeViewModel() {
        viewModel.drugs.observe(this) { content ->
            showContent(content!!)
        }
        // Each event is wrapped so it is handled at most once, even if it is observed again.
        viewModel.events.observe(this) { event -> event.getContentIfNotHandled()?.let { handleEvent(it) } }
        viewModel.contentState.observe(this) { state -> handleContentState(state!!) }
    }

    private fun handleEvent(event: LightPspSurveyEvent) {
        when (event) {
            is LightPspSurveyEvent.FinishSurvey -> {
                val res = Intent().apply {
                    // The status goes to the activity's caller as a Serializable under
                    // "KEY_STATUS".
                    putExtra("KEY_STATUS", event.pspStatus as Serializable)
                }
                requireActivity().setResult(AppCompatActivity.RESULT_OK, res)
                requireActivity().finish()
            }
            else -> Unit
        }
    }

    private fun handleContentState(state: ContentState) {
        val isLoading = state is ContentState.Loading
        val error = (state as? ContentState.Error)?.th
        val isContent = state is ContentState.Content
        val isCustom = state is ContentState.CustomState

        binding.progress.isVisible = isLoading
        binding.contentGroup.isVisible = isContent
        // Skip shows only with content and outside edit mode; for example, in Loading, both the
        // content and skip are hidden.
        binding.skipTv.isVisible = isContent && !needEditDrugs
        binding.errorView.setError(error)

        // A custom state keeps the list and skip visible and reports a generic error snack instead
        // of using the error view.
        if (isCustom) {
            binding.contentGroup.isVisible = true
            binding.skipTv.isVisible = !needEditDrugs
            showErrorSnack(R.string.common_oops_error)
        }
    }

    private fun showContent(content: List<LightPspDrug>) {
        // Earlier list views are removed so that repeated emissions replace the list rather than
        // stacking another one.
        binding.drugsContentContainer.removeAllViews()
        currentView = DrugsListView(requireContext(), enableNextButton = {
            if (!needEditDrugs) {
                setIsButtonEnabled(true)
            }
        }, disableNextButton = {
            if (!needEditDrugs) {
                setIsButtonEnabled(false)
            }
        })
        currentView?.setData(content)
        binding.drugsContentContainer.addView(currentView)
    }

    private fun getAnswers(answersView: DrugsListView?) = answersView?.getChosenAnswersIds() ?: emptyList()

    private fun getAnswersTitle(answersView: DrugsListView?) =
        answersView?.getChosenAnswersText() ?: emptyList()

    private fun setIsButtonEnabled(isButtonEnabled: Boolean) {
        binding.nextBtn.isEnabled = isButtonEnabled
        // Next and skip are kept opposite: enabling one disables the other.
        binding.skipTv.isEnabled = !isButtonEnabled
    }

    companion object {
        val TAG: String? = DrugChoiceFragment::class.qualifiedName
        private const val KEY_PSP_ID = "KEY_PSP_ID"
        private const val KEY_NEED_EDIT_DRUGS = "KEY_NEED_EDIT_DRUGS"

        /**
         * needEditDrugs defaults to false, which is the first-choice mode with skip shown.
         */
        fun newInstance(pspId: String, needEditDrugs: Boolean = false) = DrugChoiceFragment().apply {
            arguments = bundleOf(
                KEY_PSP_ID to pspId,
                KEY_NEED_EDIT_DRUGS to needEditDrugs,
            )
        }
    }
}
