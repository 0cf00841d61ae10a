/*
 * Hosts the sign-in flow as one activity whose fragments report back through the listener
 * interfaces it implements, and each callback picks the next screen through the Cicerone router.
 * The view model makes the first choice (update, passcode login, phone login, lock) through
 * one-shot events. onAuthProgressChanged routes the phone and Esia steps from the AuthData it
 * receives, and keeps that object as authData for later branches. Passcode creation, optional
 * biometry and an optional story screen lead to the greeting. onGreetingCompleted then opens a
 * screen chosen from the launch notification extras, the deeplink extras or the user flow, and
 * finishes this activity and those beneath it in the task.
 */
package ru.briratec.superapp.ui.auth

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.eventtypes.AnalyticsLoginType
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.domain.esia.model.EsiaAuthType
import ru.briratec.superapp.domain.session.Session
import ru.briratec.superapp.ui.auth.agreements.AgreementsFragment
import ru.briratec.superapp.ui.auth.blocking.UserLockFragment
import ru.briratec.superapp.ui.auth.complete.CompletedFragment
import ru.briratec.superapp.ui.auth.esia.EsiaAuthWebFragment
import ru.briratec.superapp.ui.auth.esia.EsiaErrorFragment
import ru.briratec.superapp.ui.auth.esia.EsiaErrorInfo
import ru.briratec.superapp.ui.auth.greeting.GreetingFragment
import ru.briratec.superapp.ui.auth.login.LoginFragment
import ru.briratec.superapp.ui.auth.otp.OtpFragment
import ru.briratec.superapp.ui.auth.preview.LoginPreviewFragment
import ru.briratec.superapp.ui.auth.questionnaire.QuestionnaireFragment
import ru.briratec.superapp.ui.base.AppActivity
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
import ru.briratec.superapp.ui.inappstory.InAppStoryLoadingFragment
import ru.briratec.superapp.ui.inappstory.InAppStoryScreens
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.navigation.LaunchScreenRouter
import ru.briratec.superapp.ui.notifications.NotificationDataType
import ru.briratec.superapp.ui.security.CreatePasscodeFlowScreens
import ru.briratec.superapp.ui.security.LoginPasscodeFlowScreens
import ru.briratec.superapp.ui.security.biometry.EnableBiometryFragment
import ru.briratec.superapp.ui.security.passcode.PasscodeFragment
import ru.briratec.superapp.ui.security.passcode.create.CreatePasscodeFragment
import ru.briratec.superapp.ui.security.passcode.login.LoginPasscodeFragment
import ru.briratec.superapp.ui.userflow.model.UserFlowUI
import ru.briratec.superapp.ui.utils.extensions.getActiveFragment
import ru.briratec.superapp.ui.utils.extensions.setFullScreen
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.BiometricHelper
import ru.briratec.superapp.ui.utils.print
import timber.log.Timber

class AuthFlowActivity :
    AppActivity(R.layout.activity_auth_flow),
    LoginPreviewFragment.Listener,
    LoginFragment.Listener,
    CompletedFragment.Listener,
    OtpFragment.CodeListener,
    AgreementsFragment.Listener,
    EnableBiometryFragment.Listener,
    QuestionnaireFragment.Listener,
    EsiaAuthWebFragment.Listener,
    EsiaErrorFragment.Listener,
    PasscodeFragment.OnNewPasscodeCreatedListener,
    PasscodeFragment.OnPasscodeSavedListener,
    PasscodeFragment.OnPasscodeLoginSuccessListener,
    PasscodeFragment.OnPasscodeNegativeButtonPressedListener,
    PasscodeFragment.OnUserLockedListener,
    UserLockFragment.Listener,
    GreetingFragment.Listener,
    InAppStoryLoadingFragment.Listener {

    companion object {
        /**
         * Process-wide flag. It is set in initViews and cleared in onDestroy of the instance that
         * set it last, so isScreenActive reports whether that instance is between those two points.
         */
        private var screenIsActive = false

        /**
         * Identity hash of the instance that last ran initViews; onDestroy compares against it, so
         * an older instance destroyed after a newer one started leaves the flag set.
         */
        private var activeInstanceHash = 0

        fun isScreenActive() = screenIsActive

        private const val NOTIFICATION_DATA_TYPE = "NOTIFICATION_DATA_TYPE"

        private const val DEEPLINK_DATA_TYPE = "DEEPLINK_DATA_TYPE"

        /**
         * Both extras are always put, even when null; the lazy readers below then get null back
         * and cast it to a nullable type.
         */
        fun newIntent(
            context: Context,
            notificationDataType: NotificationDataType? = null,
            deeplinkDataType: DeeplinkDataType? = null
        ): Intent =
            Intent(context, AuthFlowActivity::class.java).apply {
                putExtra(NOTIFICATION_DATA_TYPE, notificationDataType)
                putExtra(DEEPLINK_DATA_TYPE, deeplinkDataType)
            }
    }

    private var resetAuthProgressDialog: AlertDialog? = null

    /**
     * Read from the launching intent on first access and cached afterwards.
     */
    private val notificationData: NotificationDataType? by lazy { this.intent.extras?.get(NOTIFICATION_DATA_TYPE) as NotificationDataType? }

    private val deeplinkData: DeeplinkDataType? by lazy { this.intent.extras?.get(DEEPLINK_DATA_TYPE) as DeeplinkDataType? }

    /**
     * Starts empty and is replaced on each onAuthProgressChanged call; onBiometryCompleted and
     * onPasscodeSaved read its mfaChallenge to tell sign-up from sign-in.
     */
    private var authData: AuthData = AuthData()

    private val viewModel: AuthFlowViewModel by viewModel()

    /**
     * Fragment screens are placed into container_layout.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.container_layout)

    override fun initViews() {
        setFullScreen()

        // Only the extra keys are logged, not their values.
        Timber.i("$intent with extras: ${intent.extras?.keySet()?.joinToString()}")

        // Activity was launched from a push notification
        if (intent.hasExtra("from")) {
            analyticsLog(AnalyticsEvent.AnalyticsEventStartFromPush())
        }

        screenIsActive = true
        activeInstanceHash = System.identityHashCode(this)
    }

    override fun subscribeViewModel() {
        viewModel.eventLiveData.observe(this) {
            // getContentIfNotHandled yields null once an event was consumed, so re-observing after
            // a configuration change does not navigate again.
            when (val event = it.getContentIfNotHandled() ?: return@observe) {
                is AuthFlowEvent.UpdateScreen -> router.newRootScreen(
                    AuthScreens.NeedToUpdateScreen(event.appVersionStatus)
                )
                // The exit label becomes the negative button; onPasscodeNegativeButtonPressed
                // treats a press on this screen as logout.
                AuthFlowEvent.PasscodeAuth -> router.newRootScreen(
                    LoginPasscodeFlowScreens.LoginPasscodeScreen(
                        getString(R.string.login_passcode_title),
                        getString(R.string.common_exit)
                    )
                )
                AuthFlowEvent.PhoneAuth -> router.newRootScreen(AuthScreens.LoginPreviewScreen())
                is AuthFlowEvent.UserLocked -> router.newRootScreen(AuthScreens.UserLockScreen(event.blockingTime))
                AuthFlowEvent.Logout -> router.newRootScreen(AuthScreens.LoginPreviewScreen())
            }
        }
    }

    override fun handleSession(session: Session) {
        // Authorized sessions are ignored here; only a lost authorization resets the stack to the
        // login preview.
        if (!session.isAuthorized) router.newRootScreen(AuthScreens.LoginPreviewScreen())
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.getActiveFragment()
        val currentTag = currentFragment?.tag

        // The web page history is consumed first; back falls through only when webViewGoBack
        // reports nothing to go back to.
        when (currentFragment) {
            is EsiaAuthWebFragment -> if (currentFragment.webViewGoBack()) return
        }
        // On these steps popping would drop sign-up progress, so back asks for confirmation
        // instead.
        if (currentTag in listOf(
                AgreementsFragment.TAG,
                CompletedFragment.TAG,
                QuestionnaireFragment.TAG,
                CreatePasscodeFragment.TAG,
            )
        ) {
            showResetProgressDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (activeInstanceHash == System.identityHashCode(this)) screenIsActive = false
        // The reset dialog is cancelled so it is not left attached to a destroyed activity.
        resetAuthProgressDialog?.cancel()
        super.onDestroy()
    }

    override fun onBiometryCompleted() {
        // Sign-up users see the onboarding story before the greeting; everyone else goes straight
        // to the greeting.
        if (authData.mfaChallenge?.authenticator == AuthenticatorType.SIGNUP) {
            router.navigateTo(InAppStoryScreens.InAppStoryLoadingScreen("onboardingMZ"))
        } else openAfterOnBoardingScreen()

    }

    override fun onAuthProgressChanged(params: AuthData) {
        print("params = $params")
        authData = params

        // Example for an Esia login with the SMS code entered: the first call flips both flags and
        // shows the Esia completed screen; a later call with the same object has
        // isEsiaConnectedShown true and opens passcode creation.
        if (params.loggedIn) {
            if (params.isEsiaAuth() && params.esiaSmsCodeEntered && !params.isEsiaConnectedShown) {
                // The flags are written into params, which is also authData now, so a repeat call
                // with the same object skips this branch.
                params.isEsiaConnectedShown = true
                params.esiaSmsCodeEntered = false
                router.replaceScreen(AuthScreens.EsiaCompletedScreen(params))
            } else router.navigateTo(
                CreatePasscodeFlowScreens.CreatePasscodeScreen(
                    getString(R.string.new_passcode_title)
                )
            )
        } else {
            // Example for an Esia registration: the first call replaces the screen with
            // LoginScreen. A call with an SMS challenge then reaches the when and opens OtpScreen.
            // A later call with a TERMS challenge still has isEsiaConnectedShown false, so it
            // shows the Esia completed screen once.
            if (hasEsiaAuthRegistration(params) && !params.isRegistrationSmsShown) {
                params.isRegistrationSmsShown = true
                router.replaceScreen(AuthScreens.LoginScreen(params))
            } else if (hasEsiaAuthRegistration(params) && !params.isEsiaConnectedShown && (params.mfaChallenge?.authenticator != AuthenticatorType.SMS)) {
                params.isEsiaConnectedShown = true
                router.replaceScreen(AuthScreens.EsiaCompletedScreen(params))
            } else when (params.mfaChallenge?.authenticator) {
                AuthenticatorType.SMS -> router.navigateTo(AuthScreens.OtpScreen(params))
                AuthenticatorType.TERMS -> router.navigateTo(AuthScreens.AgreementsScreen(params))
                AuthenticatorType.SIGNUP -> router.navigateTo(AuthScreens.QuestionnaireScreen(params))
                // The story screen leads to the greeting through onStoryClosed or onStoryError.
                AuthenticatorType.USER -> router.navigateTo(InAppStoryScreens.InAppStoryLoadingScreen("onboardingMZ"))
                else -> Unit
            }
        }
    }

    private fun hasEsiaAuthRegistration(params: AuthData) =
        params.isEsiaAuth() && params.isRegistration


    override fun onEsiaSignInPressed(retry: Boolean) {
        viewModel.clearEsia()
        // Each Esia attempt starts from a fresh AuthData in the BEFORE_CHECK_PHONE state, after
        // the view model's Esia state is cleared.
        val esiaAuthScreen = AuthScreens.EsiaAuthScreen(AuthData(EsiaAuthType.BEFORE_CHECK_PHONE))
        // On retry the error screen is replaced, so back does not return to it.
        if (retry) router.replaceScreen(esiaAuthScreen)
        else router.navigateTo(esiaAuthScreen)
    }

    override fun onSignInPressed() {
        viewModel.clearEsia()
        // Plain phone login also clears the view model's Esia state and starts from an empty
        // AuthData.
        router.navigateTo(AuthScreens.LoginScreen(AuthData()))
    }

    override fun onEsiaError(esiaErrorInfo: EsiaErrorInfo) {
        // The failed web screen is replaced, so back from the error screen skips it.
        router.replaceScreen(AuthScreens.EsiaErrorScreen(esiaErrorInfo))
    }

    override fun onEsiaErrorRetry(esiaErrorInfo: EsiaErrorInfo) {
        onEsiaSignInPressed(true)
    }

    override fun onEsiaErrorSkip(esiaErrorInfo: EsiaErrorInfo) {
        // Skipping drops every screen above the login preview.
        router.backTo(AuthScreens.LoginPreviewScreen())
    }

    override fun onCompleted(transitionData: Serializable?) {
        // A null transitionData or one of another type yields an error snack and no navigation.
        val params = transitionData as? AuthData
        if (params == null) {
            showErrorSnack(R.string.common_oops_error)
            return
        }
        router.navigateTo(AuthScreens.QuestionnaireScreen(params))
    }

    /**
     * The first entry travels to the confirmation screen together with its title and cancel label.
     */
    override fun onNewPasscodeCreated(passcode: String) {
        router.navigateTo(
            CreatePasscodeFlowScreens.SavePasscodeScreen(
                getString(R.string.confirm_passcode_title),
                passcode,
                getString(R.string.common_cancel)
            )
        )
    }

    override fun onPasscodeSaved() {
        // Biometry comes next when the device supports it. Otherwise the same sign-up check as
        // onBiometryCompleted applies, so both paths end at the story or the greeting.
        router.navigateTo(
            if (BiometricHelper.isAvailable(this)) CreatePasscodeFlowScreens.BiometryScreen()
            else {
                if (authData.mfaChallenge?.authenticator == AuthenticatorType.SIGNUP) {
                    InAppStoryScreens.InAppStoryLoadingScreen("onboardingMZ")
                } else {
                    AuthScreens.GreetingScreen()
                }
            }
        )
    }

    override fun onPasscodeNegativeButtonPressed() {
        val currentFragment = supportFragmentManager.getActiveFragment()
        // The tag separates passcode login, where the button logs out, from creation screens,
        // where it acts as back; for CreatePasscodeFragment that opens the reset dialog.
        if (currentFragment?.tag == LoginPasscodeFragment.TAG) {
            analyticsLog(AnalyticsEvent.AnalyticsEventAuthSignOutBtnPressed())
            viewModel.onLogout()
        } else {
            onBackPressed()
        }
    }

    override fun onPasscodeLoginSuccess() {
        // New root, so back cannot return to the passcode screen.
        router.newRootScreen(AuthScreens.GreetingScreen())
    }

    override fun onPasscodeUserLocked(blockingTime: Long) {
        // Same lock screen as onUserLocked; only the analytics login type differs.
        analyticsLog((AnalyticsEvent.AnalyticsEventLoginFailedBlocked(AnalyticsLoginType.PIN_CODE)))
        router.newRootScreen(AuthScreens.UserLockScreen(blockingTime))
    }

    override fun onReenterPressed() {
        analyticsLog(AnalyticsEvent.AnalyticsEventLoginFailedRetryPressed())

        // Logs out, relaunches this activity without extras, then finishAffinity removes the
        // existing activities so only the fresh flow remains.
        viewModel.onLogout()
        startActivity(newIntent(this))
        finishAffinity()
    }

    override fun onUserLocked(blockingTime: Long) {
        analyticsLog((AnalyticsEvent.AnalyticsEventLoginFailedBlocked(AnalyticsLoginType.SMS_CODE)))
        router.newRootScreen(AuthScreens.UserLockScreen(blockingTime))
    }

    override fun onGreetingCompleted(userFlow: UserFlowUI) {
        // Notification extras win, except the Undefined and deeplink kinds. Deeplink extras are
        // used only for the Default user flow. Example: a notification whose launch screen
        // resolves to null falls back to navigateByUserFlow. The !! is needed because a
        // lazy-delegated property cannot be smart-cast.
        if (
            notificationData != null
            && notificationData !is NotificationDataType.Undefined
            && notificationData !is NotificationDataType.DeeplinkNotificationDataType
        ) {
            val screen = LaunchScreenRouter.getLaunchScreenFromNotificationData(notificationData)
            if (screen != null) {
                navigateToScreenFromPush(
                    notificationDataType = notificationData!!,
                    screen = screen
                )
            } else {
                navigateByUserFlow(userFlow = userFlow)
            }
        } else if (deeplinkData != null && userFlow is UserFlowUI.Default) {
            val screen = DeeplinkScreenRouter.getScreenByDeeplinkDataType(deeplinkData)
            if (screen != null) {
                navigateToScreenFromDeeplink(
                    deeplinkDataType = deeplinkData!!,
                    screen = screen
                )
            } else {
                navigateByUserFlow(userFlow = userFlow)
            }
        } else {
            navigateByUserFlow(userFlow = userFlow)
        }

        // Runs after every branch, once navigation has been requested.
        finishAffinity()
    }

    private fun navigateByUserFlow(userFlow: UserFlowUI) {
        // The analytics event is sent before navigating.
        viewModel.sendAnalyticsEvent(userFlow)
        when (userFlow) {
            is UserFlowUI.SingleExclusivePspMini -> {
                router.navigateTo(AuthScreens.ExclusiveUserFLowScreen(userFlow.pspInfo), true)
            }
            is UserFlowUI.Default -> {
                router.navigateTo(AuthScreens.MainActivityScreen(intent), true)
            }
        }
    }

    override fun onSessionExpired() {
        // The error is shown first; the logout then goes through the view model.
        showErrorSnack(R.string.common_session_expired_error)
        viewModel.onLogout()
    }

    private fun showResetProgressDialog() {
        // Not cancelable, so back and outside touches leave it open; Cancel has no listener and
        // only dismisses it. The reference is kept so onDestroy can cancel it.
        resetAuthProgressDialog = MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setMessage(R.string.common_reset_progress)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                router.backTo(AuthScreens.LoginPreviewScreen())
            }.show()
    }

    private fun navigateToScreenFromPush(
        notificationDataType: NotificationDataType,
        screen: Screen
    ) {
        // The first group replaces the stack with the target alone. The second group puts the main
        // screen beneath the target, so back from it lands on the main screen. Any other type gets
        // the target alone.
        when (notificationDataType) {
            is NotificationDataType.OpenMainAppDashboard,
            is NotificationDataType.StepCounterInviteContent,
            is NotificationDataType.BuyDrugZdravcityContent,
            is NotificationDataType.PspInviteToNewActiveLongevityContent,
            -> router.newRootScreen(screen = screen)

            is NotificationDataType.AssistantChatMessageContent,
            is NotificationDataType.PspStepCounterContent,
            is NotificationDataType.PspPillsNeedToTakeContent,
            is NotificationDataType.PushGoToMainPspScreen,
            is NotificationDataType.DrugScheduleTakePills,
            is NotificationDataType.DrugScheduleUserInvite,
            is NotificationDataType.OpenMedPackScreenNotification,
            is NotificationDataType.OpenMedPackReferralScreenNotification,
            is NotificationDataType.FillHealthDiaryContent,
            is NotificationDataType.FillHealthIndicatorsContent,
            is NotificationDataType.MedicalAppointmentProtocolData,
            is NotificationDataType.TrainingCourseContent,
            is NotificationDataType.LightPspOpenTestResultsScreen,
            is NotificationDataType.WebViewFeedbackPushContent,
            is NotificationDataType.StepCounterStatisticsContent,
            is NotificationDataType.TrainingCourseBlockContent,
            is NotificationDataType.ChatInviteToVideoCallContent,
            -> router.newRootChain(AuthScreens.MainActivityScreen(intent), screen)

            else -> router.newRootScreen(screen = screen)
        }
    }

    override fun onStoryClosed() {
        // Closing the story and failing to load it both lead to the greeting, so onboarding
        // problems never block sign-in.
        openAfterOnBoardingScreen()
    }

    override fun onStoryError() {
        Timber.e("Register onboarding error")
        openAfterOnBoardingScreen()
    }

    override fun clearEnvironmentCache() {
        viewModel.clearEnvironmentCache()
    }

    override fun resetApiSettings() {
        viewModel.resetApiSettings()
    }

    override fun openNoPlayServicesAlert() {
        router.navigateTo(AuthScreens.NoPlayServicesAlertScreen())
    }

    override fun onMfaOutdatedCode() {
        viewModel.onLogout()
    }

    private fun openAfterOnBoardingScreen() {
        // Pushed, not set as root, so it stacks on the story or biometry screen.
        router.navigateTo(AuthScreens.GreetingScreen())
    }

    private fun navigateToScreenFromDeeplink(
        deeplinkDataType: DeeplinkDataType,
        screen: Screen
    ) {
        // Same split as navigateToScreenFromPush: the first group keeps the main screen beneath
        // the target, the second shows the target alone, and an undefined deeplink navigates
        // nowhere.
        when (deeplinkDataType) {
            is SpecificCourseDeeplinkDataType,
            is SpecificCourseLessonDeeplinkDataType,
            is SpecificCourseLessonArticleDeeplinkDataType,
            is StepCounterDeeplinkDataType,
            is DrugSchedulesDeeplinkDataType,
            is OpenUsefulArticleDeeplinkDataType,
            is TelemedicineConsultationDeeplinkDataType,
            is MedicalEventDeeplinkDataType,
            is SelfDiagnosisTestDeeplinkDataType,
            is ChatDialogDeeplinkDataType,
            is HealthDiaryDeeplinkDataType,
            -> router.newRootChain(AuthScreens.MainActivityScreen(intent), screen)

            is LightPspDeeplinkDataType,
            is LightPspPersonalAssistantDeeplinkDataType,
            is LightPspOnlineAssistantDeeplinkDataType,
            is LightPspHealthIndicatorsDeeplinkDataType,
            is MedPackageDeeplinkDataType,
            is MedPackDeeplinkDataType,
            is DrugChoiceDeeplinkDataType,
            is MainStoryDeeplinkDataType,
            is ZdravcityDeeplinkDataType,
            is SkinToxicityHealthDiaryDeeplinkDataType,
            -> router.newRootScreen(screen)

            is UndefinedDeeplinkDataType -> Unit
        }
    }
}
