/*
 * Defines the preference API the rest of the app uses, narrower than AppPrefsDataSource: the
 * one-shot flags, isBiometryChanged and releaseStoryId are read-only, the update stream is a plain
 * Flow, and release and soft-update data can only be written together through saveAppInfo.
 */
package ru.briratec.superapp.domain.appprefs

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

interface AppPrefsManager {

    val subscribeOnUpdates: Flow<Unit>

    val subscribeOnStepCounterUpdates: Flow<StepCounterStatus>

    /**
     * In AppPrefsManagerImpl reading any isFirst flag has a side effect: it returns true once and
     * false afterwards, so a caller should read it once and keep the result.
     */
    val isFirstLaunch: Boolean

    val isFirstSkinToxicityPspTapped: Boolean

    val isFirstHealthFormulaPspTapped: Boolean

    val isFirstRoshPspTapped: Boolean

    val isFirstBreastCancerPspTapped: Boolean

    val isFirstPillboxFromMainTapped: Boolean

    val isFirstPillboxFromHealthFormulaTapped: Boolean

    val isBiometryChanged: Boolean

    var esiaAuthData: String

    var esiaAuthUrl: String

    var esiaRedirectUrl: String

    var esiaLoginChallenge: String

    var deviceId: String

    var isBiometryEnabled: Boolean

    var selectedSlot: InvoiceSlot?

    var appointment: Appointment?

    var voxTokenRefreshedTime: Long

    var voxAccessToken: String

    var voxAccessTokenExpire: Long

    var voxRefreshToken: String

    var voxRefreshTokenExpire: Long

    var voxUsername: String

    var voxPassword: String

    val releaseStoryId: String

    var policyNumber: String

    var stepCounterAccessStatus: StepCounterStatus

    var showSoftUpdate: Boolean

    var softUpdateText: String

    var isXiaomiDialogNeedToShow: Boolean

    var isPushNotificationEnableRequestedFromDashboardMedPack: Boolean

    fun clear()

    /**
     * Null arguments are stored as false or "", and the release story is armed only when the
     * version or story id differs from the saved pair.
     */
    fun saveAppInfo(lastSavedAppVersion: String, releaseStoryId: String?, showSoftUpdate: Boolean?, softUpdateText: String?)

    fun firstOnlineCoursesAllTapped(): Boolean

    fun clearAuthData()

    fun clearVoxData()

    fun shouldShowReleaseStory(): Boolean
}
