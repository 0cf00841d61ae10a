/*
 * Maps each screen to a lowercase analytics label; any new constant needs its own when branch.
 */
package ru.briratec.app.analytics.eventtypes

enum class ScreenType {
    MAIN_DASH,
    MEDPACKS;

    fun toAnalyticsName(): String {
        return when (this) {
            ScreenType.MAIN_DASH -> "maindash"
            ScreenType.MEDPACKS -> "medpacks"
        }
    }
}
