/*
 * Runs a PSP onboarding as an in-app story and returns the resulting PSP status to the caller. The
 * status of the passed PspInfo picks the story. The view model tracks loading while the story
 * opens. Showing the story ends loading; an error, a close, or a status with no story calls
 * sendOnboardingDone, and the view model's pspStatus emission then sets RESULT_OK and finishes.
 * Back press instead notifies the view model and finishes with RESULT_CANCELED.
 */
package ru.briratec.superapp.ui.psplight.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.callbacks.IShowStoryCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspOnboardingBinding
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.navigation.AppNavigator

class LightPspOnboardingActivity : AppActivity(R.layout.activity_light_psp_onboarding) {

    override val navigator: Navigator = AppNavigator(this, R.id.root_layout)

    /**
     * Casting a missing extra to the non-null type throws, so the activity must be started through
     * newIntent.
     */
    private val pspInfo: PspInfo by lazy {
        (intent?.extras?.get(KEY_ONBOARDING_PSP_INFO)) as PspInfo
    }

    private val binding: ActivityLightPspOnboardingBinding by viewBinding(ActivityLightPspOnboardingBinding::bind)
    /**
     * The view model is built with pspInfo, so its first access also reads the intent extra.
     */
    private val viewModel: LightPspOnboardingHostViewModel by viewModel { parametersOf(pspInfo) }

    override fun initViews() = with(binding) {
        super.initViews()
        setupInAppStory()

        // The toolbar's navigation icon goes through this dispatcher, so both back paths notify
        // the view model, cancel and finish.
        onBackPressedDispatcher.addCallback(this@LightPspOnboardingActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onPspOnboardingBackClick()
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            }
        })

        errorView.setUpdateClickListener { viewModel.onUpdate() }
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupInAppStory() {
        val appearance = AppearanceManager.getCommonInstance()

        viewModel.startLoad()
        // For tag "x", ONBOARDING gives "x" and ONBOARDING_REPEAT gives "x_rep"; any other status
        // yields null.
        val id = when (pspInfo.status) {
            PspStatus.ONBOARDING -> pspInfo.tag
            PspStatus.ONBOARDING_REPEAT -> "${pspInfo.tag}_rep"
            else -> null
        }.also {
            // No story for this status: complete the onboarding right away
            if (it == null) {
                viewModel.finishLoad()
                finishActions()
                // Returning here skips showStory and the close and slide callbacks.
                return
            }
        }

        with(InAppStoryManager.getInstance()) {
            this.showStory(id, this@LightPspOnboardingActivity, appearance, object : IShowStoryCallback {
                override fun onShow() {
                    viewModel.finishLoad()
                }

                // A failed show is handled like the no-story case: loading ends and onboarding is
                // completed.
                override fun onError() {
                    viewModel.finishLoad()
                    finishActions()
                }
            })

            // Closing the story at any slide completes the onboarding.
            setCloseStoryCallback { _, _ ->
                finishActions()
            }

            setShowSlideCallback { slide ->
                with(viewModel) {
                    // Only a move from index 0 to index 1 counts as a start tap, so 0→1 reports it
                    // but 1→2 does not; the stored index is then replaced by the current one.
                    if (isTapFromFirstScreen(slide.index(), requireOldPagePosition())) {
                        onPspOnboardingStartedClick()
                    }
                    changeOldPagePosition(slide.index())
                }
            }
        }
    }

    private fun finishActions() {
        viewModel.sendOnboardingDone()
    }

    private fun isTapFromFirstScreen(currentPosition: Int, oldPosition: Int) =
        currentPosition == 1 && oldPosition == 0

    override fun onDestroy() {
        // The manager is obtained through getInstance rather than owned by the activity, so
        // clearing these stops it from keeping lambdas that capture the destroyed activity.
        InAppStoryManager.getInstance()?.apply {
            setCloseStoryCallback(null)
            setShowSlideCallback(null)
        }
        super.onDestroy()
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            contentStateLiveData.observe(this@LightPspOnboardingActivity, ::handleContentState)
            pspStatus.observe(this@LightPspOnboardingActivity) {
                val data = Intent().putExtra(KEY_RESULT_PSP_STATUS, it)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private fun handleContentState(contentState: ContentState) = with(binding) {
        progressIndicator.isVisible = contentState == ContentState.Loading
        // Any state other than Error passes null to setError.
        errorView.setError((contentState as? ContentState.Error)?.th)
    }

    companion object {
        private const val KEY_ONBOARDING_PSP_INFO = "KEY_ONBOARDING_PSP_INFO"
        /**
         * Public so callers can read the returned status from the result intent.
         */
        const val KEY_RESULT_PSP_STATUS = "KEY_RESULT_PSP_STATUS_DATA"

        fun newIntent(context: Context, pspInfo: PspInfo): Intent =
            Intent(context, LightPspOnboardingActivity::class.java)
                .putExtra(KEY_ONBOARDING_PSP_INFO, pspInfo)
    }
}
