package ru.briratec.superapp.data.net.php_medcard.model

import java.lang.reflect.Field
import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.CabinetDto
import ru.briratec.superapp.data.net.common.model.CostDto
import ru.briratec.superapp.data.net.common.model.IntervalDto
import ru.briratec.superapp.data.net.doctor.model.php_medcard.ShortClinicInfoDto
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.OptionalInterval
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * With kotlinx.serialization, properties that have defaults may be missing from the input, while a
 * missing id, type, state, clinic, doctor or cost fails decoding.
 */
@Serializable
data class AppointmentInfoDto(
    val id: Int,
    val type: String,
    val interval: IntervalDto? = null,
    val state: String,
    val recommendation: String? = null,
    val clinic: ShortClinicInfoDto,
    val doctor: AppointmentDoctorInfoDto,
    val cabinet: CabinetDto? = null,
    val cost: CostDto,
    val attributes: List<RequestAttribute>? = null
) {
    // Enum values are resolved by serial name first, then by constant name, then by upper snake case.
    fun toDomain() = AppointmentInfo(
        id,
        ConsultationType::class.java.declaredFields
            .filter(Field::isEnumConstant)
            .map { field -> field.name to field.declaredAnnotations.findSerialNameValue() }
            .firstOrNull { (_, name) -> name == type }
            ?.first
            .let { name ->
                try {
                    // When no constant's serial name equals type, name is null and the non-null
                    // assertion throws, so the catch moves on to the next lookup.
                    ConsultationType.valueOf(name!!)
                } catch (_: Exception) {
                    try {
                        // valueOf only matches an exact constant name and throws
                        // IllegalArgumentException otherwise.
                        ConsultationType.valueOf(type)
                    } catch (_: Exception) {
                        try {
                            ConsultationType.valueOf(
                                type.camelToUpperSnakeCase()
                            )
                        } catch (_: Exception) {
                            // Returning null here makes the elvis operator below throw
                            // IllegalStateException through error, so the whole conversion fails.
                            null
                        }
                    }
                }
            } ?: error("Unknown ${ConsultationType::class.simpleName} value $type"),
        interval?.toDomain()?.let { OptionalInterval(it.dateStart, it.dateEnd) },
        AppointmentState::class.java.declaredFields
            .filter(Field::isEnumConstant)
            .map { field -> field.name to field.declaredAnnotations.findSerialNameValue() }
            .firstOrNull { (_, name) -> name == state }
            ?.first
            .let { name ->
                try {
                    // Same lookup chain as for type, applied to the state string.
                    AppointmentState.valueOf(name!!)
                } catch (_: Exception) {
                    try {
                        AppointmentState.valueOf(state)
                    } catch (_: Exception) {
                        try {
                            AppointmentState.valueOf(
                                state.camelToUpperSnakeCase()
                            )
                        } catch (_: Exception) {
                            // Null here becomes AppointmentState.ELSE, so an unknown state never
                            // fails the conversion, unlike an unknown type.
                            null
                        }
                    }
                }
            } ?: AppointmentState.ELSE,
        recommendation,
        clinic.toDomain(),
        doctor.toDomain(),
        cabinet?.toDomain(),
        cost.toDomain(),
        attributes ?: listOf()
    )
}
