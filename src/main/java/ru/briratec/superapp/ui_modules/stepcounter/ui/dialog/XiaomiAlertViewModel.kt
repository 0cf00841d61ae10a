/*
 * The dialog's only action: writing false to the preference flag that marks the Xiaomi dialog as
 * still due.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.dialog

import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.ui.base.AppViewModel

class XiaomiAlertViewModel(
    private val appPrefsManager: AppPrefsManager,
) : AppViewModel() {


    fun hideXiaomiDialog() {
        appPrefsManager.isXiaomiDialogNeedToShow = false
    }

}
