/*
 * Backs the profile screen: on creation it loads the user flow once and starts collecting the
 * stored user, publishing both, plus a loading, content or error state, through read-only
 * LiveData. Logout runs in one coroutine that first tries to remove the push token for this
 * device's id, then ends the session and finishes the global manager, in that order.
 */
package ru.briratec.superapp.ui.profile.mainprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.auth.RemoveFirebaseTokenUseCase
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.domain.user.ObserveDbUserUseCase
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.domain.userflow.GetUserFlowFromRuntimeUseCase
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.socket.GlobalManagerLauncher
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.helpers.DeviceIdHelper

class ProfileViewModel(
    private val sessionManager: SessionManager,
    private val observeDbUserUseCase: ObserveDbUserUseCase,
    private val getUserFlowFromRuntimeUseCase: GetUserFlowFromRuntimeUseCase,
    private val globalManagerLauncher: GlobalManagerLauncher,
    private val appPrefsDataSource: AppPrefsDataSource,
    private val removeFirebaseTokenUseCase: RemoveFirebaseTokenUseCase
) : AppViewModel() {

    private val _contentStateLiveData = MutableLiveData<ContentState>()
    val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData.asLiveData()
    private val _userLiveData = MutableLiveData<User>()
    val userLiveData: LiveData<User> = _userLiveData.asLiveData()
    private val _userFlowLiveData = MutableLiveData<UserFlow>()
    val userFlowLiveData: LiveData<UserFlow> = _userFlowLiveData.asLiveData()

    /**
     * Both calls start separate coroutines in viewModelScope, so they run side by side and stop
     * when the ViewModel is cleared.
     */
    init {
        loadUserFlow()
        subscribeUserChanges()
    }

    /**
     * Public so the screen can retry after an Error state; each call launches a new coroutine and
     * emits Loading again.
     */
    fun loadUserFlow() {
        // Any failure from the use case lands here and replaces Loading with Error; the last user
        // flow value stays as it was.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _contentStateLiveData.postValue(ContentState.Error(throwable))
        }
        viewModelScope.launch(exceptionHandler) {
            _contentStateLiveData.postValue(ContentState.Loading)
            val userFlow = getUserFlowFromRuntimeUseCase.execute(Unit)
            // Set synchronously on the main-thread scope, so observers get the flow before the
            // posted Content state reaches them.
            _userFlowLiveData.value = userFlow
            _contentStateLiveData.postValue(ContentState.Content)
        }
    }

    /**
     * Collection lasts until viewModelScope is cancelled; a thrown error is only printed, after
     * which userLiveData stops updating.
     */
    private fun subscribeUserChanges(): Job = viewModelScope.launch({
        it.printStackTrace()
    }) {
        observeDbUserUseCase.execute(Unit).collect {
            _userLiveData.value = it
        }
    }

    fun onLogout() {
        // The token is removed before the session ends; a failed removal (e.g. offline) does not
        // stop the logout.
        viewModelScope.launch {
            runCatching { removeFirebaseTokenUseCase.execute(getSavedDeviceId()) }
            sessionManager.logout()
            globalManagerLauncher.finish()
        }
    }

    /**
     * Reuses the stored device id; when none is stored it generates one and saves it, so later
     * token removals send the same id.
     */
    private fun getSavedDeviceId(): String {
        var deviceId = appPrefsDataSource.deviceId
        if (deviceId.isEmpty()) {
            deviceId = DeviceIdHelper.getDeviceId()
            appPrefsDataSource.deviceId = deviceId
        }
        return deviceId
    }
}
