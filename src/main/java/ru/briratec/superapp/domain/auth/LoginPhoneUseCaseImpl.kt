/*
 * Logs in by phone by building a request from a login challenge, an optional push token, a
 * persisted device ID and a user-agent string, then passing it to the auth data source on the IO
 * dispatcher. Device and app info are read before the dispatcher switch.
 */
package ru.briratec.superapp.domain.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.auth.model.LoginParams
import ru.briratec.superapp.domain.firebase.FirebaseDataSource
import ru.briratec.superapp.domain.system.SystemDataSource
import ru.briratec.superapp.ui.utils.helpers.DeviceIdHelper

class LoginPhoneUseCaseImpl(
    private val authDataSource: AuthDataSource,
    private val systemDataSource: SystemDataSource,
    private val firebaseDataSource: FirebaseDataSource,
    private val appPrefsDataSource: AppPrefsDataSource,
    private val getLoginChallengeUseCase: GetLoginChallengeUseCase
) : LoginPhoneUseCase {

    override suspend fun execute(param: String): LoginParams {
        val deviceInfo = systemDataSource.deviceInfo
        val appInfo = systemDataSource.appInfo
        return withContext(Dispatchers.IO) {
            // A stored non-blank challenge is reused; a null, empty or blank one falls back to a
            // fresh challenge, which is not saved here.
            val challenge =
                appPrefsDataSource.esiaLoginChallenge.takeIf { !it.isNullOrBlank() }
                    ?: getLoginChallengeUseCase.execute(Unit)
            // Login goes on without a push token if it can't be obtained
            val fbToken = try {
                firebaseDataSource.getMessagingToken()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A null token is sent as an empty string; the user agent reads like App/2.1 (Model;
            // 14; en_US).
            authDataSource.loginPhone(
                loginChallenge = challenge,
                phone = param,
                deviceToken = fbToken.orEmpty(),
                deviceId = getSavedDeviceId(),
                userAgent = "${appInfo.name}/${appInfo.versionName} (${deviceInfo.deviceName}; ${deviceInfo.version}; ${deviceInfo.locale})"
            )
        }
    }

    /**
     * Generates the device ID once and persists it, so later calls reuse the same value.
     */
    private fun getSavedDeviceId(): String {
        var deviceId = appPrefsDataSource.deviceId
        if (deviceId.isEmpty()) {
            deviceId = DeviceIdHelper.getDeviceId()
            appPrefsDataSource.deviceId = deviceId
        }
        return deviceId
    }
}
