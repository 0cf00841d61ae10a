/*
 * Lists the supported analytics backends; all() returns every constant in declaration order.
 */
package ru.briratec.app.analytics

enum class AnalyticsSystemType {
    YANDEXMETRICA;

    companion object {
        fun all(): List<AnalyticsSystemType> = AnalyticsSystemType.values().toList()
    }
}
