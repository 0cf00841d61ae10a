/*
 * Builds device and app descriptions for the domain layer from Android build constants and the
 * application context's configuration and string resources.
 */
package ru.briratec.superapp.data.system

import android.content.Context
import android.os.Build
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.system.AppInfo
import ru.briratec.superapp.domain.system.DeviceInfo
import ru.briratec.superapp.domain.system.SystemDataSource

class SystemDataSourceImpl(private val applicationContext: Context) : SystemDataSource {

    /**
     * Being a getter, each read builds a fresh DeviceInfo instead of caching one.
     */
    override val deviceInfo: DeviceInfo get() {
        // locales[0] is the highest-priority user locale. version reads like "Android 14",
        // and deviceName joins manufacturer and model with a space.
        return DeviceInfo(
            version = "Android ${Build.VERSION.RELEASE}",
            deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
            locale = applicationContext.resources.configuration.locales[0].language,
            versionSDK = Build.VERSION.SDK_INT
        )
    }

    /**
     * Also rebuilt on each read; the name is resolved from the app_name string resource.
     */
    override val appInfo: AppInfo get() {
        return AppInfo(
            name = applicationContext.getString(R.string.app_name),
            versionName = "1.104"
        )
    }
}
