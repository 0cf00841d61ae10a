/*
 * Stores app settings in two preference stores and exposes them as typed properties: appPrefs
 * holds the values that clear() wipes, longLivePrefs holds the values that survive it (device id,
 * API settings, first-launch and first-tap flags). Most properties pass values straight through.
 * API settings are decoded from JSON and kept in a volatile cache, the slot and appointment go
 * through Gson, and enum values are resolved by enumFromPrefs. Some setters also push signals into
 * flows: biometry changes go to subscribeOnUpdates, step-counter status goes to its own StateFlow,
 * and step-update time and status go together into lastStepsCountUpdateInfoFlow.
 */
package ru.briratec.superapp.data.prefs.app

import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.domain.appointment.model.OnlineAppointment
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.domain.selectapi.model.Environment
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.toJson
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsUpdateInfo
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus
import timber.log.Timber

class AppPrefsDataSourceImpl(
    private val appPrefs: AppPrefs,
    private val longLivePrefs: LongLivePrefs,
    private val json: Json
) : AppPrefsDataSource {

    /**
     * Holds the decoded API settings. Null means they have not been loaded yet, or
     * clearApiSettingsCache dropped them. Volatile makes a write from one thread visible to
     * readers on other threads.
     */
    @Volatile private var apiSettingsCache: ApiSettings? = null

    /**
     * Replay of 1, so a subscriber that arrives late still gets the last change signal. Emissions
     * use tryEmit, which never suspends, and its result is ignored.
     */
    override val subscribeOnUpdates: MutableSharedFlow<Unit> = MutableSharedFlow(1, 0)

    /**
     * Seeded at construction from the stored status. As a StateFlow it does not notify collectors
     * again when the new value equals the current one.
     */
    override val subscribeOnStepCounterUpdates: MutableStateFlow<StepCounterStatus> =
        MutableStateFlow(stepCounterAccessStatus)

    override var isBiometryEnabled: Boolean
        get() = appPrefs.isBiometryEnabled
        set(value) {
            appPrefs.isBiometryEnabled = value
            // The stored flag is written first, so subscribers that read isBiometryEnabled on the
            // signal see the new value.
            subscribeOnUpdates.tryEmit(Unit)
        }

    /**
     * Read-once flag: the first read returns the stored value and resets it to false, so a second
     * read returns false. The reset emits no update signal.
     */
    override var isBiometryChanged: Boolean
        get() = appPrefs.isBiometryChanged.also {
            appPrefs.isBiometryChanged = false
        }
        set(value) {
            appPrefs.isBiometryChanged = value
            subscribeOnUpdates.tryEmit(Unit)
        }

    override var apiSettings: ApiSettings
        get() {
            // The volatile field is copied into a local, so it is read only once for the null
            // check and the return.
            var localValue = apiSettingsCache
            if (localValue == null) {
                val settings = try {
                    // An empty stored string, such as after clearApiSettingsCache, fails to decode
                    // and ends up as null through the catch below.
                    json.decodeFromString(ApiSettings.serializer(), longLivePrefs.apiSettings)
                } catch (e: SerializationException) {
                    null
                }
                // Only settings that decoded successfully are passed through
                // addNewAppVersionEndpoints.
                val validValue = settings?.addNewAppVersionEndpoints()

                // Nothing valid stored: fall back to the settings of the build's environment
                localValue =
                    validValue ?: ApiSettings.allApiSettings.first {
                        // first throws NoSuchElementException if no entry in allApiSettings
                        // matches the resolved environment.
                        it.environment == getBuildConfigEnvironment()
                    }
            }
            // The fallback is cached but not written back, so storage stays unchanged until
            // the setter is called.
            apiSettingsCache = localValue
            return localValue
        }
        set(value) {
            // The cache is set before encoding, so later reads return this value even if encoding
            // fails. In that case storage gets an empty string, which a read after a cache reset
            // treats as nothing stored.
            apiSettingsCache = value
            val encoded = try {
                json.encodeToString(ApiSettings.serializer(), value)
            } catch (e: SerializationException) {
                null
            }
            longLivePrefs.apiSettings = encoded ?: ""
        }

    /**
     * Resolves the fixed text "Prod" through the same lookup used for stored enum values, falling
     * back to Environment.Prod.
     */
    private fun getBuildConfigEnvironment() = enumFromPrefs(Environment::class.java, "Prod", Environment.Prod)

    /**
     * Resolves stored text to a constant in four steps, stopping at the first success. First it
     * looks for a constant whose SerialName annotation equals the text, then a constant named
     * exactly the text, then the text after camelToUpperSnakeCase, and finally it returns default.
     */
    private fun <T : Enum<T>> enumFromPrefs(
        clazz: Class<T>,
        stored: String,
        default: T
    ): T {

        // О чудо, нужно преобразовать из snake_case
        val constantName = clazz.declaredFields
            .filter { it.isEnumConstant }
            .mapNotNull { enumField ->
                enumField.declaredAnnotations.findSerialNameValue()?.let { it to enumField.name }
            }
            .firstOrNull { (snakeCaseName, _) -> snakeCaseName == stored }
            ?.second

        return try {
            // When no @SerialName matched, constantName is null and `!!` throws. The catch below
            // turns that into the next lookup step.
            java.lang.Enum.valueOf(clazz, constantName!!)
        } catch (e: Exception) {
            // Second step: the stored text taken directly as a constant name. The setters below
            // store value.name, so a value they wrote is found here unless the first step matched
            // earlier.
            try {
                java.lang.Enum.valueOf(clazz, stored)
            } catch (e: Exception) {
                try {
                    // Third step, for text that is neither a serial name nor an exact constant
                    // name.
                    val converted = stored.camelToUpperSnakeCase()
                    java.lang.Enum.valueOf(clazz, converted)
                } catch (e: Exception) {
                    // Any text that no step matched ends here. For example, an unknown step-count
                    // status reads as SUCCESS.
                    default
                }
            }
        }
    }

    /**
     * Kept in longLivePrefs, so clear() leaves the device id in place.
     */
    override var deviceId: String
        get() = longLivePrefs.deviceId
        set(value) { longLivePrefs.deviceId = value }

    override var isFirstLaunch: Boolean
        get() = longLivePrefs.isFirstLaunch
        set(value) { longLivePrefs.isFirstLaunch = value }

    override var esiaAuthData: String
        get() = appPrefs.esiaAuthData
        set(value) { appPrefs.esiaAuthData = value }

    override var selectedSlot: InvoiceSlot?
        get() {
            val slot = appPrefs.selectedSlot

            val selectedSlot = runCatching {
                // A new Gson instance is made on each read. Any exception while parsing is turned
                // into null by runCatching.
                Gson().fromJson(slot, InvoiceSlot::class.java)
            }.getOrNull()
            return selectedSlot
        }
        set(value) { appPrefs.selectedSlot = toJson(value) ?: "" }

    override var appointment: Appointment?
        get() {
            val appointment = appPrefs.onlineAppointment

            val onlineAppointment = runCatching {
                // Same parsing as selectedSlot: a failure gives null, so the property reads as
                // null.
                Gson().fromJson(appointment, OnlineAppointment::class.java)
            }.getOrNull()

            // Stored as OnlineAppointment and converted back here; the setter converts the other
            // way before serializing.
            return onlineAppointment?.toAppointment()
        }
        set(value) { appPrefs.onlineAppointment = toJson(value?.toOnlineAppointment()) ?: "" }

    override var esiaAuthUrl: String
        get() = appPrefs.esiaAuthUrl
        set(value) { appPrefs.esiaAuthUrl = value }

    override var esiaRedirectUrl: String
        get() = appPrefs.esiaRedirectUrl
        set(value) { appPrefs.esiaRedirectUrl = value }

    override var esiaLoginChallenge: String
        get() = appPrefs.esiaLoginChallenge
        set(value) { appPrefs.esiaLoginChallenge = value }

    override var isMedPacsPopupCompleted: Boolean
        get() = appPrefs.isMedPacsPopupCompleted
        set(value) { appPrefs.isMedPacsPopupCompleted = value }

    override var isMedPacsOnboardingCompleted: Boolean
        get() = appPrefs.isMedPacsOnboardingCompleted
        set(value) { appPrefs.isMedPacsOnboardingCompleted = value }

    override var stepCounterAccessStatus: StepCounterStatus
        get() = enumFromPrefs(
            StepCounterStatus::class.java,
            appPrefs.stepCounterAccessStatus,
            StepCounterStatus.NOT_REQUESTED_YET
        )
        set(value) {
            // Stored by constant name, which enumFromPrefs resolves in its second step unless a
            // serial-name match comes first.
            appPrefs.stepCounterAccessStatus = value.name
            // tryEmit on a MutableStateFlow always succeeds and simply sets its value.
            subscribeOnStepCounterUpdates.tryEmit(value)
        }

    override var isXiaomiDialogNeedToShow: Boolean
        get() = appPrefs.isXiaomiDialogNeedToShow
        set(value) { appPrefs.isXiaomiDialogNeedToShow = value }

    override var totalStepsCount: Float
        get() = appPrefs.totalStepsCount
        set(value) { appPrefs.totalStepsCount = value }

    override var isStepsPushEnabled: Boolean
        get() = appPrefs.stepsPush
        set(value) { appPrefs.stepsPush = value }

    override var isPillBoxPushEnabled: Boolean
        get() = appPrefs.pillBoxPush
        set(value) { appPrefs.pillBoxPush = value }

    override var pillBoxLastDate: String
        get() = appPrefs.pillBoxLastDate
        set(value) { appPrefs.pillBoxLastDate = value }

    override var isFirstSkinToxicityPspTapped: Boolean
        get() = longLivePrefs.isFirstSkinToxicityPspTapped
        set(value) { longLivePrefs.isFirstSkinToxicityPspTapped = value }

    override var isFirstHealthFormulaPspTapped: Boolean
        get() = longLivePrefs.isFirstHealthFormulaPspTapped
        set(value) { longLivePrefs.isFirstHealthFormulaPspTapped = value }

    override var isFirstRoshPspTapped: Boolean
        get() = longLivePrefs.isFirstRoshPspTapped
        set(value) { longLivePrefs.isFirstRoshPspTapped = value }

    override var isFirstBreastCancerPspTapped: Boolean
        get() = longLivePrefs.isFirstBreastCancerPspTapped
        set(value) { longLivePrefs.isFirstBreastCancerPspTapped = value }

    override var isFirstPillboxFromMainTapped: Boolean
        get() = longLivePrefs.isFirstPillboxFromMainTapped
        set(value) { longLivePrefs.isFirstPillboxFromMainTapped = value }

    override var isFirstPillboxFromHealthFormulaTapped: Boolean
        get() = longLivePrefs.isFirstPillboxFromHealthFormulaTapped
        set(value) { longLivePrefs.isFirstPillboxFromHealthFormulaTapped = value }

    override var isFirstOnlineCoursesAllTapped: Boolean
        get() = longLivePrefs.isFirstOnlineCoursesAllTapped
        set(value) { longLivePrefs.isFirstOnlineCoursesAllTapped = value }

    override var isPushNotificationEnableRequestedFromDashboardMedPack: Boolean
        get() = longLivePrefs.isPushNotificationEnableRequestedFromDashboardMedPack
        set(value) { longLivePrefs.isPushNotificationEnableRequestedFromDashboardMedPack = value }

    /**
     * Built at construction from both stored values. The getters it calls only read appPrefs, so
     * declaring them further down does not matter.
     */
    override val lastStepsCountUpdateInfoFlow: MutableStateFlow<LastStepsUpdateInfo> =
        MutableStateFlow(LastStepsUpdateInfo(
            lastStepsCountUpdateStatus = lastStepsCountUpdateStatus,
            lastTimeUpdate = lastStepsCountTimeUpdate,
        ))

    override var lastStepsCountTimeUpdate: String
        get() = appPrefs.lastStepsCountTimeUpdate
        set(value) {
            appPrefs.lastStepsCountTimeUpdate = value
            // The status is re-read from storage, so the emitted pair combines the new time with
            // the currently stored status.
            lastStepsCountUpdateInfoFlow.value = LastStepsUpdateInfo(
                lastStepsCountUpdateStatus = lastStepsCountUpdateStatus,
                lastTimeUpdate = value,
            )
        }

    override var lastStepsCountUpdateStatus: LastStepsCountUpdateStatus
        get() = enumFromPrefs(
            LastStepsCountUpdateStatus::class.java,
            appPrefs.lastStepsCountUpdateStatus,
            LastStepsCountUpdateStatus.SUCCESS
        )
        set(value) {
            // Written before the flow is updated, so collectors that read the property get the new
            // status.
            appPrefs.lastStepsCountUpdateStatus = value.name
            Timber.d("STEP COUNTER: lastStepsCountUpdateInfoFlow.tryEmit $value")

            // The current update time is re-read from storage and paired with the new status.
            lastStepsCountUpdateInfoFlow.value = LastStepsUpdateInfo(
                lastStepsCountUpdateStatus = value,
                lastTimeUpdate = lastStepsCountTimeUpdate,
            )
        }

    override fun clear() {
        // Only appPrefs is wiped. Values in longLivePrefs, including API settings and the
        // first-tap flags, are untouched, and apiSettingsCache keeps its value.
        appPrefs.clear()
        // Biometry observers are told that their values may have changed.
        subscribeOnUpdates.tryEmit(Unit)
        // The status is re-read after clearing. If it resolves to the same value the StateFlow
        // already holds, collectors get no new emission.
        subscribeOnStepCounterUpdates.tryEmit(stepCounterAccessStatus)
    }

    override var voxTokenRefreshedTime: Long
        get() = appPrefs.voxTokenRefreshedTime
        set(value) { appPrefs.voxTokenRefreshedTime = value }

    override var voxAccessToken: String
        get() = appPrefs.voxAccessToken
        set(value) { appPrefs.voxAccessToken = value }

    override var voxAccessTokenExpire: Long
        get() = appPrefs.voxAccessTokenExpire
        set(value) { appPrefs.voxAccessTokenExpire = value }

    override var voxRefreshToken: String
        get() = appPrefs.voxRefreshToken
        set(value) { appPrefs.voxRefreshToken = value }

    override var voxRefreshTokenExpire: Long
        get() = appPrefs.voxRefreshTokenExpire
        set(value) { appPrefs.voxRefreshTokenExpire = value }

    override var voxUsername: String
        get() = appPrefs.voxUsername
        set(value) { appPrefs.voxUsername = value }

    override var voxPassword: String
        get() = appPrefs.voxPassword
        set(value) { appPrefs.voxPassword = value }

    override var policyNumber: String
        get() = appPrefs.policyNumber
        set(value) { appPrefs.policyNumber = value }

    override var lastSavedAppVersion: String
        get() = appPrefs.lastSavedAppVersion
        set(value) { appPrefs.lastSavedAppVersion = value }

    override var releaseStoryId: String
        get() = appPrefs.releaseStoryId
        set(value) { appPrefs.releaseStoryId = value }

    override var showReleaseStory: Boolean
        get() = appPrefs.showReleaseStory
        set(value) { appPrefs.showReleaseStory = value }

    override var showSoftUpdate: Boolean
        get() = appPrefs.showSoftUpdate
        set(value) { appPrefs.showSoftUpdate = value }

    override var softUpdateText: String
        get() = appPrefs.softUpdateText
        set(value) { appPrefs.softUpdateText = value }

    override var isInstallerNotificationNeeded: Boolean
        get() = longLivePrefs.isInstallerNotificationNeeded
        set(value) { longLivePrefs.isInstallerNotificationNeeded = value }

    override var isAppInstalledFromRustore: Boolean
        get() = longLivePrefs.isAppInstalledFromRustore
        set(value) { longLivePrefs.isAppInstalledFromRustore = value }

    override fun clearApiSettingsCache() {
        // Both the cache and storage are emptied, so the next apiSettings read falls back to the
        // settings for the build environment.
        apiSettingsCache = null
        longLivePrefs.apiSettings = ""
    }

    override fun resetApiSettings() {
        // Delegates to ApiSettings. This class's cache and stored value are left as they are.
        ApiSettings.resetApiSettings()
    }
}
