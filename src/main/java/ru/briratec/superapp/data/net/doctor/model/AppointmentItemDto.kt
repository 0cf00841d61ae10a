package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.CabinetDto
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.OptionalInterval
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class AppointmentItemDto(
    val cabinet: CabinetDto? = null,
    val clinic: ClinicDto,
    val cost: CostDto,
    val doctor: DoctorInfoDto,
    val id: Int,
    val interval: TimeDto,
    val paymentId: String,
    val paymentInfo: PaymentInfoDto,
    val recommendation: String? = null,
    val state: String,
    val type: String,
    val attributes: List<RequestAttribute>? = null
) {
    /**
     * An unrecognized consultation type aborts the mapping with IllegalStateException, while an
     * unrecognized state falls back to AppointmentState.ELSE; missing attributes become an empty
     * list.
     */
    fun toDomain(): AppointmentInfo = AppointmentInfo(
        id,
        type.toEnumOrNull<ConsultationType>()
            ?: error("Unknown ${ConsultationType::class.simpleName} value $type"),
        interval.toDomain().let { OptionalInterval(it.from, it.to) },
        state.toEnumOrNull<AppointmentState>() ?: AppointmentState.ELSE,
        recommendation,
        clinic.toDomain(),
        doctor.toAppointmentDoctorInfo(),
        cabinet?.toDomain(),
        cost.toDomain(),
        attributes.orEmpty()
    )
}

/**
 * Resolves an enum constant by its serial name, then by its constant name,
 * then by the upper snake case form of the value; null if none matches.
 */
private inline fun <reified T : Enum<T>> String.toEnumOrNull(): T? {
    // Only constants that carry a serial name annotation take part, and the first one whose serial
    // name equals the receiver wins.
    val constantName = T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
        .firstOrNull { it.first == this }
        ?.second
    return try {
        // When no serial name matched, constantName is null and the non-null assertion throws,
        // which the catch turns into the next fallback.
        enumValueOf<T>(constantName!!)
    } catch (e: Exception) {
        try {
            enumValueOf<T>(this)
        } catch (e: Exception) {
            try {
                enumValueOf<T>(this.camelToUpperSnakeCase())
            } catch (e: Exception) {
                null
            }
        }
    }
}
