package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.appointment.model.AdditionalAppointmentData
import ru.briratec.superapp.domain.appointment.model.AppointmentType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class AppointmentAttributesDataDto(
    val appointmentType: String,
    val programTag: String? = null,
    val attributes: List<AppointmentAttributeDto> = emptyList()
) {
    fun toDomain(): AdditionalAppointmentData {
        // Match by @SerialName first, then by constant name, then by the upper snake case form
        val type =
            AppointmentType::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { field -> Pair(field.declaredAnnotations.findSerialNameValue(), field.name) }
                .mapNotNull { pair -> pair.first?.let { serialName -> Pair(serialName, pair.second) } }
                .find { it.first == appointmentType }
                ?.second
                .let { constantName ->
                    try {
                        // With no serial name match constantName is null, so !! throws and the catch moves on
                        // to the raw string.
                        AppointmentType.valueOf(constantName!!)
                    } catch (e: Exception) {
                        // Reached when no serial name matched or when valueOf rejected the matched
                        // name; Enum.valueOf is case-sensitive, so this succeeds only on an exact
                        // constant name.
                        try {
                            AppointmentType.valueOf(appointmentType)
                        } catch (e: Exception) {
                            try {
                                // Last attempt; if the converted string also names no constant,
                                // the null returned here becomes UNKNOWN through the elvis below.
                                AppointmentType.valueOf(appointmentType.camelToUpperSnakeCase())
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                } ?: AppointmentType.UNKNOWN

        // programTag is passed through unchanged as pspTag, null included.
        return AdditionalAppointmentData(
            appointmentType = type,
            pspTag = programTag
        )
    }
}
