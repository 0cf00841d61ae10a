/*
 * Consultation kind, serialized as the same strings that toRequestParamsName returns for requests,
 * so the two mappings must change together.
 */
package ru.briratec.superapp.domain.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConsultationType {
    @SerialName("teleconsultation")
    ONLINE,
    @SerialName("personalVisit")
    OFFLINE;

    fun toRequestParamsName(): String = when (this) {
        ONLINE -> "teleconsultation"
        OFFLINE -> "personalVisit"
    }

    fun isOnline() = this == ONLINE
}
