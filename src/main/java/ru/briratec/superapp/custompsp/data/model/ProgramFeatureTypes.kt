package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class ProgramFeatureTypes {
    COURSES,
    HEALTH_DIARY,
    ONLINE_CONSULTATION,
    INSTRUCTION,
}
