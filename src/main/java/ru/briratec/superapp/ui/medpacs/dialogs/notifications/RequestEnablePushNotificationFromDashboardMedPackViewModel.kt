/*
 * Gives the dashboard push-request dialog one action, which writes a preference flag saying the
 * request was shown.
 */
package ru.briratec.superapp.ui.medpacs.dialogs.notifications

import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.ui.base.AppViewModel

class RequestEnablePushNotificationFromDashboardMedPackViewModel(
    private val appPrefsManager: AppPrefsManager
) : AppViewModel() {

    fun requestEnablePushDialogOpened() {
        // Only ever set to true here.
        appPrefsManager.isPushNotificationEnableRequestedFromDashboardMedPack = true
    }

}
