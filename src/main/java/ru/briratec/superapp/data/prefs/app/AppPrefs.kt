/*
 * Stores app-wide flags, login data, tokens and feature state in shared preferences through
 * Kotpref delegates, so each property read or write goes to storage directly. The step-counter
 * status is the only default computed at runtime: it comes from the device's sensor list when the
 * model is built. A stored value always overrides any default.
 */
package ru.briratec.superapp.data.prefs.app

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.chibatching.kotpref.KotprefModel

class AppPrefs(context: Context) : KotprefModel(context) {
    /**
     * True makes every property write commit synchronously instead of applying in the background,
     * so the value is saved before the setter returns; the explicit commitByDefault on the MedPacs
     * flags only repeats this.
     */
    override val commitAllPropertiesByDefault: Boolean
        get() = true

    var isBiometryEnabled by booleanPref(default = false)
    var isBiometryChanged by booleanPref(default = false)
    var isMedPacsPopupCompleted: Boolean by booleanPref(default = false, commitByDefault = true)
    var isMedPacsOnboardingCompleted: Boolean by booleanPref(default = false, commitByDefault = true)
    var isXiaomiDialogNeedToShow by booleanPref(true)

    // Без датчика шагов доступ запрашивать не нужно
    var stepCounterAccessStatus: String by stringPref(
        if ((context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)
                ?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null
        ) "NOT_EXIST" else "NOT_REQUESTED_YET"
    )
    var lastStepsCountTimeUpdate by stringPref("")
    var lastStepsCountUpdateStatus by stringPref("SUCCESS")

    /**
     * String prefs declared without a default read as an empty string until first written.
     */
    var selectedSlot: String by stringPref()
    var onlineAppointment: String by stringPref()
    var esiaAuthData: String by stringPref()
    var esiaAuthUrl: String by stringPref()
    var esiaRedirectUrl: String by stringPref()
    var esiaLoginChallenge: String by stringPref()
    var stepsPush by booleanPref(true)
    var pillBoxPush by booleanPref(true)
    var pillBoxLastDate: String by stringPref()
    var totalStepsCount by floatPref(default = 0f)
    /**
     * Long prefs without a default read as 0 until first written.
     */
    var voxTokenRefreshedTime: Long by longPref()
    var voxAccessToken: String by stringPref()
    var voxAccessTokenExpire: Long by longPref()
    var voxRefreshToken: String by stringPref()
    var voxRefreshTokenExpire: Long by longPref()
    var voxUsername: String by stringPref()
    var voxPassword: String by stringPref()
    var policyNumber: String by stringPref()

    var lastSavedAppVersion: String by stringPref()

    var releaseStoryId: String by stringPref()

    var showReleaseStory by booleanPref(false)

    var showSoftUpdate by booleanPref(false)

    // Текст об обновлении приложения
    var softUpdateText: String by stringPref()
}
