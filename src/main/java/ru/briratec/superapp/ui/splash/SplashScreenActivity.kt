/*
 * Shows the splash screen, then after a fixed delay decides where a launch should lead: the auth
 * flow, the main screen, an exclusive user flow, an external app or a screen stacked on top of the
 * main screen. The `handleSession` override starts one coroutine that runs the steps in order:
 * wait, load documents, load the user flow for a logged-in session, work out the notification and
 * deeplink data, then pick a route. Notification data comes from this activity's own extra or is
 * parsed from the launch intent, and a deeplink comes from that notification or from the intent
 * URI. Each route ends this activity with `finish` or `finishAffinity`, except the plain router
 * transitions in `handlePushScreen`.
 */
package ru.briratec.superapp.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivitySplashBinding
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.session.Session
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.auth.AuthFlowActivity
import ru.briratec.superapp.ui.auth.AuthScreens
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent
import ru.briratec.superapp.ui.deeplink.DeeplinkScreenRouter
import ru.briratec.superapp.ui.deeplink.models.ChatDialogDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DrugChoiceDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DrugSchedulesDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.HealthDiaryDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspHealthIndicatorsDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspOnlineAssistantDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspPersonalAssistantDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MainStoryDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedPackDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedPackageDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedicalEventDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.OpenUsefulArticleDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SelfDiagnosisTestDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SkinToxicityHealthDiaryDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseLessonArticleDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseLessonDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.StepCounterDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.TelemedicineConsultationDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.UndefinedDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.ZdravcityDeeplinkDataType
import ru.briratec.superapp.ui.exclusiveuserflow.ExclusiveUserFlowActivity
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventActivity
import ru.briratec.superapp.ui.medcard.rms_medical_event.RmsMedicalEventActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.navigation.LaunchScreenRouter
import ru.briratec.superapp.ui.notifications.NotificationDataType
import ru.briratec.superapp.ui.userflow.UserFlowLoadManager
import ru.briratec.superapp.ui.userflow.model.UserFlowUI
import ru.briratec.superapp.ui.utils.checkers.AppAutoLogoutChecker
import ru.briratec.superapp.ui.utils.extensions.isLaunchFromHistory
import ru.briratec.superapp.ui.utils.extensions.revealFromLeft
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import ru.briratec.superapp.ui.videocall.melbevex.utils.LoudCallManager
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.CoursesActivity
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainActivity
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepsDiagramActivity

/**
 * Entry activity for app launches, push taps, deeplinks and incoming calls; the routing decision
 * is made in `handleSession`, not in `onCreate`.
 */
class SplashScreenActivity : AppActivity(R.layout.activity_splash) {

    /**
     * Used only when the launch intent carries the incoming-call flag set by
     * `newIntentFromIncomingCall`.
     */
    private val loudCallManager by inject<LoudCallManager>()
    private val analyticsLogger by inject<AnalyticsLogger>()
    private val userFlowLoadManager by inject<UserFlowLoadManager>()
    private val appAutoLogoutChecker by inject<AppAutoLogoutChecker>()

    /**
     * Read once, on first access inside the routing coroutine. A missing extra gives null, while
     * an extra of another type would make the cast throw.
     */
    private val notificationPushData by lazy {
        @Suppress("DEPRECATION")
        intent?.extras?.get(NOTIFICATION_DATA_TYPE) as NotificationDataType?
    }

    private val viewModel: SplashScreenViewModel by viewModel()

    private val binding by viewBinding(ActivitySplashBinding::bind)

    /**
     * Holds the latest routing coroutine so that a later `handleSession` call can cancel a run
     * still in progress instead of routing twice.
     */
    private var userFlowJob: Job? = null

    /**
     * Navigator for this activity, built against the `root_layout` container of the splash layout.
     */
    override val navigator: Navigator = AppNavigator(
        activity = this,
        containerId = R.id.root_layout
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The system splash is installed only on API 31 and newer, and before `super.onCreate` as
        // the splash screen library requires. The keep condition returns false and the exit
        // listener removes the splash view at once, so the system splash gives way straight to
        // this layout with no exit animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Handle the splash screen transition.
            val splashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition {
                false
            }
            splashScreen.setOnExitAnimationListener {
                it.remove()
            }
        }
        super.onCreate(savedInstanceState)
        // The extra is absent on normal launches, and the default false keeps the notification
        // untouched.
        if (intent.getBooleanExtra(LAUNCHED_FROM_INCOMING_CALL_EXTRA, false)) {
            loudCallManager.cancelIncomingCallNotification()
        }
        setAnimation()
    }

    /**
     * Waits for the first pre-draw so the text view has been laid out before the reveal runs. The
     * reveal uses the same delay as the routing coroutine, so routing starts about when the reveal
     * does.
     */
    private fun setAnimation() {
        with(binding) {
            splashTextIv.doOnPreDraw {
                splashTextIv.revealFromLeft(START_ANIMATION_DELAY_MS)
            }
        }
    }

    /**
     * Runs on each session delivery, for both logged-in and logged-out sessions, and always ends
     * in exactly one branch of the `when` below.
     */
    override fun handleSession(session: Session) {
        if (userFlowJob?.isActive == true) userFlowJob?.cancel()

        // The handler shows a generic error snack for failures that escape the block, such as one
        // thrown by `userFlowLoadManager.load()`. Document loading is caught separately below so
        // that its failure never stops routing.
        userFlowJob = lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
            this@SplashScreenActivity.showErrorSnack(R.string.common_oops_error)
        }) {
            // Keeps the splash visible for the same 1000 ms used as the reveal delay.
            delay(START_ANIMATION_DELAY_MS)

            try {
                // A failure here is only printed. Routing goes on as if the documents had loaded.
                viewModel.loadDocuments()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A null access token skips the user flow load entirely, so `userFlowUI` is null for
            // logged-out users and no exclusive-flow branch can match.
            val userFlowUI = if (isUserNotLogged(session)) null else userFlowLoadManager.load()

            // An extra put by `newIntent` wins. Otherwise the launch intent itself is parsed for
            // notification data.
            val notificationData = notificationPushData
                ?: LaunchScreenRouter.getNotificationDataTypeFromIntent(appLaunchIntent = intent)

            // A deeplink push takes priority over the intent URI. The URI is ignored when the task
            // is relaunched from recent apps, so an old link is not opened again.
            val deeplinkData = if (notificationData is NotificationDataType.DeeplinkNotificationDataType) {
                DeeplinkScreenRouter.getDeeplinkDataType(notificationData.deeplink)
            } else if (!intent.isLaunchFromHistory() && intent.data != null) {
                intent.data?.let {
                    DeeplinkScreenRouter.getDeeplinkDataType(deeplink = it.toString())
                }
            } else {
                null
            }

            // Null when the notification type has no screen of its own, which rules out the
            // push-screen path below.
            val pushScreen = LaunchScreenRouter.getLaunchScreenFromNotificationData(notificationData)

            // Sent before routing, so the event is logged whichever branch follows.
            if (notificationData is NotificationDataType.LightPspOpenTestResultsScreen) {
                analyticsLog(AnalyticsEvent.AnalyticsEventSelfDiagnosisStartNewTestPushClicked(pspTag = notificationData.pspTag))
            }
            // flow order
            when {
                // The branches are checked in order. For a logged-in user in the exclusive mini
                // flow, any deeplink only closes the splash and opens nothing. The same happens
                // for a `SinglePspMini` push, whatever the user flow is.
                !isUserNotLogged(session) && (notificationData is NotificationDataType.SinglePspMini || (deeplinkData != null && userFlowUI is UserFlowUI.SingleExclusivePspMini)) -> {
                    finish()
                }
                // Reached for the exclusive mini flow only when there is no deeplink. The
                // exclusive flow becomes the new root in place of the main screen.
                !isUserNotLogged(session) && userFlowUI is UserFlowUI.SingleExclusivePspMini -> {
                    router.newRootScreen(ActivityScreen {
                        ExclusiveUserFlowActivity.newIntent(
                            this@SplashScreenActivity,
                            userFlowUI.pspInfo
                        )
                    })
                    finish()
                }

                // Direct navigation needs a logged-in user with no pending auto-logout, something
                // to open and no auth screen already active. If any of these fails, control falls
                // to the auth branch.
                !isUserNotLogged(session)
                        && !appAutoLogoutChecker.shouldGoToAuthorizationAppScreen
                        && (pushScreen != null || deeplinkData != null)
                        && !AuthFlowActivity.isScreenActive() -> {
                    // A promo push opens its redirect URL through the system `ACTION_VIEW` intent,
                    // with no transition animation, and closes the splash.
                    if (notificationData is NotificationDataType.PromoContent) {
                        startActivity(
                            Intent(Intent.ACTION_VIEW).apply {
                                data = notificationData.redirectUrl
                            }
                        )
                        overridePendingTransition(0, 0)
                        finish()
                    } else if (pushScreen != null && notificationData != null) {
                        handlePushScreen(notificationData, pushScreen)
                    } else if (deeplinkData != null) {
                        handleDeeplinkScreen(deeplinkData)
                    }
                }
                else -> {
                    // Covers logged-out users, a required auto-logout, launches with nothing to
                    // open and an auth screen that is already active. The notification and
                    // deeplink data go to the auth flow, together with every extra of the original
                    // launch intent.
                    startActivity(AuthFlowActivity.newIntent(this@SplashScreenActivity, notificationData, deeplinkData)
                        .also { intent -> this@SplashScreenActivity.intent.extras?.let { intent.putExtras(it) } })
                    overridePendingTransition(0, 0)
                    // Clears the whole task so that back from the auth flow cannot return to the
                    // splash.
                    finishAffinity()
                }
            }
            // Runs after whichever branch was taken, in the same coroutine run, because `finish`
            // and `finishAffinity` do not stop the code that follows them.
            notificationData?.let { handleAnalyticsPushClicks(it) }
        }
    }

    /**
     * Picks how a push screen is opened: an external app, the push screen as the only root, or the
     * push screen on top of the main screen.
     */
    private fun handlePushScreen(notificationData: NotificationDataType, pushScreen: Screen) {
        // Opens the external app and closes the splash without showing any screen of its own.
        if (notificationData is NotificationDataType.BuyDrugZdravcityContent) {
            IntentHelper.openZdravcityApp(this)
            finish()
        } else if (notificationData is NotificationDataType.PspInviteToNewActiveLongevityContent
            || notificationData == NotificationDataType.StepCounterInviteContent) {
            router.newRootScreen(pushScreen)
        } else {
            // Every other push gets the main screen, built from the launch intent, as the root,
            // with the push screen above it, so back from the push screen leads to the main
            // screen.
            router.newRootChain(AuthScreens.MainActivityScreen(intent), pushScreen)
        }
    }

    /**
     * Each deeplink type takes one of two paths: the main activity with a dashboard event for the
     * dashboard to handle, or a separate activity started above a fresh main activity.
     */
    private fun handleDeeplinkScreen(deeplinkData: DeeplinkDataType) {
        when (deeplinkData) {
            is ChatDialogDeeplinkDataType -> {
                // The deeplink carries only the dialog id, so the chat type is passed as
                // `UNKNOWN`.
                openScreenAfterMainActivity(
                    ChatDialogActivity.newIntent(
                        context = this@SplashScreenActivity,
                        chatSource = ChatSource(
                            null,
                            chatType = ChatType.UNKNOWN,
                            chatDialogId = deeplinkData.dialogId
                        ),
                    )
                )
            }
            is MedPackDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.MedPackDeeplinkEvent)
            }
            is MainStoryDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.OpenInAppStoryDeeplinkEvent(deeplinkData.storyId))
            }
            is MedPackageDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.ActivateMedPackageDeeplinkEvent)
            }
            is ZdravcityDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.ZdravcityDeeplinkEvent)
            }
            is LightPspDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.OpenLightPspDeeplinkEvent(deeplinkData.pspTag))
            }
            is LightPspOnlineAssistantDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.OpenLightPspOnlineAssistantDeeplinkEvent(deeplinkData.pspTag))
            }

            is LightPspPersonalAssistantDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.OpenLightPspPersonalAssistantDeeplinkEvent(deeplinkData.pspTag))
            }
            is LightPspHealthIndicatorsDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.OpenLightPspHealthIndicators(deeplinkData.pspTag))
            }
            is SpecificCourseDeeplinkDataType -> {
                // The three course deeplinks differ only in how deep they open: a whole course, a
                // lesson block or a single article.
                openScreenAfterMainActivity(
                    CoursesActivity.newIntent(
                        this@SplashScreenActivity,
                        CourseScreenParam.Course(
                            deeplinkData.sourceTag,
                            CourseScreenParam.DiscoverySource.DEEPLINK,
                            deeplinkData.courseId
                        ),
                    )
                )
            }
            is SpecificCourseLessonDeeplinkDataType -> {
                openScreenAfterMainActivity(
                    CoursesActivity.newIntent(
                        this@SplashScreenActivity,
                        CourseScreenParam.CourseArticleListDetails(
                            deeplinkData.sourceTag,
                            CourseScreenParam.DiscoverySource.DEEPLINK,
                            deeplinkData.courseId,
                            deeplinkData.blockId
                        ),
                    )
                )
            }
            is SpecificCourseLessonArticleDeeplinkDataType -> {
                openScreenAfterMainActivity(
                    CoursesActivity.newIntent(
                        this@SplashScreenActivity,
                        CourseScreenParam.CourseArticleDetails(
                            deeplinkData.sourceTag,
                            CourseScreenParam.DiscoverySource.DEEPLINK,
                            deeplinkData.courseId,
                            deeplinkData.articleId
                        ),
                    )
                )
            }
            is DrugChoiceDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.OpenDrugChoiceDeeplinkEvent(deeplinkData.pspTag))
            }
            is OpenUsefulArticleDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.OpenUsefulArticle(deeplinkData.pspTag, deeplinkData.articleId))
            }
            is StepCounterDeeplinkDataType -> {
                openScreenAfterMainActivity(StepsDiagramActivity.newIntent(context = this))
            }
            is DrugSchedulesDeeplinkDataType -> {
                openScreenAfterMainActivity(PillboxMainActivity.newIntent(context = this))
            }
            is SelfDiagnosisTestDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.SelfDiagnosisTestDeeplinkDataType(deeplinkData.pspTag))
            }
            is UndefinedDeeplinkDataType -> {
                // An unrecognised deeplink still opens the main screen, just with no event.
                openMainActivityWithEvent(null)
            }
            is HealthDiaryDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.OpenHealthDiaryDeeplinkEvent(deeplinkData.pspTag))
            }
            is TelemedicineConsultationDeeplinkDataType -> {
                // Only the event id comes from the deeplink. The request attributes are
                // default-built and the third argument is null.
                openScreenAfterMainActivity(
                    MedicalEventActivity.newIntent(
                        context = this,
                        medicalEvent = MedicalEventActivity.MedicalEventData(
                            RequestAttributes(),
                            deeplinkData.eventId,
                            null
                        )
                    )
                )
            }
            is MedicalEventDeeplinkDataType -> {
                openScreenAfterMainActivity(
                    RmsMedicalEventActivity.newIntent(
                        context = this@SplashScreenActivity,
                        referralId = deeplinkData.medicalEventId
                    )
                )
            }
            is SkinToxicityHealthDiaryDeeplinkDataType -> {
                openMainActivityWithEvent(MainDashboardDeeplinkEvent.SkinToxicityHealthDiary())
            }
        }
    }

    /**
     * A null event opens the main screen in its default state. `finishAffinity` drops the splash
     * and anything below it in the task.
     */
    private fun openMainActivityWithEvent(deeplinkEvent: MainDashboardDeeplinkEvent?) {
        startActivity(MainActivity.newIntent(this, deeplinkEvent))
        finishAffinity()
    }

    /**
     * `startActivities` puts the main activity below the target screen, so back from the target
     * leads to the main screen and not out of the app.
     */
    private fun openScreenAfterMainActivity(intent: Intent) {
        startActivities(arrayOf(MainActivity.newIntent(context = this), intent))
        finishAffinity()
    }

    /**
     * Logs analytics for promo and pill-reminder pushes only. Other notification types are ignored
     * here.
     */
    private fun handleAnalyticsPushClicks(notificationPushData: NotificationDataType) {
        if (notificationPushData is NotificationDataType.PromoContent) {
            analyticsLogger.logEvent(
                AnalyticsEvent.AnalyticsEventPromo(pushName = notificationPushData.body)
            )
        }
        if (notificationPushData is NotificationDataType.DrugScheduleTakePills) {
            analyticsLogger.logEvent(
                AnalyticsEvent.AnalyticsEventPillboxPushReminderPill()
            )
        }
    }

    /**
     * Login state depends only on whether an access token is present. Token expiry is not checked
     * here.
     */
    private fun isUserNotLogged(session: Session) = session.accessToken == null

    companion object {

        /**
         * Shared by the text reveal and the routing delay, so changing it changes both.
         */
        private const val START_ANIMATION_DELAY_MS = 1000L

        private const val LAUNCHED_FROM_INCOMING_CALL_EXTRA = "LAUNCHED_FROM_INCOMING_CALL_EXTRA"

        private const val NOTIFICATION_DATA_TYPE = "NOTIFICATION_DATA_TYPE"

        /**
         * When `notificationDataType` is null, the splash falls back to parsing the launch intent
         * for notification data.
         */
        fun newIntent(
            context: Context,
            notificationDataType: NotificationDataType? = null
        ) =
            Intent(context, SplashScreenActivity::class.java)
                .apply {
                    putExtra(NOTIFICATION_DATA_TYPE, notificationDataType)
                }

        /**
         * Sets the flag that makes `onCreate` cancel the incoming-call notification.
         */
        fun newIntentFromIncomingCall(context: Context) =
            newIntent(context)
                .apply {
                    putExtra(LAUNCHED_FROM_INCOMING_CALL_EXTRA, true)
                }
    }
}
