/*
 * Gives one string lookup over notification data that arrives either as a Bundle or as a string
 * map. The factories fill only one of the two, and getString checks the map first, then the
 * Bundle, returning null if the key is absent.
 */
package ru.briratec.superapp.ui.notifications

import android.os.Bundle

class NotificationDataWrapper private constructor(
    private var bundleData: Bundle? = null,
    private var mapData: Map<String, String>? = null
) {
    companion object {
        fun wrapBundle(data: Bundle): NotificationDataWrapper {
            return NotificationDataWrapper(bundleData = data)
        }

        fun wrapMap(data: Map<String, String>): NotificationDataWrapper{
            return NotificationDataWrapper(mapData = data)
        }
    }

    fun getString(key: String): String? {
        return mapData?.get(key) ?: bundleData?.getString(key)
    }
}
