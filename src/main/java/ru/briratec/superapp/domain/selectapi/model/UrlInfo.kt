/*
 * Describes one named API address and picks its effective URL: a built-in address when
 * isCompiledEnv is set and the name is known, otherwise defaultUrl. The class is serializable both
 * through kotlinx.serialization and java.io.
 */
package ru.briratec.superapp.domain.selectapi.model

import kotlinx.serialization.Serializable

/**
 * Defaults are computed once, at construction, so later edits to name or isCompiledEnv do not
 * update compiledUrl. For example, "CHAT_API_URL" with the flag set gets the chat2 address, and an
 * unknown name falls back to defaultUrl.
 */
@Serializable
data class UrlInfo(
    var name: String,
    var defaultUrl: String,
    var isCompiledEnv: Boolean,
    var compiledUrl: String = if (isCompiledEnv) getCompiledUrl(name) ?: defaultUrl else defaultUrl,
    var urlForInterceptor: String = compiledUrl,
) : java.io.Serializable

/**
 * Matches the name exactly, so case matters. It returns null for any other name, which lets
 * callers supply their own fallback.
 */
fun getCompiledUrl(name: String): String? {
    return when (name) {
        "MED_API_URL" -> "https://cch-api2.app.health.example/"
        "COURSES_API_URL" -> "https://cms-api.app.health.example/"
        "DISCOUNTS_URL" -> "https://discounts-api.app.health.example/"
        "OAUTH2_API_URL" -> "https://id.app.health.example/"
        "COMMON_API_URL" -> "https://id.app.health.example/api/"
        "HEALTH_INDICATORS" -> "https://health-indicators-api.app.health.example/"
        "CHAT_API_URL" -> "https://chat2.app.health.example/"
        "PILLBOX_URL" -> "https://drug-schedules-api-public.app.health.example/"
        "CUSTOM_PSP_URL" -> "https://psp-custom-api.app.health.example/"
        "LIGHT_PSP_URL" -> "https://psp-mini-api.app.health.example/"
        "SUPERAPP_API_URL" -> "https://api.app.health.example/api/ios/"
        "MEDPACS_URL" -> "https://medpackages-api.app.health.example/"
        "CONFIGURATION_CONTROLLER_API_URL" -> "https://configuration-controller-api.app.health.example/"
        else -> null
    }
}
