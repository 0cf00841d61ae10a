/*
 * Intent helpers for reading typed parcelable extras on any API level and for checking the
 * launched-from-history flag.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    // API 33 added the class-typed getter; older versions use the untyped one with a safe cast.
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

fun Intent.isLaunchFromHistory() =
    flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
