/*
 * Loads the two developer flags from AppPrefsDataSource once into a DevelopSettings snapshot
 * exposed as LiveData. It writes each checkbox change straight back to the data source.
 */
package ru.briratec.superapp.ui.developersettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.appprefs.model.DevelopSettings
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class DeveloperSettingsViewModel(
    private val appPrefsDataSource: AppPrefsDataSource
) : AppViewModel() {

    private val _contentLiveData = MutableLiveData<DevelopSettings>()
    val contentLiveData: LiveData<DevelopSettings> = _contentLiveData.asLiveData()

    /**
     * Filled only here. The save methods leave it untouched, so contentLiveData keeps the values
     * read at construction.
     */
    init {
        _contentLiveData.value = DevelopSettings(
            appPrefsDataSource.isInstallerNotificationNeeded,
            appPrefsDataSource.isAppInstalledFromRustore
        )
    }

    fun saveInstallerNotificationSettings(isChecked: Boolean) {
        appPrefsDataSource.isInstallerNotificationNeeded = isChecked
    }

    fun saveRustoreInstallerSettings(isChecked: Boolean) {
        appPrefsDataSource.isAppInstalledFromRustore = isChecked
    }

}
