/*
 * Sends the current push messaging token to the remote data source, together with the persisted
 * device ID and a user-agent string built from app and device info in the same format as phone
 * login.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.auth.model.FirebaseMessaging
import ru.briratec.superapp.domain.firebase.FirebaseDataSource
import ru.briratec.superapp.domain.firebase.FirebaseRemoteDataSource
import ru.briratec.superapp.domain.system.SystemDataSource
import ru.briratec.superapp.ui.utils.helpers.DeviceIdHelper

class RefreshFirebaseTokenUseCaseImpl(
    private val firebaseDataSource: FirebaseDataSource,
    private val firebaseRemoteDataSource: FirebaseRemoteDataSource,
    private val appPrefsDataSource: AppPrefsDataSource,
    private val systemDataSource: SystemDataSource,
) : RefreshFirebaseTokenUseCase {

    override suspend fun execute(param: Unit) {
        // Unlike phone login, a failure here is not caught and reaches the caller; no dispatcher
        // switch is made.
        val currentToken = firebaseDataSource.getMessagingToken()
        val deviceInfo = systemDataSource.deviceInfo
        val appInfo = systemDataSource.appInfo
        // A null token is sent as an empty string.
        firebaseRemoteDataSource.updateMessagingToken(
            FirebaseMessaging(
                deviceId = getSavedDeviceId(),
                deviceToken = currentToken.orEmpty(),
                deviceUserAgent = "${appInfo.name}/${appInfo.versionName} (${deviceInfo.deviceName}; ${deviceInfo.version}; ${deviceInfo.locale})"
            )
        )
    }

    /**
     * Same lazy create-and-save as in phone login, using the same deviceId preference.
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
