/*
 * Shows one PSP's self-diagnosis test results and lets the user start the next test. The PSP id
 * comes from the launch intent and is passed to a Koin-provided view model, whose three LiveData
 * streams drive the screen: content state toggles loading, error and content views; the results
 * list feeds the adapter; and intro plus status fill the texts, the start button and the next-date
 * counter. Starting a test shows a bottom sheet when a start message exists, otherwise it opens
 * the test activity directly, and returning from it reloads data through onRetry.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.results

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspSelfDiagnosisTestsResultsBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsIntro
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsStatus
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.LightPspSelfDiagnosisTestActivity
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.showProgress

class LightPspSelfDiagnosisTestsResultsActivity :
    AppActivity(R.layout.activity_light_psp_self_diagnosis_tests_results),
    LightPspSelfDiagnosisTestStartBottomSheetDialog.Listener {

    override val navigator: Navigator = AppNavigator(this, R.id.root_layout)
    private val testsResultsAdapter = LightPspSelfDiagnosisTestsResultsAdapter()

    private val binding: ActivityLightPspSelfDiagnosisTestsResultsBinding by viewBinding(ActivityLightPspSelfDiagnosisTestsResultsBinding::bind)

    /**
     * Read lazily because the intent is not available at construction time; the value is put by
     * newIntent under KEY_PSP_ID.
     */
    private val pspId: String by lazy { intent.extras?.get(KEY_PSP_ID) as String }
    /**
     * The PSP id is handed to the view model as a Koin parameter, so the first access to viewModel
     * also reads the intent extra.
     */
    private val viewModel: LightPspSelfDiagnosisTestsResultViewModel by viewModel {
        parametersOf(pspId)
    }

    /**
     * Registered as a field so registration happens before the activity starts. The result code
     * and data are ignored: any return from the test screen hides the loading group and reloads.
     */
    private val launchSelfDiagnosisTest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        binding.loadingGroup.visibility = View.GONE
        viewModel.onRetry()
    }

    override fun initViews() {
        with(binding) {

            toolbar.apply {
                title = resources.getString(R.string.light_psp_self_diagnosis_tests_results_toolbar_title)
                setNavigationOnClickListener { finish() }
            }
            fullscreenEv.setUpdateClickListener { viewModel.onRetry() }

            selfDiagnosisTestResultRv.apply {
                layoutManager = LinearLayoutManager(this@LightPspSelfDiagnosisTestsResultsActivity)
                adapter = testsResultsAdapter
                // Disables item animations for list updates from submitList.
                itemAnimator = null
            }

            // Stays disabled until a status emission reaches handleTestsStatus.
            startTestBtn.isEnabled = false
        }
    }

    override fun subscribeViewModel() = with(viewModel) {
        contentState.observe(this@LightPspSelfDiagnosisTestsResultsActivity) { newState -> handleState(newState) }
        testsResultsLiveData.observe(this@LightPspSelfDiagnosisTestsResultsActivity) {
            testsResultsAdapter.submitList(it.results)
        }
        testIntroAndStatusLiveData.observe(this@LightPspSelfDiagnosisTestsResultsActivity) {
            handleTestsStatus(it.status, it.intro.startMessage)
            handleTestsIntro(it.intro)
        }
        // Needed because the expression body returns the value of with, which must be Unit here.
        Unit
    }

    private fun handleState(newState: LightPspSelfDiagnosisTestsResultsContentState) {
        when (newState) {
            LightPspSelfDiagnosisTestsResultsContentState.Loading -> {
                binding.contentContainer.visibility = View.GONE
                binding.progress.showProgress(true)
                binding.fullscreenEv.setError(null)
            }
            LightPspSelfDiagnosisTestsResultsContentState.Content -> {
                binding.progress.showProgress(false)

                binding.contentContainer.visibility = View.VISIBLE
                binding.fullscreenEv.setError(null)

                // Uses whatever results value is current when Content arrives; the results
                // observer itself does not switch these two views.
                if (viewModel.testsResultsLiveData.value?.results.isNullOrEmpty()) {
                    binding.selfDiagnosisTestResultRv.visibility = View.GONE
                    binding.emptyStateTv.visibility = View.VISIBLE
                } else {
                    binding.emptyStateTv.visibility = View.GONE
                    binding.selfDiagnosisTestResultRv.visibility = View.VISIBLE
                }
            }
            is LightPspSelfDiagnosisTestsResultsContentState.Error -> {
                binding.progress.showProgress(false)
                // Only the progress is hidden here; contentContainer keeps its previous visibility
                // while the fullscreen error is shown.
                binding.fullscreenEv.setError(newState.th)
            }
        }
    }

    private fun handleTestsStatus(status: LightPspSelfDiagnosisTestsStatus, startMessage: String?) = with(binding) {
        // The loading group is visible whenever a next test exists, available or not.
        loadingGroup.visibility = if (status.nextTest != null) View.VISIBLE else View.GONE

        // Кнопка пройти тестирование
        startTestBtn.isEnabled = status.nextTest?.isAvailable ?: false
        // The hint needs both an available next test and at least one past result; an available
        // test with an empty list leaves it hidden.
        startTestTv.visibility = status.nextTest?.let {
            if (it.isAvailable && viewModel.testsResultsLiveData.value?.results?.isNotEmpty() == true) View.VISIBLE
            else View.GONE
        } ?: View.GONE

        // Каунтер даты следующего теста
        testNextDate.visibility = status.nextTest?.let {
            // Shown only for a locked test whose open date is still ahead; a locked test with a
            // past date hides the counter.
            if (!it.isAvailable && it.openDate.epochMs > UtcDate.now().epochMs) View.VISIBLE
            else View.GONE
        } ?: View.GONE
        // The date text is set whenever a date exists, even when the counter is hidden.
        status.nextTest?.openDate?.apply {
            testNextDate.text =
                HtmlCompat.fromHtml(
                    String.format(
                        resources.getString(R.string.light_psp_self_diagnosis_next_test_date),
                        format(UtcDate.DateFormat.local_ddMMyyyy)
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null
                )
        }

        // The listener is replaced on each emission; with no next test the old listener stays, but
        // the button is disabled.
        status.nextTest?.let { nextTest ->
            startTestBtn.setOnClickListener {
                viewModel.onSelfDiagnosisStartTestBtnClicked()
                // With a start message the user confirms in the bottom sheet, which calls
                // onStartTestClickListener back through the Listener interface.
                if (startMessage != null)
                    LightPspSelfDiagnosisTestStartBottomSheetDialog.create(pspId, nextTest.id, startMessage).show(
                        supportFragmentManager,
                        LightPspSelfDiagnosisTestStartBottomSheetDialog.TAG
                    )
                else
                    onStartTestClickListener(pspId, nextTest.id)
            }
        }
    }

    private fun handleTestsIntro(intro: LightPspSelfDiagnosisTestsIntro) {
        with(binding) {
            titleTv.text = intro.title
            // Description and recommendation are hidden when null, so no empty text views take
            // space.
            descriptionTv.visibility = if (intro.description != null) View.VISIBLE else View.GONE
            descriptionTv.text = intro.description

            recommendationTv.visibility = if (intro.recommendation == null) View.GONE else View.VISIBLE
            recommendationTv.text = intro.recommendation
        }
    }

    /**
     * Reached both from the bottom sheet and directly from the button; the result returns to
     * launchSelfDiagnosisTest.
     */
    override fun onStartTestClickListener(pspId: String, testId: String) {
        launchSelfDiagnosisTest.launch(
            LightPspSelfDiagnosisTestActivity.newIntent(
                this,
                pspId,
                testId
            )
        )
    }

    companion object {
        /**
         * The same key is written by newIntent and read by pspId.
         */
        private const val KEY_PSP_ID = "KEY_PSP_ID"

        fun newIntent(
            context: Context,
            pspId: String,
        ) = Intent(context, LightPspSelfDiagnosisTestsResultsActivity::class.java)
            .putExtra(KEY_PSP_ID, pspId)
    }
}
