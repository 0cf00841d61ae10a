/*
 * Decides which PSP screen to open from a PspInfo's status and chains those screens together.
 * openByStatus stores the first PspInfo it gets and dispatches on its status. Onboarding and
 * survey run through result launchers whose callbacks write the returned status into that same
 * stored object and call openByStatus again. The chain ends at the dashboard or at a status with
 * no branch.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import ru.briratec.superapp.custompsp.presentation.onboarding.CustomPspOnboardingHostActivity
import ru.briratec.superapp.custompsp.presentation.survey.CustomPspOnboardingSurveyActivity
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus

class CustomPspNavigation constructor(
    resultCaller: ActivityResultCaller,
    private val context: Context,
) {
    /**
     * Registered in a property initializer, so registration runs when this object is constructed.
     * The callback acts only on RESULT_OK with a PspStatus under KEY_RESULT_PSP_STATUS; otherwise
     * nothing else opens.
     */
    private val pspNativeOnboardingLauncher = resultCaller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val pspStatus = data?.getSerializableExtra(
                "KEY_RESULT_PSP_STATUS"
            ) as? PspStatus
            if (pspStatus != null) {
                // Mutates the stored PspInfo in place so openByStatus sees the new status. For
                // example, onboarding returning DASHBOARD opens the dashboard next.
                pspInfo.status = pspStatus
                openByStatus(pspInfo)
            }
        }
    }

    /**
     * Same handling as the onboarding launcher, but the survey returns its status under
     * KEY_STATUS.
     */
    private val pspNativeSurveyLauncher = resultCaller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val pspStatus = data?.getSerializableExtra(
                "KEY_STATUS"
            ) as? PspStatus
            if (pspStatus != null) {
                pspInfo.status = pspStatus
                openByStatus(pspInfo)
            }
        }
    }

    private lateinit var pspInfo: PspInfo
    /**
     * Set by onboarding or survey and cleared once the dashboard starts, so a dashboard opened
     * directly from DASHBOARD gets false.
     */
    private var isPspProgramLaunchedFirstTime = false

    fun openByStatus(info: PspInfo) {
        // Only the first PspInfo is kept; later calls dispatch on the stored object and ignore the
        // argument's contents.
        if (!::pspInfo.isInitialized) {
            pspInfo = info
        }

        // ACTIVE and ONBOARDING both lead to onboarding, and unlisted statuses open nothing.
        when (pspInfo.status) {
            PspStatus.ACTIVE,
            PspStatus.ONBOARDING -> showPspNativeOnboarding()

            PspStatus.SURVEY -> showPspNativeSurvey()

            PspStatus.DASHBOARD -> showPspNativeDashboard()

            else -> Unit
        }
    }

    private fun showPspNativeOnboarding() {
        isPspProgramLaunchedFirstTime = true
        pspNativeOnboardingLauncher.launch(
            CustomPspOnboardingHostActivity.newIntent(
                context = context,
                pspTag = pspInfo.tag,
            )
        )
    }

    private fun showPspNativeSurvey() {
        isPspProgramLaunchedFirstTime = true
        pspNativeSurveyLauncher.launch(
            CustomPspOnboardingSurveyActivity.newIntent(
                context = context,
                pspTag = pspInfo.tag,
            )
        )
    }

    private fun showPspNativeDashboard() {
        val intent = CustomPspDashboardActivity.newIntent(
            context = context,
            pspId = pspInfo.pspId,
            pspTag = pspInfo.tag,
            isPspProgramLaunchedFirstTime = isPspProgramLaunchedFirstTime
        )
        context.startActivity(intent)
        isPspProgramLaunchedFirstTime = false
    }
}
