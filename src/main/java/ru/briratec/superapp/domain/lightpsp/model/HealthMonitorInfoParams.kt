/*
 * Carries feature items together with a lightPspId as one parameter object.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class HealthMonitorInfoParams(
    val pspItemList: List<LightPspFeatureItem>,
    val lightPspId: String,
)
