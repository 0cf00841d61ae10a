package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.med.doctor.model.NearestScheduleItem
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class NearestScheduleItemDto(
    val appointmentType: String,
    val clinic: ClinicDto,
    val cost: CostDto,
    val time: TimeDto
) {
    /**
     * Fails with IllegalStateException when none of the lookup steps recognizes appointmentType.
     */
    fun toDomain(): NearestScheduleItem = NearestScheduleItem(
        consultationTypeOrNull(appointmentType)
            ?: throw IllegalStateException(
                "Unknown ${ConsultationType::class.simpleName} value $appointmentType"
            ),
        clinic.toDomain(),
        cost.toDomain(),
        time.toDomain()
    )
}

// Resolves the value by @SerialName first, then by constant name, then by its UPPER_SNAKE_CASE form.
private fun consultationTypeOrNull(value: String): ConsultationType? {
    // Constants without a serial-name annotation are dropped, so only annotated constants can
    // match at this stage.
    val constantName = ConsultationType::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { findSerialNameValue(it.declaredAnnotations) to it.name }
        .mapNotNull { (serialName, name) -> if (serialName != null) serialName to name else null }
        .firstOrNull { it.first == value }
        ?.second
    return try {
        // When nothing matched, constantName is null and the !! throws, which the catch turns into
        // the next attempt.
        enumValueOf<ConsultationType>(constantName!!)
    } catch (e: Exception) {
        try {
            enumValueOf<ConsultationType>(value)
        } catch (e: Exception) {
            try {
                enumValueOf<ConsultationType>(value.camelToUpperSnakeCase())
            } catch (e: Exception) {
                null
            }
        }
    }
}
