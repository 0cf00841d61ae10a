/*
 * Walks the user through the light PSP screens by PspInfo.status, with one activity per step. Each
 * step is started through a launcher registered at construction. An OK result writes the returned
 * status into the shared pspInfo and calls openByStatus again, so the flow moves on screen by
 * screen until it reaches the dashboard or a status with no branch. Because
 * registerForActivityResult runs in property initializers, the object must be built before its
 * caller reaches STARTED. pspInfo is set by openByStatus or openDashboard.
 */
package ru.briratec.superapp.ui.psplight

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardActivity
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreenParam
import ru.briratec.superapp.ui.psplight.dashboard.LightPspFeaturesForDialogDashboardActivity
import ru.briratec.superapp.ui.psplight.dashboard.drugchoice.DrugChoiceActivity
import ru.briratec.superapp.ui.psplight.onboarding.LightPspOnboardingActivity
import ru.briratec.superapp.ui.psplight.survey.LightPspOnboardingSurveyActivity
import ru.briratec.superapp.ui.psplight.survey.model.SurveyType

@Suppress("DEPRECATION")
open class DefaultUserFlowLightPspNavigation(
    resultCaller: ActivityResultCaller,
    private val context: Context
) {
    /**
     * The result callbacks change this object's status in place, so the caller's PspInfo instance
     * sees the new status too.
     */
    protected lateinit var pspInfo: PspInfo
    /**
     * Set by every step before the dashboard and cleared once the dashboard launches. The
     * Dashboard param therefore reports whether an earlier step ran since the last dashboard
     * launch.
     */
    private var isPspProgramLaunchedFirstTime: Boolean = false

    protected open val pspNativeOnboardingLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            // Onboarding returns a Parcelable LightPspStatusData, while the other steps return a
            // Serializable PspStatus. A missing extra becomes ELSE, which openByStatus ignores,
            // ending the flow.
            val lightPspStatusData = result.data?.getParcelableExtra<LightPspStatusData>("KEY_RESULT_PSP_STATUS_DATA")
            val status = lightPspStatusData?.status ?: PspStatus.ELSE

            pspInfo.status = status
            openByStatus(pspInfo)
        }

    protected open val pspNativeSurveyLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            // A missing or differently typed extra also falls back to ELSE.
            val status = result.data?.getSerializableExtra("KEY_STATUS") as? PspStatus ?: PspStatus.ELSE
            pspInfo.status = status
            openByStatus(pspInfo)
        }

    protected open val pspDrugChoiceLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            val status = result.data?.getSerializableExtra("KEY_STATUS") as? PspStatus ?: PspStatus.ELSE
            pspInfo.status = status
            openByStatus(pspInfo)
        }

    protected open val pspNativeFeaturesForDialogLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            // The features screen returns its status under its own key rather than KEY_STATUS.
            val status = result.data?.getSerializableExtra("KEY_RESULT_PSP_STATUS") as? PspStatus ?: PspStatus.ELSE
            pspInfo.status = status
            openByStatus(pspInfo)
        }

    /**
     * Dashboard results are discarded, so no further screen opens after the dashboard.
     */
    protected open val pspNativeDashboardLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        }

    /**
     * Example: SURVEY opens the survey. If the survey returns PSP_DRUG_SELECT, drug choice opens
     * next, and its result picks the following screen. ACTIVE, ONBOARDING and ONBOARDING_REPEAT
     * all open onboarding.
     */
    fun openByStatus(info: PspInfo) {
        this.pspInfo = info
        when (pspInfo.status) {
            PspStatus.ACTIVE -> showPspNativeOnboarding()
            PspStatus.ONBOARDING -> showPspNativeOnboarding()
            PspStatus.ONBOARDING_REPEAT -> showPspNativeOnboarding()
            PspStatus.SURVEY -> showPspNativeSurvey()
            PspStatus.PSP_DRUG_SELECT -> showDrugChoice()
            PspStatus.PSP_DASHBOARD -> showPspNativeDashboard()
            PspStatus.SURVEY_FEATURES -> showPspNativeDashboardWithFeatures()
            else -> Unit
        }
    }

    fun openDashboard(screenParam: LightPspDashboardScreenParam) {
        // Keeps pspInfo set for this path too, even though the dashboard's own result is ignored.
        pspInfo = screenParam.pspInfo
        pspNativeDashboardLauncher.launch(
            LightPspDashboardActivity.newIntent(context, screenParam)
        )
    }

    private fun showDrugChoice() {
        isPspProgramLaunchedFirstTime = true
        // Drug choice receives the id and the name text, or an empty string when the name is null.
        pspDrugChoiceLauncher.launch(
            DrugChoiceActivity.newIntent(context, pspInfo.pspId, pspInfo.name?.text ?: "")
        )
    }

    private fun showPspNativeOnboarding() {
        isPspProgramLaunchedFirstTime = true
        pspNativeOnboardingLauncher.launch(
            LightPspOnboardingActivity.newIntent(context, pspInfo)
        )
    }

    private fun showPspNativeSurvey() {
        isPspProgramLaunchedFirstTime = true
        pspNativeSurveyLauncher.launch(
            LightPspOnboardingSurveyActivity.newIntent(context, pspInfo, SurveyType.ONBOARDING_SURVEY)
        )
    }

    private fun showPspNativeDashboard() {
        pspNativeDashboardLauncher.launch(
            LightPspDashboardActivity.newIntent(context, LightPspDashboardScreenParam.Dashboard(pspInfo, isPspProgramLaunchedFirstTime))
        )
        // Cleared only after the launch, so this dashboard still receives true when an earlier
        // step ran.
        isPspProgramLaunchedFirstTime = false
    }

    private fun showPspNativeDashboardWithFeatures() {
        isPspProgramLaunchedFirstTime = true
        pspNativeFeaturesForDialogLauncher.launch(
            LightPspFeaturesForDialogDashboardActivity.newIntent(context, pspInfo)
        )
    }
}
