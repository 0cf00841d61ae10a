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

/**
 * Wraps two stores. clear() empties only appPrefs, so everything kept in longLivePrefs survives
 * it: API settings, device id, the first-launch flag, the "first tapped" flags and the installer
 * flags.
 */
class AppPrefsDataSourceImpl(
    private val appPrefs: AppPrefs,
    private val longLivePrefs: LongLivePrefs,
    private val json: Json
) : AppPrefsDataSource {

    @Volatile private var apiSettingsCache: ApiSettings? = null

    /**
     * Replay of 1 and no extra buffer: a collector that subscribes later still receives the most
     * recent change signal.
     */
    private val subscribeOnUpdates: MutableSharedFlow<Unit> = MutableSharedFlow(1, 0)

    override fun getSubscribeOnUpdates(): MutableSharedFlow<Unit> = subscribeOnUpdates

    /**
     * Seeded from storage when the object is constructed, so collectors start with the persisted
     * status.
     */
    private val subscribeOnStepCounterUpdates: MutableStateFlow<StepCounterStatus> =
        MutableStateFlow(getStepCounterAccessStatus())

    override fun getSubscribeOnStepCounterUpdates(): MutableStateFlow<StepCounterStatus> =
        subscribeOnStepCounterUpdates

    override fun isBiometryEnabled(): Boolean = appPrefs.isBiometryEnabled()

    override fun setBiometryEnabled(value: Boolean) {
        appPrefs.setBiometryEnabled(value)
        getSubscribeOnUpdates().tryEmit(Unit)
    }

    /**
     * Read-once flag: the first call returns the stored value and resets it to false, so a second
     * call returns false. The reset emits no update signal.
     */
    override fun isBiometryChanged(): Boolean = appPrefs.isBiometryChanged().also {
        appPrefs.setBiometryChanged(false)
    }

    override fun setBiometryChanged(value: Boolean) {
        appPrefs.setBiometryChanged(value)
        getSubscribeOnUpdates().tryEmit(Unit)
    }

    /**
     * Lazy, process-wide cache. Two threads may both decode on a cold cache. Each gets an equal
     * result and the last write wins.
     */
    override fun getApiSettings(): ApiSettings {
        var localValue = apiSettingsCache
        if (localValue == null) {
            val settings = try {
                // Only SerializationException is treated as "nothing stored"; any other exception
                // from decoding propagates to the caller.
                json.decodeFromString(ApiSettings.serializer(), longLivePrefs.getApiSettings())
            } catch (e: SerializationException) {
                null
            }
            // Applied only to settings read from storage; the fallback entry below is used as is.
            val validValue = settings?.addNewAppVersionEndpoints()

            // Nothing valid stored: fall back to the settings of the build's environment
            localValue =
                validValue ?: ApiSettings.allApiSettings.first {
                    // first() throws NoSuchElementException if no entry in allApiSettings matches
                    // the environment.
                    it.environment == getBuildConfigEnvironment()
                }
        }
        // The fallback is cached but not written back, so storage stays unchanged until
        // setApiSettings is called.
        apiSettingsCache = localValue
        return localValue
    }

    override fun setApiSettings(value: ApiSettings) {
        // The cache is updated even when encoding fails. This process keeps the new value, while
        // storage holds "" and the next launch falls back to the environment default.
        apiSettingsCache = value
        val encoded = try {
            json.encodeToString(ApiSettings.serializer(), value)
        } catch (e: SerializationException) {
            null
        }
        longLivePrefs.setApiSettings(encoded ?: "")
    }

    /**
     * Passes the literal "Prod" through the same lookup as stored enums, with Environment.Prod as
     * the last resort.
     */
    private fun getBuildConfigEnvironment() = enumFromPrefs(Environment::class.java, "Prod", Environment.Prod)

    private fun <T : Enum<T>> enumFromPrefs(
        clazz: Class<T>,
        stored: String,
        default: T
    ): T {

        // О чудо, нужно преобразовать из snake_case
        val parsedValue2 = clazz.declaredFields
            .filter { it.isEnumConstant }
            .mapNotNull { enumField ->
                enumField.declaredAnnotations.findSerialNameValue()?.let { it to enumField.name }
            }
            .firstOrNull { (snakeCaseName, _) -> snakeCaseName == stored }
            ?.second

        return try {
            // When no @SerialName matched, parsedValue2 is null and `!!` throws. The catch below
            // turns that into the next lookup step.
            java.lang.Enum.valueOf(clazz, parsedValue2!!)
        } catch (e: Exception) {
            try {
                // The setters store value.name, so values this class wrote itself are resolved at
                // this step.
                java.lang.Enum.valueOf(clazz, stored)
            } catch (e: Exception) {
                try {
                    val converted = stored.camelToUpperSnakeCase()
                    java.lang.Enum.valueOf(clazz, converted)
                } catch (e: Exception) {
                    default
                }
            }
        }
    }

    override fun getDeviceId(): String = longLivePrefs.getDeviceId()

    override fun setDeviceId(value: String) = longLivePrefs.setDeviceId(value)

    override fun isFirstLaunch(): Boolean = longLivePrefs.isFirstLaunch()

    override fun setFirstLaunch(value: Boolean) = longLivePrefs.setFirstLaunch(value)

    override fun getEsiaAuthData(): String = appPrefs.getEsiaAuthData()

    override fun setEsiaAuthData(value: String) = appPrefs.setEsiaAuthData(value)

    override fun getSelectedSlot(): InvoiceSlot? {
        val slot = appPrefs.getSelectedSlot()

        val selectedSlot = runCatching {
            // Any parse failure, including a value in an old format, becomes null instead of an
            // exception.
            Gson().fromJson(slot, InvoiceSlot::class.java)
        }.getOrNull()
        return selectedSlot
    }

    /**
     * When toJson() returns null, "" is stored in place of the slot.
     */
    override fun setSelectedSlot(value: InvoiceSlot?) =
        appPrefs.setSelectedSlot(value.toJson() ?: "")

    override fun getAppointment(): Appointment? {
        val appointment = appPrefs.getOnlineAppointment()

        val onlineAppointment = runCatching {
            Gson().fromJson(appointment, OnlineAppointment::class.java)
        }.getOrNull()

        // Stored as OnlineAppointment and converted back here; setAppointment converts the other
        // way before serializing.
        return onlineAppointment?.toAppointment()
    }

    override fun setAppointment(value: Appointment?) =
        appPrefs.setOnlineAppointment(value?.toOnlineAppointment().toJson() ?: "")

    override fun getEsiaAuthUrl(): String = appPrefs.getEsiaAuthUrl()

    override fun setEsiaAuthUrl(value: String) = appPrefs.setEsiaAuthUrl(value)

    override fun getEsiaRedirectUrl(): String = appPrefs.getEsiaRedirectUrl()

    override fun setEsiaRedirectUrl(value: String) = appPrefs.setEsiaRedirectUrl(value)

    override fun getEsiaLoginChallenge(): String = appPrefs.getEsiaLoginChallenge()

    override fun setEsiaLoginChallenge(value: String) = appPrefs.setEsiaLoginChallenge(value)

    override fun isMedPacsPopupCompleted(): Boolean = appPrefs.isMedPacsPopupCompleted()

    override fun setMedPacsPopupCompleted(value: Boolean) = appPrefs.setMedPacsPopupCompleted(value)

    override fun isMedPacsOnboardingCompleted(): Boolean = appPrefs.isMedPacsOnboardingCompleted()

    override fun setMedPacsOnboardingCompleted(value: Boolean) = appPrefs.setMedPacsOnboardingCompleted(value)

    override fun getStepCounterAccessStatus(): StepCounterStatus =
        enumFromPrefs(
            StepCounterStatus::class.java,
            appPrefs.getStepCounterAccessStatus(),
            StepCounterStatus.NOT_REQUESTED_YET
        )

    override fun setStepCounterAccessStatus(value: StepCounterStatus) {
        appPrefs.setStepCounterAccessStatus(value.name)
        // StateFlow conflates values: setting the same status twice notifies collectors once.
        getSubscribeOnStepCounterUpdates().tryEmit(value)
    }

    override fun isXiaomiDialogNeedToShow(): Boolean = appPrefs.isXiaomiDialogNeedToShow()

    override fun setXiaomiDialogNeedToShow(value: Boolean) = appPrefs.setXiaomiDialogNeedToShow(value)

    override fun getTotalStepsCount(): Float = appPrefs.getTotalStepsCount()

    override fun setTotalStepsCount(value: Float) {
        appPrefs.setTotalStepsCount(value)
    }

    override fun isStepsPushEnabled(): Boolean = appPrefs.getStepsPush()

    override fun setStepsPushEnabled(value: Boolean) = appPrefs.setStepsPush(value)

    override fun isPillBoxPushEnabled(): Boolean = appPrefs.getPillBoxPush()

    override fun setPillBoxPushEnabled(value: Boolean) = appPrefs.setPillBoxPush(value)

    override fun getPillBoxLastDate(): String = appPrefs.getPillBoxLastDate()

    override fun setPillBoxLastDate(value: String) {
        appPrefs.setPillBoxLastDate(value)
    }

    override fun isFirstSkinToxicityPspTapped(): Boolean {
        return longLivePrefs.isFirstSkinToxicityPspTapped()
    }

    override fun setFirstSkinToxicityPspTapped(value: Boolean) {
        longLivePrefs.setFirstSkinToxicityPspTapped(value)
    }

    override fun isFirstHealthFormulaPspTapped(): Boolean {
        return longLivePrefs.isFirstHealthFormulaPspTapped()
    }

    override fun setFirstHealthFormulaPspTapped(value: Boolean) {
        longLivePrefs.setFirstHealthFormulaPspTapped(value)
    }

    override fun isFirstRoshPspTapped(): Boolean {
        return longLivePrefs.isFirstRoshPspTapped()
    }

    override fun setFirstRoshPspTapped(value: Boolean) {
        longLivePrefs.setFirstRoshPspTapped(value)
    }

    override fun isFirstBreastCancerPspTapped(): Boolean {
        return longLivePrefs.isFirstBreastCancerPspTapped()
    }

    override fun setFirstBreastCancerPspTapped(value: Boolean) {
        longLivePrefs.setFirstBreastCancerPspTapped(value)
    }

    override fun isFirstPillboxFromMainTapped(): Boolean {
        return longLivePrefs.isFirstPillboxFromMainTapped()
    }

    override fun setFirstPillboxFromMainTapped(value: Boolean) {
        longLivePrefs.setFirstPillboxFromMainTapped(value)
    }

    override fun isFirstPillboxFromHealthFormulaTapped(): Boolean {
        return longLivePrefs.isFirstPillboxFromHealthFormulaTapped()
    }

    override fun setFirstPillboxFromHealthFormulaTapped(value: Boolean) {
        longLivePrefs.setFirstPillboxFromHealthFormulaTapped(value)
    }

    override fun isFirstOnlineCoursesAllTapped(): Boolean {
        return longLivePrefs.isFirstOnlineCoursesAllTapped()
    }

    override fun setFirstOnlineCoursesAllTapped(value: Boolean) {
        longLivePrefs.setFirstOnlineCoursesAllTapped(value)
    }

    override fun isPushNotificationEnableRequestedFromDashboardMedPack(): Boolean {
        return longLivePrefs.isPushNotificationEnableRequestedFromDashboardMedPack()
    }

    override fun setPushNotificationEnableRequestedFromDashboardMedPack(value: Boolean) {
        longLivePrefs.setPushNotificationEnableRequestedFromDashboardMedPack(value)
    }

    /**
     * Initialized with values read from appPrefs at construction. Both fields are kept together so
     * collectors always see status and time as one value.
     */
    private val lastStepsCountUpdateInfoFlow: MutableStateFlow<LastStepsUpdateInfo> =
        MutableStateFlow(LastStepsUpdateInfo(
            status = getLastStepsCountUpdateStatus(),
            time = getLastStepsCountTimeUpdate(),
        ))

    override fun getLastStepsCountUpdateInfoFlow(): MutableStateFlow<LastStepsUpdateInfo> =
        lastStepsCountUpdateInfoFlow

    override fun getLastStepsCountTimeUpdate(): String {
        return appPrefs.getLastStepsCountTimeUpdate()
    }

    override fun setLastStepsCountTimeUpdate(value: String) {
        appPrefs.setLastStepsCountTimeUpdate(value)
        // The status is re-read from storage so the emitted pair matches what is persisted.
        getLastStepsCountUpdateInfoFlow().value = LastStepsUpdateInfo(
            status = getLastStepsCountUpdateStatus(),
            time = value
        )
    }

    override fun getLastStepsCountUpdateStatus(): LastStepsCountUpdateStatus {
        return enumFromPrefs(
            LastStepsCountUpdateStatus::class.java,
            appPrefs.getLastStepsCountUpdateStatus(),
            LastStepsCountUpdateStatus.SUCCESS
        )
    }

    override fun setLastStepsCountUpdateStatus(value: LastStepsCountUpdateStatus) {
        appPrefs.setLastStepsCountUpdateStatus(value.name)
        Timber.d("STEP COUNTER: lastStepsCountUpdateInfoFlow.tryEmit $value")

        // The time is re-read from storage for the same reason, keeping the pair consistent with
        // prefs.
        getLastStepsCountUpdateInfoFlow().value = LastStepsUpdateInfo(
            status = value,
            time = getLastStepsCountTimeUpdate(),
        )
    }

    override fun clear() {
        appPrefs.clear()
        getSubscribeOnUpdates().tryEmit(Unit)
        // The status is re-read after clearing, so the flow carries whatever the emptied store now
        // resolves to. Usually that is the NOT_REQUESTED_YET default.
        getSubscribeOnStepCounterUpdates().tryEmit(getStepCounterAccessStatus())
    }

    override fun getVoxTokenRefreshedTime(): Long = appPrefs.getVoxTokenRefreshedTime()

    override fun setVoxTokenRefreshedTime(value: Long) {
        appPrefs.setVoxTokenRefreshedTime(value)
    }

    override fun getVoxAccessToken(): String = appPrefs.getVoxAccessToken()

    override fun setVoxAccessToken(value: String) {
        appPrefs.setVoxAccessToken(value)
    }

    override fun getVoxAccessTokenExpire(): Long = appPrefs.getVoxAccessTokenExpire()

    override fun setVoxAccessTokenExpire(value: Long) {
        appPrefs.setVoxAccessTokenExpire(value)
    }

    override fun getVoxRefreshToken(): String = appPrefs.getVoxRefreshToken()

    override fun setVoxRefreshToken(value: String) {
        appPrefs.setVoxRefreshToken(value)
    }

    override fun getVoxRefreshTokenExpire(): Long = appPrefs.getVoxRefreshTokenExpire()

    override fun setVoxRefreshTokenExpire(value: Long) {
        appPrefs.setVoxRefreshTokenExpire(value)
    }

    override fun getVoxUsername(): String = appPrefs.getVoxUsername()

    override fun setVoxUsername(value: String) {
        appPrefs.setVoxUsername(value)
    }

    override fun getVoxPassword(): String = appPrefs.getVoxPassword()

    override fun setVoxPassword(value: String) {
        appPrefs.setVoxPassword(value)
    }

    override fun getPolicyNumber(): String = appPrefs.getPolicyNumber()

    override fun setPolicyNumber(value: String) {
        appPrefs.setPolicyNumber(value)
    }

    override fun getLastSavedAppVersion(): String = appPrefs.getLastSavedAppVersion()

    override fun setLastSavedAppVersion(value: String) {
        appPrefs.setLastSavedAppVersion(value)
    }

    override fun getReleaseStoryId(): String = appPrefs.getReleaseStoryId()

    override fun setReleaseStoryId(value: String) = appPrefs.setReleaseStoryId(value)

    override fun getShowReleaseStory(): Boolean = appPrefs.getShowReleaseStory()

    override fun setShowReleaseStory(value: Boolean) = appPrefs.setShowReleaseStory(value)

    override fun getShowSoftUpdate(): Boolean = appPrefs.getShowSoftUpdate()

    override fun setShowSoftUpdate(value: Boolean) = appPrefs.setShowSoftUpdate(value)

    override fun getSoftUpdateText(): String = appPrefs.getSoftUpdateText()

    override fun setSoftUpdateText(value: String) = appPrefs.setSoftUpdateText(value)

    override fun isInstallerNotificationNeeded() = longLivePrefs.isInstallerNotificationNeeded()
    override fun setInstallerNotificationNeeded(value: Boolean) = longLivePrefs.setInstallerNotificationNeeded(value)

    override fun isAppInstalledFromRustore() = longLivePrefs.isAppInstalledFromRustore()
    override fun setAppInstalledFromRustore(value: Boolean) = longLivePrefs.setAppInstalledFromRustore(value)

    /**
     * Drops both the in-memory and the stored copy, so the next getApiSettings() falls back to the
     * environment default.
     */
    override fun clearApiSettingsCache() {
        apiSettingsCache = null
        longLivePrefs.setApiSettings("")
    }

    override fun resetApiSettings() {
        ApiSettings.resetApiSettings()
    }
}
