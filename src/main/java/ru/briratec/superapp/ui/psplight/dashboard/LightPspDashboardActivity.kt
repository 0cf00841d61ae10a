/*
 * Hosts the light PSP dashboard flow in one fragment container and turns the dashboard fragment's
 * Listener callbacks into router navigation. The launch parameter comes from the intent extras and
 * is read once, lazily. On first creation it picks the root screen: dashboard, health diary survey
 * or health indicators. On that first creation, Android 13 and later also ask for the notification
 * permission. Each later callback pushes a screen onto the router, and several also pass the tag
 * and name of the launch parameter's pspInfo. Back press reports a cancelled result and exits
 * through the router.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspDashboardBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspAboutCompanyInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.setFullScreen
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.CoursesFlowScreens
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepCounterScreen

class LightPspDashboardActivity :
    AppActivity(R.layout.activity_light_psp_dashboard),
    LightPspDashboardFragment.Listener {

    companion object {
        private const val KEY_SCREEN_PARAM = "KEY_SCREEN_PARAM"
        private const val REQUEST_CODE_FOR_NOTIFICATION_PERMISSION = 0

        /**
         * With SINGLE_TOP plus CLEAR_TOP, an existing instance in the task is brought forward with
         * the activities above it removed, so the dashboard is not stacked twice.
         */
        fun newIntent(context: Context, screenParam: LightPspDashboardScreenParam) =
            Intent(context, LightPspDashboardActivity::class.java).apply {
                putExtra(KEY_SCREEN_PARAM, screenParam)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }

    private val binding by viewBinding(ActivityLightPspDashboardBinding::bind)
    /**
     * Router commands from this activity are applied through this navigator, which places the
     * screens into fragment_container_view.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.fragment_container_view)

    /**
     * Read on first access and then cached. The cast to a non-null type throws if the extra is
     * missing or has another type, so every launch must go through newIntent.
     */
    private val screenParam: LightPspDashboardScreenParam by lazy {
        intent?.extras?.get(KEY_SCREEN_PARAM) as LightPspDashboardScreenParam
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh start. After recreation the restored fragments stay in place, so
        // rotation neither resets the flow to its root nor asks for the permission again.
        if (savedInstanceState == null) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older
            // versions skip the request entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Если разрешение на уведомления не предоставлено
                requestNotificationsPermission()
            }

            // The explicit casts are needed because a delegated property such as screenParam
            // cannot be smart-cast. newRootScreen clears the router chain so the chosen screen
            // becomes the only one.
            when (screenParam) {
                is LightPspDashboardScreenParam.Dashboard -> {
                    router.newRootScreen(
                        LightPspDashboardScreens.getDashboardScreen(
                            pspInfo = (screenParam as LightPspDashboardScreenParam.Dashboard).pspInfo,
                            isPspProgramLaunchedFirstTime = (screenParam as LightPspDashboardScreenParam.Dashboard).isPspProgramLaunchedFirstTime
                        )
                    )
                }

                is LightPspDashboardScreenParam.HealthDiary -> {
                    router.newRootScreen(
                        LightPspDashboardScreens.healthDiarySurveyScreen(
                            pspInfo = (screenParam as LightPspDashboardScreenParam.HealthDiary).pspInfo
                        )
                    )
                }

                is LightPspDashboardScreenParam.HealthIndicators -> {
                    router.newRootScreen(
                        LightPspDashboardScreens.pspHealthIndicators(
                            pspInfo = (screenParam as LightPspDashboardScreenParam.HealthIndicators).pspInfo
                        )
                    )
                }
            }
        }
    }

    override fun initViews() = with(binding) {
        // Enabled from the start, so it replaces the default back behaviour for every screen in
        // this activity.
        onBackPressedDispatcher.addCallback(this@LightPspDashboardActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The cancelled result is set before exit, so it is in place when exiting the
                    // last screen closes the activity and a caller that started it for a result
                    // receives the cancellation.
                    setResult(Activity.RESULT_CANCELED, Intent())
                    router.exit()
                }
            }
        )
        setFullScreen(true)
    }

    override fun openRecommendationsScreen(lightPspRecommendationsData: LightPspRecommendationsData) {
        router.navigateTo(LightPspDashboardScreens.getRecommendationsScreen(lightPspRecommendationsData))
    }

    /**
     * A consultation is started by opening doctor selection with the same id and concierge flag.
     */
    override fun openConsultation(lightPspId: String, hasMedicalConcierge: Boolean) {
        openChooseDoctor(lightPspId, hasMedicalConcierge)
    }

    /**
     * Future consultations are shown on the medcard screen for that id.
     */
    override fun openFutureConsultations(lightPspId: String) {
        openPspMedcard(lightPspId)
    }

    private fun requestNotificationsPermission() {
        // Asks only when the permission is not already granted, so launches after a grant show no
        // dialog.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request code only identifies this request, and no result handling happens here.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_FOR_NOTIFICATION_PERMISSION
            )
        }
    }

    private fun openPspMedcard(lightPspId: String) {
        router.navigateTo(
            LightPspDashboardScreens.pspMedcardScreen(
                pspId = lightPspId,
            )
        )
    }

    /**
     * The tag and name come from the launch parameter, not from the fragment. The name is null
     * when pspInfo has no name.
     */
    private fun openChooseDoctor(lightPspId: String, hasMedicalConcierge: Boolean) {
        router.navigateTo(
            LightPspDashboardScreens.chooseDoctorOnlineScreen(
                pspId = lightPspId,
                pspTag = screenParam.pspInfo.tag,
                pspName = screenParam.pspInfo.name?.text,
                hasMedicalConcierge = hasMedicalConcierge
            )
        )
    }

    /**
     * The personal assistant, online assistant and pediatrist chats all take the same id, tag and
     * name from the launch parameter.
     */
    override fun openPersonalAssistantChat(lightPspId: String) {
        router.navigateTo(
            LightPspDashboardScreens.lightPspPersonalAssistantChatScreen(
                lightPspId = lightPspId,
                pspTag = screenParam.pspInfo.tag,
                pspName = screenParam.pspInfo.name?.text
            )
        )
    }

    override fun openOnlineAssistantChat(lightPspId: String) {
        router.navigateTo(
            LightPspDashboardScreens.lightPspOnlineAssistantChatScreen(
                lightPspId = lightPspId,
                pspTag = screenParam.pspInfo.tag,
                pspName = screenParam.pspInfo.name?.text
            )
        )
    }

    override fun openOnlinePediatristChat(lightPspId: String) {
        router.navigateTo(
            LightPspDashboardScreens.lightPspOnlinePediatristChatScreen(
                lightPspId = lightPspId,
                pspTag = screenParam.pspInfo.tag,
                pspName = screenParam.pspInfo.name?.text
            )
        )
    }

    /**
     * Unlike the chats, the health screens use the pspInfo handed over by the fragment, which may
     * differ from the launch one.
     */
    override fun openHealthIndicators(pspInfo: PspInfo) {
        router.navigateTo(
            LightPspDashboardScreens.pspHealthIndicators(
                pspInfo = pspInfo
            )
        )
    }

    override fun openHealthDiary(pspInfo: PspInfo) {
        router.navigateTo(
            LightPspDashboardScreens.healthDiarySurveyScreen(
                pspInfo = pspInfo
            )
        )
    }

    override fun openHealthMonitorStatistics(pspInfo: PspInfo) {
        router.navigateTo(
            LightPspDashboardScreens.healthMonitorStatisticsScreen(
                pspInfo = pspInfo
            )
        )
    }

    /**
     * A null drug list is passed through unchanged. Only the tag is taken from the launch
     * parameter.
     */
    override fun openPillbox(drugNames: List<String>?) {
        router.navigateTo(
            LightPspDashboardScreens.pillboxScreen(
                drugNames = drugNames,
                pspTag = screenParam.pspInfo.tag
            )
        )
    }

    override fun onOpenSelfDiagnosisTestsResults(lightPspId: String) {
        router.navigateTo(
            LightPspDashboardScreens.selfDiagnosisTestsResults(
                lightPspId = lightPspId,
            )
        )
    }

    override fun openAboutCompany(aboutCompanyInfo: LightPspAboutCompanyInfo) {
        router.navigateTo(
            LightPspDashboardScreens.aboutCompany(aboutCompanyInfo)
        )
    }

    override fun openArticleClick(article: LightPspArticleData) {
        router.navigateTo(
            LightPspDashboardScreens.articleScreen(article)
        )
    }

    override fun openInstructions(lightPspInstructionsData: LightPspInstructionsData) {
        router.navigateTo(
            LightPspDashboardScreens.instructionScreen(lightPspInstructionsData)
        )
    }

    override fun onShowStepsDiagramClick() {
        // The steps diagram belongs to the step counter module and opens through its own screen
        // factory.
        router.navigateTo(StepCounterScreen.openStepsDiagramActivity())
    }

    override fun openProfile() {
        router.navigateTo(
            LightPspDashboardScreens.getProfileScreen()
        )
    }

    /**
     * All three course entries open the course root activity with the launch tag as sourceName.
     * They differ only in the param variant: the main list, a course by id, or that course's
     * onboarding.
     */
    override fun openCoursesList() {
        router.navigateTo(
            CoursesFlowScreens.courseRootActivity(
                CourseScreenParam.Main(
                    sourceName = screenParam.pspInfo.tag
                )
            )
        )
    }

    override fun openCourse(id: String) {
        router.navigateTo(
            CoursesFlowScreens.courseRootActivity(
                CourseScreenParam.Course(
                    sourceName = screenParam.pspInfo.tag,
                    courseId = id
                )
            )
        )
    }

    override fun openCourseOnboarding(id: String) {
        router.navigateTo(
            CoursesFlowScreens.courseRootActivity(
                CourseScreenParam.CourseOnboarding(
                    sourceName = screenParam.pspInfo.tag,
                    courseId = id
                )
            )
        )
    }
}
