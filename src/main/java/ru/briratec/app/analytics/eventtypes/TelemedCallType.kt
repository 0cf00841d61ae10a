/*
 * Names the call medium for analytics; the exhaustive when forces a branch for each constant.
 */
package ru.briratec.app.analytics.eventtypes

enum class TelemedCallType {
    VIDEO, AUDIO;

    fun toAnalyticsName(): String {
        return when (this) {
            TelemedCallType.VIDEO -> "video"
            TelemedCallType.AUDIO -> "audio"
        }
    }
}
