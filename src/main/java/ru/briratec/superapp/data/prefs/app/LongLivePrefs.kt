/*
 * Keeps app-wide settings and one-time flags in a Kotpref model, where each delegated property
 * reads and writes its own SharedPreferences entry whenever it is accessed.
 */
package ru.briratec.superapp.data.prefs.app

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class LongLivePrefs(context: Context) : KotprefModel(context) {
    /**
     * With commitByDefault, the setter writes with a synchronous commit instead of apply, so the
     * value is saved before assignment returns.
     */
    var apiSettings by stringPref(commitByDefault = true)
    var deviceId by stringPref()
    var isFirstLaunch by booleanPref(true)
    var lastVersionCode by intPref(0)
    /**
     * These isFirst flags default to true and stay true until code assigns false.
     */
    var isFirstOnlineDoctorBookBtnTapped by booleanPref(true)
    var isFirstOfflineDoctorBookBtnTapped by booleanPref(true)
    var isFirstSkinToxicityPspTapped by booleanPref(true)
    var isFirstHealthFormulaPspTapped by booleanPref(true)
    var isFirstRoshPspTapped by booleanPref(true)
    var isFirstBreastCancerPspTapped by booleanPref(true)
    var isFirstPillboxFromMainTapped by booleanPref(true)
    var isFirstPillboxFromHealthFormulaTapped by booleanPref(true)
    var isFirstOnlineCoursesAllTapped by booleanPref(true)
    var isPushNotificationEnableRequestedFromDashboardMedPack by booleanPref(false)
    var isInstallerNotificationNeeded by booleanPref(false)
    var isAppInstalledFromRustore by booleanPref(false)
}
