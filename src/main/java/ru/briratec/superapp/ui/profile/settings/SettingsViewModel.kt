/*
 * Keeps the settings screen state, seeded from the biometry flag stored in AppPrefsManager when
 * the view model is built. onBiometryEnable updates the session manager first, then the stored
 * preference, then posts the new state, which the fragment observes to set its biometry switch.
 */
package ru.briratec.superapp.ui.profile.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class SettingsViewModel(
    private val appPrefsManager: AppPrefsManager,
    private val sessionManager: SessionManager
) : AppViewModel() {

    private val _stateLiveData = MutableLiveData<SettingsState>()
    val stateLiveData: LiveData<SettingsState> = _stateLiveData.asLiveData()

    init {
        _stateLiveData.value = SettingsState(appPrefsManager.isBiometryEnabled)
    }

    fun onBiometryEnable(isEnable: Boolean) {
        viewModelScope.launch {
            sessionManager.enableBiometry(isEnable)
            appPrefsManager.isBiometryEnabled = isEnable
            // postValue can be called from any thread; the new state is built from the argument
            // rather than read back from preferences.
            _stateLiveData.postValue(SettingsState(isEnable))
        }
    }

}
