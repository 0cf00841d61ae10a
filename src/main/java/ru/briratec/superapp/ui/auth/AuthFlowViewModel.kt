/*
 * Decides which authentication screen opens at startup and also handles logout and settings
 * resets. On creation it fetches the app version status in viewModelScope, saves version info to
 * prefs and logs launch analytics. It then posts one AuthFlowEvent picked in priority order
 * through the read-only eventLiveData. onLogout posts Logout once the session ends, and the other
 * methods pass calls straight on to the prefs and analytics helpers.
 */
package ru.briratec.superapp.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.configurationcontroller.GetAppVersionStatusUseCase
import ru.briratec.superapp.domain.configurationcontroller.model.AppVersionStatus
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.common.analytics.TapOnPspEventManager
import ru.briratec.superapp.ui.userflow.model.UserFlowUI
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.postEvent

class AuthFlowViewModel(
    private val sessionManager: SessionManager,
    private val appPrefsManager: AppPrefsManager,
    private val getAppVersionStatusUseCase: GetAppVersionStatusUseCase,
    private val tapOnPspEventManager: TapOnPspEventManager,
    private val appPrefsDataSource: AppPrefsDataSource
) : AppViewModel() {
    private val _eventLiveData = MutableLiveData<Event<AuthFlowEvent>>()
    /**
     * Read-only view of _eventLiveData, so observers cannot post into it.
     */
    val eventLiveData: LiveData<Event<AuthFlowEvent>> = _eventLiveData.asLiveData()

    /**
     * Computed on first read, which happens inside the init coroutine; if find fails, an Exception
     * is thrown there.
     */
    private val digitalVersionName: String by lazy {
        val matcher: Matcher = Pattern.compile("[0-9]+.[0-9]+.[0-9]+").matcher("1.104")
        if (matcher.find()) matcher.group() else throw Exception("Version naming error")
    }
    init {
        viewModelScope.launch {
            // If the request fails, getOrNull yields null, so the saved fields become null, the
            // DEPRECATED branch cannot match, and the flow falls back to the session checks.
            val appVersionStatus = getAppVersionStatusUseCase.executeWithResult(Unit).getOrNull()
            val status = appVersionStatus?.applicationStatus
            appPrefsManager.saveAppInfo(digitalVersionName, appVersionStatus?.releaseStoryId, appVersionStatus?.isSoftUpdate, appVersionStatus?.softUpdateText)
            // The first-launch event is logged only when isFirstLaunch is true, while session
            // start is logged on every creation.
            if (appPrefsManager.isFirstLaunch)
                analyticsLog(AnalyticsEvent.AnalyticsEventLaunchFirstTime())
            analyticsLog(AnalyticsEvent.AnalyticsEventSessionStart())
            // Checked top to bottom: a deprecated version beats a locked user, and a locked user
            // beats an authorized session. For example, a locked user with an authorized session
            // gets UserLocked carrying remainingLockTimeSeconds, not PasscodeAuth.
            _eventLiveData.postEvent(when {
                    status == AppVersionStatus.DEPRECATED -> AuthFlowEvent.UpdateScreen(status)
                    sessionManager.isUserLocked -> AuthFlowEvent.UserLocked(sessionManager.remainingLockTimeSeconds)
                    sessionManager.getCurrentSession().isAuthorized -> AuthFlowEvent.PasscodeAuth
                    else -> AuthFlowEvent.PhoneAuth
                }
            )
        }
    }

    fun onLogout() {
        viewModelScope.launch {
            // Logout is posted only after logout() returns within the same coroutine.
            sessionManager.logout()
            _eventLiveData.postEvent(AuthFlowEvent.Logout)
        }
    }

    fun clearEsia(){
        appPrefsManager.clearAuthData()
    }

    fun sendAnalyticsEvent(userFlow : UserFlowUI) {
        // Only the SingleExclusivePspMini flow reports a tap, using its pspInfo.tag; other flows
        // send nothing.
        if(userFlow is UserFlowUI.SingleExclusivePspMini){
            tapOnPspEventManager.resolve(userFlow.pspInfo.tag)
        }
    }

    fun clearEnvironmentCache() {
        appPrefsDataSource.clearApiSettingsCache()
    }

    fun resetApiSettings() {
        appPrefsDataSource.resetApiSettings()
    }

}
