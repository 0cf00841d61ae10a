package ru.briratec.superapp.ui.utils.helpers

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionHelper {

    /**
     * True only when every one of [permissions] is granted.
     */
    fun isPermissionGranted(context: Context, permissions: Array<out String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
