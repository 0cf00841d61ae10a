/*
 * Declares the preference store behind AppPrefsManagerImpl as plain mutable properties, two change
 * flows and three clearing operations. The manager forwards most properties unchanged and adds
 * read-once logic over the flag properties and the release story flag.
 */
package ru.briratec.superapp.domain.appprefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsUpdateInfo
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus

interface AppPrefsDataSource {

    /**
     * Exposed as a MutableSharedFlow, so any holder of this interface can emit into it as well as
     * collect; AppPrefsManagerImpl narrows it to Flow before handing it on.
     */
    val subscribeOnUpdates: MutableSharedFlow<Unit>

    val subscribeOnStepCounterUpdates: Flow<StepCounterStatus>

    /**
     * True means the event has not been consumed yet: the manager's getter returns it once and
     * then writes false. The other isFirst flags follow the same rule.
     */
    var isFirstLaunch: Boolean

    var isFirstSkinToxicityPspTapped: Boolean

    var isFirstHealthFormulaPspTapped: Boolean

    var isFirstRoshPspTapped: Boolean

    var isFirstBreastCancerPspTapped: Boolean

    var isFirstPillboxFromMainTapped: Boolean

    var isFirstPillboxFromHealthFormulaTapped: Boolean

    var isFirstOnlineCoursesAllTapped: Boolean

    var esiaAuthData: String

    var esiaAuthUrl: String

    var esiaRedirectUrl: String

    var esiaLoginChallenge: String

    var apiSettings: ApiSettings

    /**
     * Holds "" when saveAppInfo received a null story id, so empty and missing ids compare equal.
     */
    var releaseStoryId: String

    var lastSavedAppVersion: String

    /**
     * Raised by saveAppInfo when the version or story id changes, and lowered by
     * shouldShowReleaseStory when it reports true.
     */
    var showReleaseStory: Boolean

    var showSoftUpdate: Boolean

    var softUpdateText: String

    var deviceId: String

    var selectedSlot: InvoiceSlot?

    var appointment: Appointment?

    var voxTokenRefreshedTime: Long

    /**
     * clearVoxData resets the Vox Long fields to 0 and the String fields to "", so those are the
     * values after a reset.
     */
    var voxAccessToken: String

    var voxAccessTokenExpire: Long

    var voxRefreshToken: String

    var voxRefreshTokenExpire: Long

    var voxUsername: String

    var voxPassword: String

    var policyNumber: String

    var isBiometryEnabled: Boolean

    var isBiometryChanged: Boolean

    var stepCounterAccessStatus: StepCounterStatus

    var isXiaomiDialogNeedToShow: Boolean

    var lastStepsCountTimeUpdate: String

    var totalStepsCount: Float

    var isStepsPushEnabled: Boolean

    var lastStepsCountUpdateStatus: LastStepsCountUpdateStatus

    val lastStepsCountUpdateInfoFlow: Flow<LastStepsUpdateInfo>

    var isInstallerNotificationNeeded: Boolean

    var isAppInstalledFromRustore: Boolean

    var isMedPacsOnboardingCompleted: Boolean

    var isMedPacsPopupCompleted: Boolean

    var pillBoxLastDate: String

    var isPillBoxPushEnabled: Boolean

    var isPushNotificationEnableRequestedFromDashboardMedPack: Boolean

    fun clear()

    fun resetApiSettings()

    fun clearApiSettingsCache()
}
