/*
 * Drives DefaultUserFlowLightPspNavigation with a hand-made ActivityResultCaller that starts no
 * activity: it records every launched intent together with the result callback it was registered
 * with. A test reads the target class of each recorded intent to see which screen was opened. It
 * plays the finished screen by calling the stored callback with a built ActivityResult, so the
 * navigation's own result handling chooses the next launch. The launches list is the only shared
 * state, and it fills in call order.
 */
package ru.briratec.superapp.ui.psplight

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardActivity
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreenParam
import ru.briratec.superapp.ui.psplight.dashboard.LightPspFeaturesForDialogDashboardActivity
import ru.briratec.superapp.ui.psplight.dashboard.drugchoice.DrugChoiceActivity
import ru.briratec.superapp.ui.psplight.onboarding.LightPspOnboardingActivity
import ru.briratec.superapp.ui.psplight.survey.LightPspOnboardingSurveyActivity

/**
 * Each PSP status opens its screen; an OK result carries the next status and is routed again until
 * the dashboard, which is told whether the program was just started.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultUserFlowLightPspNavigationTest {

    /**
     * Stops any global Koin context after each test so the next test can start one without finding
     * it already running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Pairs the intent given to launch with the callback given at registration, so a test can
     * later answer exactly that launch.
     */
    private class Launch(val intent: Intent, val callback: ActivityResultCallback<ActivityResult>)

    /**
     * Gets one entry per launch call, in order; tests read it by position (first, last) and by
     * size.
     */
    private val launches = mutableListOf<Launch>()

    /**
     * The casts below assume every registered contract takes an Intent and returns an
     * ActivityResult; any other input fails the Intent cast at launch, and any other output type
     * fails only when the callback runs.
     */
    @Suppress("UNCHECKED_CAST")
    private val caller = object : ActivityResultCaller {
        /**
         * Registration alone records nothing; the returned launcher stores each launch, and a
         * result arrives only when a test calls finish on it.
         */
        override fun <I, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>
        ): ActivityResultLauncher<I> {
            // Copied to a local because inside the anonymous launcher the name contract would
            // resolve to the launcher's own overriding property, not to this parameter.
            val registeredContract = contract
            return object : ActivityResultLauncher<I>() {
                override val contract: ActivityResultContract<I, *> = registeredContract
                override fun launch(input: I, options: ActivityOptionsCompat?) {
                    // The options are ignored; only the intent and the callback are kept.
                    launches += Launch(input as Intent, callback as ActivityResultCallback<ActivityResult>)
                }
                /**
                 * Nothing was registered with a registry, so there is nothing to undo.
                 */
                override fun unregister() = Unit
            }
        }

        /**
         * The registry overload ignores the registry and takes the same recording path.
         */
        override fun <I, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>,
            registry: ActivityResultRegistry,
            callback: ActivityResultCallback<O>
        ) = registerForActivityResult(contract, callback)
    }

    /**
     * Created with each test instance, so every test starts with a fresh navigation and an empty
     * launches list.
     */
    private val navigation = DefaultUserFlowLightPspNavigation(caller, ApplicationProvider.getApplicationContext())

    /**
     * Only the status varies between calls; the other positional fields are fixed.
     */
    private fun pspInfo(status: PspStatus) =
        PspInfo("tag", "#FFFFFF", status, null, null, true, "psp-1", null, null)

    /**
     * The fully qualified class of the target activity, or null for an intent without a component.
     */
    private fun Launch.screen() = intent.component?.className

    /**
     * Builds the result intent by applying data to an empty Intent and hands it straight to the
     * recorded callback, so any follow-up launch is added before this call returns; the default is
     * RESULT_OK with no extras.
     */
    private fun Launch.finish(resultCode: Int = Activity.RESULT_OK, data: Intent.() -> Unit = {}) =
        callback.onActivityResult(ActivityResult(resultCode, Intent().apply(data)))

    /**
     * Null when the intent has no dashboard parameter under KEY_SCREEN_PARAM, as for the other
     * screens.
     */
    private fun Launch.firstTime() = intent
        .getParcelableExtra<LightPspDashboardScreenParam>("KEY_SCREEN_PARAM")?.isPspProgramLaunchedFirstTime

    @Test
    fun `each status opens its screen`() {
        // Statuses mapped to null must launch nothing at all.
        val expected = mapOf(
            PspStatus.PSP_DASHBOARD to LightPspDashboardActivity::class.java.name,
            PspStatus.ACTIVE to LightPspOnboardingActivity::class.java.name,
            PspStatus.ONBOARDING to LightPspOnboardingActivity::class.java.name,
            PspStatus.ONBOARDING_REPEAT to LightPspOnboardingActivity::class.java.name,
            PspStatus.SURVEY to LightPspOnboardingSurveyActivity::class.java.name,
            PspStatus.PSP_DRUG_SELECT to DrugChoiceActivity::class.java.name,
            PspStatus.SURVEY_FEATURES to LightPspFeaturesForDialogDashboardActivity::class.java.name,
            PspStatus.COMING_SOON to null,
            PspStatus.DASHBOARD to null,
            PspStatus.ELSE to null,
        )
        // Counting launches before each call lets the check see only what that single openByStatus
        // added.
        expected.forEach { (status, screen) ->
            val before = launches.size
            navigation.openByStatus(pspInfo(status))
            // For a status that should open a screen, singleOrNull gives null both when nothing
            // and when more than one intent was launched, so either case fails; status.name names
            // the failing status in the message.
            assertEquals(status.name, screen, launches.drop(before).singleOrNull()?.screen())
        }
        // Opened straight away, before any other step, the dashboard is not a first launch.
        assertEquals(false, launches.first().firstTime())
    }

    @Test
    fun `results chain the screens up to the dashboard`() {
        // Kept so the test can check afterwards that the navigation wrote the final status into
        // this same object.
        val info = pspInfo(PspStatus.ONBOARDING)
        navigation.openByStatus(info)
        // Each screen reports its next status under its own extra: onboarding puts a
        // LightPspStatusData under KEY_RESULT_PSP_STATUS_DATA, survey and drug choice put a bare
        // PspStatus under KEY_STATUS, and the features dialog uses KEY_RESULT_PSP_STATUS; each
        // last() is the screen launched by the previous finish.
        launches.last().finish { putExtra("KEY_RESULT_PSP_STATUS_DATA", LightPspStatusData(PspStatus.SURVEY, null)) }
        launches.last().finish { putExtra("KEY_STATUS", PspStatus.PSP_DRUG_SELECT) }
        launches.last().finish { putExtra("KEY_STATUS", PspStatus.SURVEY_FEATURES) }
        launches.last().finish { putExtra("KEY_RESULT_PSP_STATUS", PspStatus.PSP_DASHBOARD) }

        assertEquals(
            listOf(
                LightPspOnboardingActivity::class.java.name,
                LightPspOnboardingSurveyActivity::class.java.name,
                DrugChoiceActivity::class.java.name,
                LightPspFeaturesForDialogDashboardActivity::class.java.name,
                LightPspDashboardActivity::class.java.name,
            ),
            launches.map { it.screen() }
        )
        // Routing also updates the status on the PspInfo that was passed in, not only the launched
        // screen.
        assertEquals(PspStatus.PSP_DASHBOARD, info.status)
        // Reached through the chain, the dashboard is marked as a first launch, unlike the direct
        // open in the first test.
        assertEquals(true, launches.last().firstTime())
    }

    @Test
    fun `a cancelled or status-less result ends the flow`() {
        // SURVEY opens exactly one screen.
        navigation.openByStatus(pspInfo(PspStatus.SURVEY))
        // A cancelled result is not routed, even though it carries a status.
        launches.last().finish(Activity.RESULT_CANCELED) { putExtra("KEY_STATUS", PspStatus.PSP_DASHBOARD) }
        // The same survey launch is still last(); an OK result with no status extra is not routed
        // either.
        launches.last().finish()
        // Only the survey launch is recorded.
        assertEquals(1, launches.size)
    }
}
