/*
 * Builds Cicerone navigation screens for the sign-in flow and for the activities it hands off to.
 * Each function returns a FragmentScreen or ActivityScreen keyed by the target's TAG. The screen
 * holds a lambda that creates the fragment or intent only when the navigator runs it. Arguments
 * such as AuthData are therefore captured at call time, while the fragment itself is built later.
 */
package ru.briratec.superapp.ui.auth

import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.configurationcontroller.model.AppVersionStatus
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.auth.agreements.AgreementsFragment
import ru.briratec.superapp.ui.auth.blocking.UserLockFragment
import ru.briratec.superapp.ui.auth.complete.CompletedFragment
import ru.briratec.superapp.ui.auth.esia.EsiaAuthWebFragment
import ru.briratec.superapp.ui.auth.esia.EsiaCompletedFragment
import ru.briratec.superapp.ui.auth.esia.EsiaErrorFragment
import ru.briratec.superapp.ui.auth.esia.EsiaErrorInfo
import ru.briratec.superapp.ui.auth.greeting.GreetingFragment
import ru.briratec.superapp.ui.auth.login.LoginFragment
import ru.briratec.superapp.ui.auth.login.NoPlayServicesAlertFragment
import ru.briratec.superapp.ui.auth.otp.OtpFragment
import ru.briratec.superapp.ui.auth.preview.LoginPreviewFragment
import ru.briratec.superapp.ui.auth.questionnaire.QuestionnaireFragment
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent
import ru.briratec.superapp.ui.exclusiveuserflow.ExclusiveUserFlowActivity
import ru.briratec.superapp.ui.notifications.NotificationDataType
import ru.briratec.superapp.ui.update.NeedToUpdateFragment
import ru.briratec.superapp.ui.utils.extensions.getString

object AuthScreens {

    fun LoginPreviewScreen() = FragmentScreen(LoginPreviewFragment.TAG) { LoginPreviewFragment.newInstance() }

    fun LoginScreen(authData: AuthData) = FragmentScreen(LoginFragment.TAG) { LoginFragment.newInstance(authData) }

    fun EsiaAuthScreen(authData: AuthData) =
        FragmentScreen(EsiaAuthWebFragment.TAG) { EsiaAuthWebFragment.newInstance(authData) }

    fun OtpScreen(params: AuthData) =
        FragmentScreen(OtpFragment.TAG) { OtpFragment.newInstance(params) }

    /**
     * Titles and button labels are resolved from resources inside the factory lambda, so they are
     * read when the navigator creates the fragment, not when this screen object is built. The
     * AuthData is passed along as transitionData.
     */
    fun RegistrationCompletedScreen(params: AuthData) = FragmentScreen(CompletedFragment.TAG) {
        with(CompletedFragment) {
            newInstance(
                title = R.string.registration_complete_title.getString(),
                description = R.string.registration_complete_description.getString(),
                buttonName = R.string.registration_complete_proceed_btn.getString(),
                transitionData = params
            )
        }
    }

    fun EsiaErrorScreen(esiaErrorInfo: EsiaErrorInfo) =
        FragmentScreen(EsiaErrorFragment.TAG) { EsiaErrorFragment.newInstance(esiaErrorInfo) }

    /**
     * Follows the same pattern as RegistrationCompletedScreen but with ESIA-specific strings, and
     * the AuthData goes in under the authData parameter.
     */
    fun EsiaCompletedScreen(params: AuthData) = FragmentScreen(EsiaCompletedFragment.TAG) {
        with(EsiaCompletedFragment) {
            newInstance(
                title = R.string.esia_connected.getString(),
                description = R.string.esia_connected_description.getString(),
                buttonName = R.string.esia_to_the_questionnaire.getString(),
                authData = params
            )
        }
    }

    fun AgreementsScreen(params: AuthData) =
        FragmentScreen(AgreementsFragment.TAG) { AgreementsFragment.newInstance(params) }

    fun QuestionnaireScreen(params: AuthData) =
        FragmentScreen(QuestionnaireFragment.TAG) { QuestionnaireFragment.newInstance(params) }

    /**
     * blockingTime is forwarded unchanged, and its unit is left to UserLockFragment.
     */
    fun UserLockScreen(blockingTime: Long) =
        FragmentScreen(UserLockFragment.TAG) { UserLockFragment.newInstance(blockingTime) }

    fun GreetingScreen() =
        FragmentScreen(GreetingFragment.TAG) { GreetingFragment.newInstance() }

    fun NoPlayServicesAlertScreen() =
        FragmentScreen(NoPlayServicesAlertFragment.TAG) { NoPlayServicesAlertFragment.newInstance() }

    fun NeedToUpdateScreen(appVersionStatus: AppVersionStatus) = FragmentScreen(NeedToUpdateFragment.TAG) {
        NeedToUpdateFragment.newInstance(appVersionStatus)
    }

    /**
     * Both event arguments default to null, so a plain call only forwards the given intent's
     * action and extras to MainActivity.
     */
    fun MainActivityScreen(
        intent: Intent,
        deeplinkEvent: MainDashboardDeeplinkEvent? = null,
        pushEvent: MainDashboardPushEvent? = null,
    ) = ActivityScreen(MainActivity.TAG) {
        MainActivity.newIntent(
            context = it,
            deeplinkEvent = deeplinkEvent,
            pushEvent = pushEvent,
        ).apply {
            // Copying happens after newIntent has built its own extras, and putExtras replaces
            // keys with the same name. So an incoming extra whose key newIntent also used wins. A
            // null action or null extras leaves the new intent as newIntent made it.
            intent.action?.let { action = it }
            intent.extras?.let { putExtras(it) }
        }
    }

    fun ExclusiveUserFLowScreen(pspInfo: PspInfo) = ActivityScreen(ExclusiveUserFlowActivity.TAG) {
        ExclusiveUserFlowActivity.newIntent(
            context = it,
            pspInfo = pspInfo,
        )
    }

    /**
     * The screen key is the browser category constant rather than a class TAG. The intent carries
     * only ACTION_VIEW and the redirect URL, so the system chooses which app opens the link.
     */
    fun BrowserScreen(content: NotificationDataType.PromoContent) = ActivityScreen(Intent.CATEGORY_APP_BROWSER) {
        Intent(Intent.ACTION_VIEW).apply {
            data = content.redirectUrl
        }
    }
}
