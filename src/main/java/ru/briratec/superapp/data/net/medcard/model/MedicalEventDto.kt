/*
 * Holds a serializable medical card event received from the network and converts it into the
 * domain MedicalEvent. The type string is matched to a MedicalEventType constant by reflection
 * over the enum's fields and their serial-name annotations, and conversion fails if no match is
 * found. Date strings are parsed with UtcDate, and the raw strings are passed along next to the
 * parsed values.
 */
package ru.briratec.superapp.data.net.medcard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.medcard.model.protocol.ProtocolDto
import ru.briratec.superapp.data.net.medpacs.model.PreOrderInfoDto
import ru.briratec.superapp.data.net.php_medcard.model.AppointmentInfoDto
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Fields with defaults may be missing from the JSON; a missing isViewed becomes true, and the
 * other optional fields become null.
 */
@Serializable
data class MedicalEventDto(
    val id: Int,

    val type: String,

    val title: String,
    val date: String,               // UTC ISO
    val isChatActive: Boolean? = null,
    val isFuture: Boolean,             // Признак, указывающий, относится ли событие к будущему
    val isCancelAvailable: Boolean? = null,

    val appointment: AppointmentInfoDto? = null,

    /** Для протоколов */
    val isProtocolReady: Boolean? = null,
    val protocol: ProtocolDto? = null,

    val factStartDate: String? = null,
    val factEndDate: String? = null,

    val isViewed: Boolean = true,
    val preOrderInfo: PreOrderInfoDto? = null,
) {
    fun toDomain(): MedicalEvent {
        // An unknown type string stops the conversion here, so the second lookup for the type
        // argument below cannot return null.
        val typeValue = findMedicalEventTypeBySerialName(type)
            ?: throw IllegalStateException("Unknown ${MedicalEventType::class.simpleName} value $type")
        // The event date is parsed with a zoned ISO format, while the actual start and end dates
        // use a local ISO format.
        return MedicalEvent(
            id = id,
            type = findMedicalEventTypeBySerialName(type)!!,
            title = title,
            date = UtcDate.parseDate(date, UtcDate.DateParseFormat.origin_iso_date_time_zone),
            defaultDate = date,
            isChatActive = isChatActive,
            isCancelAvailable = isCancelAvailable,
            isFuture = isFuture,
            appointment = appointment?.toDomain(),
            protocol = protocol?.toDomain(),
            isProtocolReady = isProtocolReady,
            factStartDate = factStartDate?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.local_iso_date_time) },
            factEndDate = factEndDate?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.local_iso_date_time) },
            defaultFactStartDate = factStartDate,
            defaultFactEndDate = factEndDate,
            isViewed = isViewed,
            preOrderInfo = preOrderInfo?.toDomain(),
        )
    }

    /**
     * Ищет константу MedicalEventType по значению @SerialName, затем по имени константы,
     * затем по имени в UPPER_SNAKE_CASE; null, если ничего не подошло.
     */
    private fun findMedicalEventTypeBySerialName(value: String): MedicalEventType? {
        // Pairs each enum constant's serial name with its constant name and drops constants
        // without a serial name. The first pair whose serial name equals value gives the constant
        // name.
        val constantName = MedicalEventType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { findSerialNameValue(it.declaredAnnotations) to it.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            .firstOrNull { it.first == value }
            ?.second
        return try {
            // If no serial name matched, constantName is null and the !! throws, which sends the
            // lookup on to the next fallback.
            enumValueOf<MedicalEventType>(constantName!!)
        } catch (e: Exception) {
            try {
                enumValueOf<MedicalEventType>(value)
            } catch (e: Exception) {
                try {
                    // This is the last fallback: the value is converted with camelToUpperSnakeCase
                    // and looked up by constant name.
                    enumValueOf<MedicalEventType>(camelToUpperSnakeCase(value))
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
