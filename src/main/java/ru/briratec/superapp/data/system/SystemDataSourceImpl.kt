package ru.briratec.superapp.data.system

import android.content.Context
import android.os.Build
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.system.AppInfo
import ru.briratec.superapp.domain.system.DeviceInfo
import ru.briratec.superapp.domain.system.SystemDataSource

class SystemDataSourceImpl(private val applicationContext: Context) : SystemDataSource {

    override fun getDeviceInfo(): DeviceInfo {
        // locales[0] is the highest-priority user locale. androidVersion reads like "Android 14",
        // and deviceModel joins manufacturer and model with a space.
        return DeviceInfo(
            androidVersion = "Android ${Build.VERSION.RELEASE}",
            deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
            language = applicationContext.resources.configuration.locales[0].language,
            sdkInt = Build.VERSION.SDK_INT
        )
    }

    override fun getAppInfo(): AppInfo {
        // The name follows the current locale's string resource, while versionName is a fixed
        // literal.
        return AppInfo(
            name = applicationContext.getString(R.string.app_name),
            versionName = "1.104"
        )
    }
}
