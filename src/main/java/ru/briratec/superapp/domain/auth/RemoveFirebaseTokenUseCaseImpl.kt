/*
 * Logs the device out of push messaging: captures the current messaging token, deletes it through
 * the Firebase data source, then sends the old token, a saved device id and a user-agent string to
 * the remote logout.
 */
package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.auth.model.FirebaseMessaging
import ru.briratec.superapp.domain.firebase.FirebaseDataSource
import ru.briratec.superapp.domain.firebase.FirebaseRemoteDataSource
import ru.briratec.superapp.domain.system.SystemDataSource
import ru.briratec.superapp.ui.utils.helpers.DeviceIdHelper

class RemoveFirebaseTokenUseCaseImpl(
    private val firebaseDataSource: FirebaseDataSource,
    private val firebaseRemoteDataSource: FirebaseRemoteDataSource,
    private val appPrefsDataSource: AppPrefsDataSource,
    private val systemDataSource: SystemDataSource
) : RemoveFirebaseTokenUseCase {
    override suspend fun execute(param: String) {
        // Read before deleteMessagingToken so the dropped token can still be reported; a null
        // token is sent as an empty string.
        val token = firebaseDataSource.getMessagingToken()
        val deviceInfo = systemDataSource.deviceInfo
        val appInfo = systemDataSource.appInfo
        firebaseDataSource.deleteMessagingToken()
        // The user agent takes the form name/versionName (deviceName; version; locale).
        val messaging = FirebaseMessaging(
            deviceId = getSavedDeviceId(),
            deviceToken = token.orEmpty(),
            deviceUserAgent = "${appInfo.name}/${appInfo.versionName} " +
                    "(${deviceInfo.deviceName}; ${deviceInfo.version}; ${deviceInfo.locale})"
        )
        firebaseRemoteDataSource.logout(messaging)
    }

    private fun getSavedDeviceId(): String {
        // load deviceId
        val deviceId = appPrefsDataSource.deviceId
        // An empty value means nothing was saved yet, so a new id is generated and stored for
        // later calls to reuse.
        return deviceId.ifEmpty {
            DeviceIdHelper.getDeviceId().also {
                // save
                appPrefsDataSource.deviceId = it
            }
        }
    }
}
