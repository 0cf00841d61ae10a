/*
 * Lists three consultation flows and maps them to the domain type: ONLINE stays online, while
 * OFFLINE and CHOOSE_DOCTOR both become offline.
 */
package ru.briratec.superapp.ui.consultation.model

import ru.briratec.superapp.domain.common.model.ConsultationType

enum class ConsultationFlowType {
    ONLINE,
    OFFLINE,
    CHOOSE_DOCTOR;

    fun toConsultationType(): ConsultationType {
        return when (this) {
            ONLINE -> ConsultationType.ONLINE
            else -> ConsultationType.OFFLINE
        }
    }

}
