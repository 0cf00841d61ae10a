/*
 * Picks the activity-recognition permission that fits the running Android version, checks it, and
 * either runs a granted callback or asks the caller's launcher to request it. It also classifies
 * the device as MIUI or default by running a shell getprop command and checking whether it printed
 * anything.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.DeviceType

object StepCounterPermissionChecker {
    /**
     * Runtime permission from Android 10 (Q) onward. Older versions use the Play services
     * permission on the next line.
     */
    private const val ACTIVITY_RECOGNITION_NEW_VERSION = "android.permission.ACTIVITY_RECOGNITION"
    private const val ACTIVITY_RECOGNITION_EARLY_VERSION = "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
    /**
     * This is the full shell command handed to exec, not only a property name.
     */
    private const val SYSTEM_PROPERTY_NAME = "getprop ro.miui.ui.version.name"

    fun hasPermission(context: Context): Boolean {
        // Checks the same version-dependent permission that checkPermission requests.
        return ContextCompat.checkSelfPermission(
            context,
            getCurrentPermission(),
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermission(
        context: Context,
        requestPermissionLauncher: ActivityResultLauncher<String>,
        permissionGranted: () -> Unit,
    ) {
        if (hasPermission(context)) {
            permissionGranted()
        } else {
            // Only launches the request. The grant result arrives in the launcher's own callback,
            // not in permissionGranted.
            requestPermissionLauncher.launch(getCurrentPermission())
        }
    }

    private fun getCurrentPermission(): String {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ACTIVITY_RECOGNITION_NEW_VERSION
            else -> ACTIVITY_RECOGNITION_EARLY_VERSION
        }
    }

    fun getDeviceType(): DeviceType {
        val systemProperty = getSystemProperty()

        // TextUtils.isEmpty treats both null (a failed command) and an empty line as not MIUI.
        return if (!TextUtils.isEmpty(systemProperty)) {
            DeviceType.MIUI
        } else {
            DeviceType.DEFAULT
        }
    }

    // Reads the MIUI version property; a non-empty value means a MIUI device.
    private fun getSystemProperty(): String? {
        var reader: BufferedReader? = null

        return try {
            val process = Runtime.getRuntime().exec(SYSTEM_PROPERTY_NAME)
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            // Only the first output line is read. getprop prints an empty line for an unset
            // property, so non-MIUI devices give empty or null.
            val line: String? = reader.readLine()
            reader.close()
            line
        } catch (e: IOException) {
            null
        } finally {
            // Closes the reader on every path, which covers an exception thrown before the close
            // above. Closing an already closed BufferedReader has no effect.
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
