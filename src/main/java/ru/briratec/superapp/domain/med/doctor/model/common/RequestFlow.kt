/*
 * Keys that RequestAttributes uses to group attribute lists by flow.
 */
package ru.briratec.superapp.domain.med.doctor.model.common

enum class RequestFlow {
    MED_PACK,
    MED_PACK_MED_CARD,
    APPOINTMENT,
    COMMON
}
