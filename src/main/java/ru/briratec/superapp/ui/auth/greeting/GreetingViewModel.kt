/*
 * Loads and stores the current user as soon as the view model is created, then loads the user
 * flow, and publishes each stage through four LiveData streams: greeting state, one-shot events,
 * user flow state and user flow data. Control runs init, then load, then startGreeting, which on
 * success calls prepareUserFlow; globalManagerLauncher.start() runs only after that whole chain
 * returns. Every state write uses setValue inside viewModelScope.
 */
package ru.briratec.superapp.ui.auth.greeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.inappstory.sdk.InAppStoryManager
import com.yandex.metrica.YandexMetrica
import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.AppLogTag
import ru.briratec.superapp.domain.auth.GetAndSaveUserUseCase
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.socket.GlobalManagerLauncher
import ru.briratec.superapp.ui.userflow.UserFlowLoadManager
import ru.briratec.superapp.ui.userflow.model.UserFlowUI
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.setEvent

class GreetingViewModel(
    private val getAndSaveUserUseCase: GetAndSaveUserUseCase,
    private val userFlowManager: UserFlowLoadManager,
    private val globalManagerLauncher: GlobalManagerLauncher,
    private val logsManager: LogsManager,
) : AppViewModel() {

    /**
     * Starts as the default GreetingState(), becomes GreetingState(true) while the user loads,
     * then holds either the given name as content or the caught error.
     */
    private val _startGreetingStateLiveData = MutableLiveData(GreetingState())
    val startGreetingStateLiveData: LiveData<GreetingState> = _startGreetingStateLiveData.asLiveData()

    /**
     * Event wrapper for one-shot signals; here only SessionExpired is ever emitted.
     */
    private val _eventLiveData = MutableLiveData<Event<GreetingEvent>>()
    val eventLiveData: LiveData<Event<GreetingEvent>> = _eventLiveData.asLiveData()

    /**
     * Stays Empty if the user load fails, because prepareUserFlow runs only after a successful
     * user load.
     */
    private val _userFlowStateLiveData = MutableLiveData<UserFlowState>(UserFlowState.Empty)
    val userFlowStateLiveData: LiveData<UserFlowState> = _userFlowStateLiveData.asLiveData()

    private val _userFlowLiveData = MutableLiveData<UserFlowUI>()
    val userFlowLiveData: LiveData<UserFlowUI> = _userFlowLiveData.asLiveData()

    init {
        load()
    }


    /**
     * Public, and each call launches a new coroutine that repeats the whole chain; init makes the
     * first call.
     */
    fun load() {
        // startGreeting catches every Throwable except cancellation itself, so globalManagerLauncher.start() runs
        // after it whether the user loaded or not.
        viewModelScope.launch({}) {
            startGreeting()
            globalManagerLauncher.start()
        }
    }

    private suspend fun startGreeting() {
        try {
            _startGreetingStateLiveData.setValue(GreetingState(true))
            val user = getAndSaveUserUseCase.execute(Unit)
            // A null guid skips all three identity registrations, not just one.
            user.profile.guid?.let {
                YandexMetrica.setUserProfileID(it)
                InAppStoryManager.getInstance().setUserId(it)
                logsManager.addAppLogTag(AppLogTag(AppLogTag.Name.USER_GUID, it))
            }
            user.contacts.phoneNumber?.let { logsManager.addAppLogTag(AppLogTag(AppLogTag.Name.USER_PHONE, it)) }
            val userFirstName = user.profile.givenName
            _startGreetingStateLiveData.setValue(GreetingState(false, content = userFirstName))
            // Inside this try, but prepareUserFlow handles its own non-cancellation errors, so a
            // user-flow failure never turns into a greeting error.
            prepareUserFlow()
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the coroutine stop instead of reporting it as a load
            // error.
            if (e is CancellationException) throw e
            // On session expiry the greeting state is not reset and stays GreetingState(true).
            when (e) {
                is IONetworkException.SessionExpiredException -> _eventLiveData.setEvent(GreetingEvent.SessionExpired)
                else -> _startGreetingStateLiveData.setValue(GreetingState(false, e))
            }
        }
    }

    private suspend fun prepareUserFlow() {
        try {
            _userFlowStateLiveData.setValue(UserFlowState.Loading)
            // Timestamps are in milliseconds, so spentMillis is the actual load duration.
            val startTimeStamp = SystemClock.elapsedRealtime()
            val userFlowData = userFlowManager.load()
            val secondTimeStamp = SystemClock.elapsedRealtime()
            val spentMillis = secondTimeStamp - startTimeStamp
            // Keep the greeting on screen for at least DELAY_TO_TRANSITION ms
            if (DELAY_TO_TRANSITION > spentMillis) delay(DELAY_TO_TRANSITION - spentMillis)
            // Data is set before Content so an observer reacting to Content already finds it.
            _userFlowLiveData.setValue(userFlowData)
            _userFlowStateLiveData.setValue(UserFlowState.Content)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            _userFlowStateLiveData.setValue(UserFlowState.Error(e))
        }
    }

    companion object {
        private const val DELAY_TO_TRANSITION = 2500L
    }
}
