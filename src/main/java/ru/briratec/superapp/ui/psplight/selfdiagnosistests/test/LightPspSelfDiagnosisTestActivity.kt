/*
 * Runs one self-diagnosis test for the PSP and test IDs taken from the launching intent, which are
 * passed to the view model as parameters. The activity observes two streams from the view model.
 * Content state decides whether the fragment container, the full-screen error view or the progress
 * indicator is shown. Events move between the question and result fragments or close the screen
 * with RESULT_OK. The latest event value also decides what back presses and the error view's retry
 * button do, and the exit dialog's Listener callback finishes the activity without setting a
 * result.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspSelfDiagnosisTestBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.dialog.LightPspSelfDiagnosisExitConfirmationBottomSheetDialog
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.model.LightPspSelfDiagnosisContentState
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.model.LightPspSelfDiagnosisEvent
import ru.briratec.superapp.ui.utils.extensions.showProgress
import ru.briratec.superapp.ui.utils.extensions.show

class LightPspSelfDiagnosisTestActivity : AppActivity(R.layout.activity_light_psp_self_diagnosis_test),
    LightPspSelfDiagnosisExitConfirmationBottomSheetDialog.Listener {

    override val navigator: Navigator = AppNavigator(this, R.id.fragment_container_view)

    private val binding: ActivityLightPspSelfDiagnosisTestBinding by viewBinding(
        ActivityLightPspSelfDiagnosisTestBinding::bind
    )

    /**
     * Requires the extra written by newIntent: if it is missing, casting null to String throws on
     * first access instead of yielding null.
     */
    private val pspId: String by lazy {
        intent?.extras?.get(KEY_PSP_ID) as String
    }
    private val testId: String by lazy {
        intent?.extras?.get(KEY_TEST_ID) as String
    }

    /**
     * Created on first access with pspId and testId. LazyThreadSafetyMode.NONE skips locking, so
     * the property must only be read from one thread.
     */
    private val viewModel: LightPspSelfDiagnosisTestViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel {
            parametersOf(pspId, testId)
        }
    }

    override fun initViews() = with(binding) {
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        fullscreenEv.setUpdateClickListener {
            // The retry button acts on the latest event: before any event or while questions are
            // shown it reloads, on the final screen it resends results, otherwise it does nothing.
            when (viewModel.events.value) {
                null, LightPspSelfDiagnosisEvent.ShowQuestion -> viewModel.onRetry()
                LightPspSelfDiagnosisEvent.ShowFinalDialog -> viewModel.sendSelfDiagnosisTestResults()
                else -> {}
            }
        }

        onBackPressedDispatcher.addCallback(
            this@LightPspSelfDiagnosisTestActivity,
            object : OnBackPressedCallback(true) {
                // The callback stays enabled, so back is swallowed while the test is already
                // finishing; before any event (a failed first load) it leaves the screen.
                override fun handleOnBackPressed() {
                    when (viewModel.events.value) {
                        // No event has arrived yet, for example while the first load is still
                        // running or has failed.
                        null -> finish()

                        LightPspSelfDiagnosisEvent.ShowQuestion -> {
                            LightPspSelfDiagnosisExitConfirmationBottomSheetDialog.newInstance()
                                .show(supportFragmentManager, LightPspSelfDiagnosisExitConfirmationBottomSheetDialog.TAG)
                        }

                        LightPspSelfDiagnosisEvent.ShowFinalDialog -> {
                            // Gives the caller the same outcome as the FinishTest event, so
                            // leaving the result screen with back still counts as completion.
                            setResult(RESULT_OK, Intent())
                            finish()
                        }

                        else -> {}
                    }
                }
            })
    }

    override fun subscribeViewModel() = with(viewModel) {
        contentState.observe(this@LightPspSelfDiagnosisTestActivity) {
            handleContentState(it)
        }

        events.observe(this@LightPspSelfDiagnosisTestActivity) {
            handleEvent(it)
        }
    }

    override fun onExitFromTestClickListener() {
        finish()
    }

    /**
     * Handles the three event kinds. ShowQuestion shows the toolbar and opens the question
     * fragment. ShowFinalDialog hides the toolbar and calls two view model methods before opening
     * the result fragment. FinishTest closes the activity with a result.
     */
    private fun handleEvent(event: LightPspSelfDiagnosisEvent) {
        when (event) {
            LightPspSelfDiagnosisEvent.ShowQuestion -> {
                binding.toolbar.isVisible = true
                router.navigateTo(
                    LightPspSelfDiagnosisTestScreen.questionScreen
                )
            }

            LightPspSelfDiagnosisEvent.ShowFinalDialog -> {
                binding.toolbar.isVisible = false
                // Both calls run before navigation, so the test is marked finished and onboarding
                // viewed before the result fragment appears.
                viewModel.selfDiagnosisTestFinished()
                viewModel.onSelfDiagnosisTestOnboardingViewed()
                router.navigateTo(
                    LightPspSelfDiagnosisTestScreen.testResultFragmentScreen
                )
            }

            LightPspSelfDiagnosisEvent.FinishTest -> {
                // An empty Intent is sent, so the caller receives only the RESULT_OK code and no
                // data.
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    /**
     * Maps each content state onto the three views. Loading shows the progress indicator, and
     * Error shows its throwable in the full-screen view. Content, SmallError and SmallLoading keep
     * the fragment container visible and leave those states to the fragments. For example,
     * SmallLoading gives a visible container, a null full-screen error and hidden progress.
     */
    private fun handleContentState(state: LightPspSelfDiagnosisContentState) = with(binding) {

        val loading = state is LightPspSelfDiagnosisContentState.Loading
        val error = state is LightPspSelfDiagnosisContentState.Error

        val fullscreenError = when (state) {
            is LightPspSelfDiagnosisContentState.Error -> state.th
            else -> null
        }

        fragmentContainerView.isVisible = when (state) {
            is LightPspSelfDiagnosisContentState.Content -> true
            is LightPspSelfDiagnosisContentState.SmallError -> true
            is LightPspSelfDiagnosisContentState.SmallLoading -> true
            else -> false
        }

        // Passing null clears any earlier error, so every state other than Error removes the
        // full-screen error view.
        fullscreenEv.setError(fullscreenError)
        progress.showProgress(loading)
        // The toolbar is only forced visible on a full-screen error, never hidden here
        if (error) {
            toolbar.show()
        }
    }

    companion object {
        private const val KEY_PSP_ID = "KEY_PSP_ID"
        private const val KEY_TEST_ID = "KEY_TEST_ID"

        /**
         * The only place the two extras are written. The keys must match the ones the lazy pspId
         * and testId properties read.
         */
        fun newIntent(context: Context, pspId: String, testId: String) =
            Intent(context, LightPspSelfDiagnosisTestActivity::class.java).apply {
                putExtra(KEY_PSP_ID, pspId)
                putExtra(KEY_TEST_ID, testId)
            }
    }
}
