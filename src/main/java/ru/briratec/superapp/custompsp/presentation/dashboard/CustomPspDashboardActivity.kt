/*
 * Hosts the PSP dashboard flow in one activity whose fragment container is driven by a Cicerone
 * router. The id, tag and first-launch flag arrive as intent extras written by newIntent and are
 * read lazily on first use. On a fresh start the tag picks the root screen and the background
 * colour. After that, callbacks from the course view and the dashboard fragment become router
 * calls that open screens built by CustomPspDashboardScreens.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspArticleData
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.CustomPspAvailablePspCourseView
import ru.briratec.superapp.databinding.ActivityCustomPspNativeDashboardBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.setFullScreen

class CustomPspDashboardActivity : AppActivity(R.layout.activity_custom_psp_native_dashboard),
    CustomPspAvailablePspCourseView.OpenArticleClickListener,
    CustomPspDashboardFragment.Listener {

    /**
     * Binds router commands to fragment_container_view, with transitions disabled.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.fragment_container_view, disableTransitions = true)

    private val binding: ActivityCustomPspNativeDashboardBinding by viewBinding(ActivityCustomPspNativeDashboardBinding::bind)

    /**
     * Extras are read once, on first access. The activity must be started through newIntent, since
     * each cast expects its extra to be present with that type.
     */
    private val pspId: String by lazy {
        intent?.extras?.get(KEY_PSP_ID) as String
    }

    private val pspTag: String by lazy {
        intent?.extras?.get(KEY_PSP_TAG) as String
    }

    private val isPspProgramLaunchedFirstTime: Boolean by lazy {
        intent?.extras?.get(IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME) as Boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start: after recreation the fragment manager restores the existing
        // stack, and setting a new root would discard it.
        if (savedInstanceState == null) {
            // Only the tag "skintoxicity" has a dashboard; for any other tag the screen is null,
            // no root is set and the container stays empty.
            val currentScreen = when (pspTag) {
                "skintoxicity" -> CustomPspDashboardScreens.getDashboardScreen(pspId, pspTag, isPspProgramLaunchedFirstTime)
                else -> null
            }
            currentScreen?.let { router.newRootScreen(it) }
        }
    }

    override fun initViews() = with(binding) {
        setFullScreen(true)
        root.fitSystemBars()
        root.setBackgroundColor(determineBackgroundColor(pspTag))
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onOpenArticleClick(article: CustomPspArticleData) {
        router.navigateTo(CustomPspDashboardScreens.articleScreen(article))
    }

    /**
     * The id parameter is forwarded, but the tag always comes from this activity's intent.
     */
    override fun onOpenConsultation(pspId: String) {
        openChooseDoctor(pspId, pspTag)
    }

    override fun openInstructions(data: PspInstructionsData) {
        router.navigateTo(CustomPspDashboardScreens.getInstructionsScreen(data))
    }

    private fun openPspMedcard(pspId: String) {
        router.navigateTo(CustomPspDashboardScreens.pspMedcardScreen(pspId))
    }

    /**
     * The one caller passes pspTag, so the default null tag is not used here.
     */
    private fun openChooseDoctor(pspId: String, pspTag: String? = null) {
        router.navigateTo(CustomPspDashboardScreens.chooseDoctorOnlineScreen(pspId, pspTag))
    }

    override fun openMedCardClick(pspId: String) {
        openPspMedcard(pspId)
    }

    /**
     * "skintoxicity" gives the light yellow background; every other tag gives white.
     */
    private fun determineBackgroundColor(pspTag: String): Int {
        return getColor(when (pspTag) {
            "skintoxicity" -> R.color.deprecated_app_yellow_light
            else -> R.color.deprecated_app_white
        })
    }

    companion object {
        private const val KEY_PSP_ID = "KEY_PSP_ID"
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"
        private const val IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME = "IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME"

        fun newIntent(context: Context, pspId: String, pspTag: String, isPspProgramLaunchedFirstTime: Boolean) =
            Intent(context, CustomPspDashboardActivity::class.java)
                .putExtra(KEY_PSP_ID, pspId)
                .putExtra(KEY_PSP_TAG, pspTag)
                .putExtra(IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME, isPspProgramLaunchedFirstTime)
    }
}
