/*
 * Returns a device identifier: the hardware serial first, then ANDROID_ID, and finally a random
 * 32-hex-digit UUID when both are null or match a list of placeholder values. The random fallback
 * is not stored, so each call that reaches it returns a different value.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import ru.briratec.superapp.ui.utils.getApplicationContext
import java.util.UUID

object DeviceIdHelper {
    fun getDeviceId(): String {
        return getSerial()?.takeIf { !it.isDeviceIdCorrupted() }
            ?: getAndroidId()?.takeIf { !it.isDeviceIdCorrupted() }
            ?: generateHexUUID()
    }

    @SuppressLint("HardwareIds")
    private fun getSerial(): String? {
        // On API 26 and later this returns "unknown" for most apps, which the placeholder list
        // then rejects.
        return Build.SERIAL
    }

    private fun getAndroidId(): String? {
        return Settings.Secure.getString(getApplicationContext().contentResolver, Settings.Secure.ANDROID_ID)
    }

    // если deviceId повреждён и есть идентификатор получше, то на него следует заменить
    private fun String?.isDeviceIdCorrupted() : Boolean {
        val someIds = listOf(
            "0123456789ABCDEF",
            "FLYIQ4415QUADRAND",
            "MSM8225QSKUD",
            "S7505B",
            "unknown",
            null,
            ""
        )

        // The value is trimmed only for the check: a whitespace-only value counts as corrupted,
        // while a padded real ID passes and is returned with its spaces.
        return this?.trim() in someIds
    }


    private fun generateUUID(): String = UUID.randomUUID().toString()

    // HEX -  шестнадцатиричная система счисления
    private fun generateHexUUID(): String = generateUUID().replace("-", "")
}
