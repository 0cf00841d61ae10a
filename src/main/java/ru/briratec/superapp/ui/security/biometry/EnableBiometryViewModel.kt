/*
 * Turns biometric login on or off through the session manager, in a coroutine in the view model's
 * scope, then reports the outcome to the screen as a one-shot Success or Error event. Only on
 * success is the new choice stored in the app preferences, so the local flag follows the session
 * manager's result.
 */
package ru.briratec.superapp.ui.security.biometry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.postEvent

class EnableBiometryViewModel(
    private val sessionManager: SessionManager,
    private val appPrefsManager: AppPrefsManager
) : AppViewModel() {

    private val _eventLiveData = MutableLiveData<Event<EnableBiometryEvent>>()
    private val eventLiveData = _eventLiveData.asLiveData()

    fun getEventLiveData(): LiveData<Event<EnableBiometryEvent>> = eventLiveData

    fun onBiometryEnabled(isEnabled: Boolean) {
        viewModelScope.launch {
            val result = sessionManager.enableBiometry(isEnabled)
            if (result.isSuccess) {
                _eventLiveData.postEvent(EnableBiometryEvent.Success)
                appPrefsManager.isBiometryEnabled = isEnabled
            }
            // A failed result carries its exception, so this branch posts Error; the exception
            // itself is not passed on to the screen.
            result.exceptionOrNull()?.let { throwable ->
                _eventLiveData.postEvent(EnableBiometryEvent.Error)
            }
        }
    }
}
