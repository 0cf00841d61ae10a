/*
 * Builds an AppMetrica user profile from a flat key-value map and reports it in a single call.
 * Each entry becomes a custom attribute, chosen by the runtime type of its value.
 */
package ru.briratec.app.techsocket.handlers

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

class AnalyticsMetaDataHandler {
    fun handle(data: Map<String, Any>) {
        val profile = UserProfile.newBuilder()
        data.map {
            // Int values are widened to Double, since custom numbers take Double. Any other type,
            // such as Long or a list, is skipped silently.
            when (it.value) {
                is Boolean -> profile.apply(Attribute.customBoolean(it.key).withValue(it.value as Boolean))
                is String -> profile.apply(Attribute.customString(it.key).withValue(it.value as String))
                is Int -> profile.apply(Attribute.customNumber(it.key).withValue((it.value as Int).toDouble()))
                is Double -> profile.apply(Attribute.customNumber(it.key).withValue(it.value as Double))
                else -> {
                }
            }
        }
        // Reported once after all entries are processed, even if no attribute was added.
        YandexMetrica.reportUserProfile(profile.build())
    }
}
