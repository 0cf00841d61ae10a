/*
 * Serializable filling frequencies used as the period of the diary and indicator statuses.
 */
package ru.briratec.superapp.domain.lightpsp.model

import kotlinx.serialization.Serializable

@Serializable
enum class LightPspHealthFillingFrequencyStatusData {
    DAILY,
    WEEKLY,
    MONTHLY,
    MULTI_DAILY
}
