/*
 * Version statuses for kotlinx.serialization, each read and written under its SerialName.
 */
package ru.briratec.superapp.domain.configurationcontroller.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppVersionStatus {
    @SerialName("actual")
    ACTUAL,
    @SerialName("deprecated")
    DEPRECATED,
    @SerialName("lessThanActual")
    LESS_THEN_ACTUAL,
    @SerialName("limitedFunctionality")
    LIMITED_FUNCTIONALITY,
    /**
     * With no SerialName, its serial name is UNKNOWN.
     */
    UNKNOWN
}
