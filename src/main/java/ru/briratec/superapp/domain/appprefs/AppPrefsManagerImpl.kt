/*
 * Implements AppPrefsManager by delegating to an AppPrefsDataSource, keeping no state of its own,
 * so every read reaches the store. Most properties pass straight through, while the isFirst flags,
 * firstOnlineCoursesAllTapped and shouldShowReleaseStory are read-once, turning a stored true into
 * false as they report it. saveAppInfo compares the incoming version and story id with the stored
 * pair to decide whether to arm the release story. The clear methods reset groups of fields to ""
 * or 0.
 */
package ru.briratec.superapp.domain.appprefs

import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

class AppPrefsManagerImpl(private val appPrefsDataSource: AppPrefsDataSource) : AppPrefsManager {
    /**
     * The data source's MutableSharedFlow is exposed only as Flow, so callers of the manager can
     * collect but not emit.
     */
    override val subscribeOnUpdates: Flow<Unit> = appPrefsDataSource.subscribeOnUpdates
    override val subscribeOnStepCounterUpdates: Flow<StepCounterStatus> =
        appPrefsDataSource.subscribeOnStepCounterUpdates
    override var esiaAuthData: String
        get() = appPrefsDataSource.esiaAuthData
        set(value) {
            appPrefsDataSource.esiaAuthData = value
        }

    override var esiaAuthUrl: String
        get() = appPrefsDataSource.esiaAuthUrl
        set(value) {
            appPrefsDataSource.esiaAuthUrl = value
        }

    override var esiaRedirectUrl: String
        get() = appPrefsDataSource.esiaRedirectUrl
        set(value) {
            appPrefsDataSource.esiaRedirectUrl = value
        }

    override var esiaLoginChallenge: String
        get() = appPrefsDataSource.esiaLoginChallenge
        set(value) {
            appPrefsDataSource.esiaLoginChallenge = value
        }

    override var isPushNotificationEnableRequestedFromDashboardMedPack: Boolean
        get() = appPrefsDataSource.isPushNotificationEnableRequestedFromDashboardMedPack
        set(value) {
            appPrefsDataSource.isPushNotificationEnableRequestedFromDashboardMedPack = value
        }

    override var voxTokenRefreshedTime: Long
        get() = appPrefsDataSource.voxTokenRefreshedTime
        set(value) {
            appPrefsDataSource.voxTokenRefreshedTime = value
        }

    override var voxAccessToken: String
        get() = appPrefsDataSource.voxAccessToken
        set(value) {
            appPrefsDataSource.voxAccessToken = value
        }

    override var voxAccessTokenExpire: Long
        get() = appPrefsDataSource.voxAccessTokenExpire
        set(value) {
            appPrefsDataSource.voxAccessTokenExpire = value
        }

    override var voxRefreshToken: String
        get() = appPrefsDataSource.voxRefreshToken
        set(value) {
            appPrefsDataSource.voxRefreshToken = value
        }

    override var voxRefreshTokenExpire: Long
        get() = appPrefsDataSource.voxRefreshTokenExpire
        set(value) {
            appPrefsDataSource.voxRefreshTokenExpire = value
        }

    override var voxUsername: String
        get() = appPrefsDataSource.voxUsername
        set(value) {
            appPrefsDataSource.voxUsername = value
        }

    override var voxPassword: String
        get() = appPrefsDataSource.voxPassword
        set(value) {
            appPrefsDataSource.voxPassword = value
        }

    override var policyNumber: String
        get() = appPrefsDataSource.policyNumber
        set(value) {
            appPrefsDataSource.policyNumber = value
        }

    override var showSoftUpdate: Boolean
        get() = appPrefsDataSource.showSoftUpdate
        set(value) {
            appPrefsDataSource.showSoftUpdate = value
        }


    override var softUpdateText: String
        get() = appPrefsDataSource.softUpdateText
        set(value) {
            appPrefsDataSource.softUpdateText = value
        }

    /**
     * Resets every Vox field, Longs to 0 and Strings to "", and leaves ESIA data untouched;
     * clearAuthData covers that group.
     */
    override fun clearVoxData() {
        appPrefsDataSource.voxTokenRefreshedTime = 0
        appPrefsDataSource.voxAccessToken = ""
        appPrefsDataSource.voxAccessTokenExpire = 0
        appPrefsDataSource.voxRefreshToken = ""
        appPrefsDataSource.voxRefreshTokenExpire = 0
        appPrefsDataSource.voxUsername = ""
        appPrefsDataSource.voxPassword = ""
    }

    override var isBiometryEnabled: Boolean
        get() = appPrefsDataSource.isBiometryEnabled
        set(value) {
            appPrefsDataSource.isBiometryEnabled = value
        }

    /**
     * Exposed read-only: the manager forwards the stored value but offers no setter for it.
     */
    override val isBiometryChanged: Boolean
        get() = appPrefsDataSource.isBiometryChanged

    override var stepCounterAccessStatus: StepCounterStatus
        get() = appPrefsDataSource.stepCounterAccessStatus
        set(value) {
            appPrefsDataSource.stepCounterAccessStatus = value
        }

    override var isXiaomiDialogNeedToShow: Boolean
        get() = appPrefsDataSource.isXiaomiDialogNeedToShow
        set(value) {
            appPrefsDataSource.isXiaomiDialogNeedToShow = value
        }

    /**
     * Read-once getter: with the store holding true, the first read writes false and returns true,
     * and every later read returns false until something sets the store to true again. The six
     * getters below and firstOnlineCoursesAllTapped repeat this pattern for their own flags.
     */
    override val isFirstLaunch: Boolean
        get() {
            return if (appPrefsDataSource.isFirstLaunch) {
                appPrefsDataSource.isFirstLaunch = false
                true
            } else {
                false
            }
        }

    override val isFirstSkinToxicityPspTapped: Boolean
        get() {
            return if (appPrefsDataSource.isFirstSkinToxicityPspTapped) {
                appPrefsDataSource.isFirstSkinToxicityPspTapped = false
                true
            } else {
                false
            }
        }

    override val isFirstHealthFormulaPspTapped: Boolean
        get() {
            return if (appPrefsDataSource.isFirstHealthFormulaPspTapped) {
                appPrefsDataSource.isFirstHealthFormulaPspTapped = false
                true
            } else {
                false
            }
        }

    override val isFirstRoshPspTapped: Boolean
        get() {
            return if (appPrefsDataSource.isFirstRoshPspTapped) {
                appPrefsDataSource.isFirstRoshPspTapped = false
                true
            } else {
                false
            }
        }

    override val isFirstBreastCancerPspTapped: Boolean
        get() {
            return if (appPrefsDataSource.isFirstBreastCancerPspTapped) {
                appPrefsDataSource.isFirstBreastCancerPspTapped = false
                true
            } else {
                false
            }
        }

    override val isFirstPillboxFromMainTapped: Boolean
        get() {
            return if (appPrefsDataSource.isFirstPillboxFromMainTapped) {
                appPrefsDataSource.isFirstPillboxFromMainTapped = false
                true
            } else {
                false
            }
        }

    override val isFirstPillboxFromHealthFormulaTapped: Boolean
        get() {
            return if (appPrefsDataSource.isFirstPillboxFromHealthFormulaTapped) {
                appPrefsDataSource.isFirstPillboxFromHealthFormulaTapped = false
                true
            } else {
                false
            }
        }

    /**
     * Same read-once rule as the isFirst getters, offered as a function, for the online courses
     * flag.
     */
    override fun firstOnlineCoursesAllTapped(): Boolean {
        return if (appPrefsDataSource.isFirstOnlineCoursesAllTapped) {
            appPrefsDataSource.isFirstOnlineCoursesAllTapped = false
            true
        } else {
            false
        }
    }

    /**
     * Worked example: with "1.0" and "" stored, saveAppInfo("1.1", null, null, null) sets
     * showSoftUpdate to false and softUpdateText to "", raises showReleaseStory and stores "1.1"
     * and "". A second call saveAppInfo("1.1", null, true, "x") then updates only the soft update
     * pair and returns early.
     */
    override fun saveAppInfo(
        lastSavedAppVersion: String,
        releaseStoryId: String?,
        showSoftUpdate: Boolean?,
        softUpdateText: String?
    ) {
        // The soft update pair is written on every call, before any comparison, so a null argument
        // clears an earlier prompt: null becomes false and "".
        appPrefsDataSource.showSoftUpdate = showSoftUpdate ?: false
        appPrefsDataSource.softUpdateText = softUpdateText ?: ""

        // When both the version and the story id match the stored ones, nothing else changes. A
        // showReleaseStory already raised and not yet consumed stays raised.
        // A null story id is compared as "", the form it is stored in.
        if ((lastSavedAppVersion == appPrefsDataSource.lastSavedAppVersion)
            && ((releaseStoryId ?: "") == appPrefsDataSource.releaseStoryId)
        ) return

        // Reaching this point means the version or the story id differs from the stored one, so
        // the release story flag is raised for shouldShowReleaseStory to report.
        if ((lastSavedAppVersion != appPrefsDataSource.lastSavedAppVersion)
            || ((releaseStoryId ?: "") != appPrefsDataSource.releaseStoryId)
        ) {
            appPrefsDataSource.showReleaseStory = true
        }

        // Storing the new pair makes the next call with the same arguments return early, so one
        // change raises the flag only once.
        appPrefsDataSource.lastSavedAppVersion = lastSavedAppVersion
        appPrefsDataSource.releaseStoryId = releaseStoryId ?: ""

    }

    /**
     * Reports a pending release story once: returning true clears the stored flag, so a second
     * call returns false until saveAppInfo sees another change.
     */
    override fun shouldShowReleaseStory(): Boolean {
        return if (appPrefsDataSource.showReleaseStory) {
            appPrefsDataSource.showReleaseStory = false
            true
        } else {
            false
        }
    }

    /**
     * Empty when the last saveAppInfo call that stored a pair passed a null story id.
     */
    override val releaseStoryId: String
        get() = appPrefsDataSource.releaseStoryId


    override var deviceId: String
        get() = appPrefsDataSource.deviceId
        set(value) {
            appPrefsDataSource.deviceId = value
        }

    override var selectedSlot: InvoiceSlot?
        get() = appPrefsDataSource.selectedSlot
        set(value) {
            appPrefsDataSource.selectedSlot = value
        }

    override var appointment: Appointment?
        get() = appPrefsDataSource.appointment
        set(value) {
            appPrefsDataSource.appointment = value
        }

    /**
     * Delegates wholesale to the data source, which decides which fields are reset, unlike the
     * field-group clears in this class.
     */
    override fun clear() {
        appPrefsDataSource.clear()
    }

    /**
     * Blanks the four ESIA login fields to "", while Vox credentials, the device id and the flags
     * stay as they are.
     */
    override fun clearAuthData() {
        appPrefsDataSource.esiaAuthData = ""
        appPrefsDataSource.esiaAuthUrl = ""
        appPrefsDataSource.esiaRedirectUrl = ""
        appPrefsDataSource.esiaLoginChallenge = ""
    }
}
