/*
 * Maps each service category to a Russian display label for analytics; adding a constant won't
 * compile until its when branch exists.
 */
package ru.briratec.app.analytics.eventtypes

enum class ServiceCategoriesType {
    DENTISTRY, PLANNED_HOSPITALIZATION, EMERGENCY_HOSPITALIZATION;

    fun toAnalyticsName(): String {
        return when (this) {
            ServiceCategoriesType.DENTISTRY -> "Стоматология"
            ServiceCategoriesType.PLANNED_HOSPITALIZATION -> "Плановая госпитализация"
            ServiceCategoriesType.EMERGENCY_HOSPITALIZATION -> "Экстренная госпитализация"
        }
    }
}
