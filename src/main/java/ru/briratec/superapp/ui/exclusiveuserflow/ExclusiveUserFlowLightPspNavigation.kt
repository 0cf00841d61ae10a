/*
 * Specializes the default light PSP navigation by replacing each of its result launchers. Every
 * launcher except the dashboard one reads a new PspStatus from the returned intent on success,
 * stores it in the shared pspInfo and calls openByStatus again, so each finished step drives the
 * next. A cancelled result from any launcher finishes the host activity. All launchers are
 * registered in property initializers, so an instance must be created before the activity reaches
 * the started state.
 */
package ru.briratec.superapp.ui.exclusiveuserflow

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.psplight.DefaultUserFlowLightPspNavigation

class ExclusiveUserFlowLightPspNavigation(
    resultCaller: ActivityResultCaller,
    context: Activity
) : DefaultUserFlowLightPspNavigation(resultCaller, context) {
    override val pspNativeOnboardingLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Onboarding returns a Parcelable LightPspStatusData rather than a bare
                    // status; a missing intent, extra or status falls back to ELSE.
                    val statusData = result.data?.getParcelableExtra<LightPspStatusData>("KEY_RESULT_PSP_STATUS_DATA")
                    pspInfo.status = statusData?.status ?: PspStatus.ELSE
                    openByStatus(pspInfo)
                }
                Activity.RESULT_CANCELED -> {
                    context.finish()
                }
            }

        }

    override val pspNativeSurveyLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Survey and drug choice both return a Serializable PspStatus under
                    // KEY_STATUS; a missing or differently typed value becomes ELSE.
                    pspInfo.status = (result.data?.getSerializableExtra("KEY_STATUS") as? PspStatus) ?: PspStatus.ELSE
                    openByStatus(pspInfo)
                }
                Activity.RESULT_CANCELED -> {
                    context.finish()
                }
            }

        }

    override val pspDrugChoiceLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    pspInfo.status = (result.data?.getSerializableExtra("KEY_STATUS") as? PspStatus) ?: PspStatus.ELSE
                    openByStatus(pspInfo)
                }
                Activity.RESULT_CANCELED -> {
                    context.finish()
                }
            }
        }

    override val pspNativeFeaturesForDialogLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // The features dialog reports under KEY_RESULT_PSP_STATUS instead of
                    // KEY_STATUS.
                    pspInfo.status = (result.data?.getSerializableExtra("KEY_RESULT_PSP_STATUS") as? PspStatus) ?: PspStatus.ELSE
                    openByStatus(pspInfo)
                }
                Activity.RESULT_CANCELED -> {
                    context.finish()
                }
            }
        }

    override val pspNativeDashboardLauncher: ActivityResultLauncher<Intent> =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_CANCELED -> {
                    context.finish()
                }
            }
        }
}
