package ru.briratec.superapp.data.net.doctor.model

import java.lang.reflect.Field
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.appointment.model.PaymentInfo
import ru.briratec.superapp.domain.appointment.model.PaymentType
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class AppointmentDto(
    val appointment: AppointmentItemDto,
    val expiresAt: String? = null
) {
    fun toDomain() : Appointment {
        val info: AppointmentInfo = appointment.toDomain()
        val paymentInfo = appointment.paymentInfo
        val paymentType = paymentInfo.paymentType
        // Serial names of the PaymentType constants, paired with the constant names
        val serialNames = PaymentType::class.java.declaredFields
            .filter(Field::isEnumConstant)
            .map { findSerialNameValue(it.declaredAnnotations) to it.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
        // Picks the constant whose serial name equals the raw string; stays null when no serial
        // name matches.
        val constantName = serialNames.firstOrNull { it.first == paymentType }?.second
        // Try the serial name, then the raw value, then the raw value in UPPER_SNAKE_CASE
        val type = try {
            // A null constantName makes !! throw, so control falls through to matching the raw
            // string directly.
            enumValueOf<PaymentType>(constantName!!)
        } catch (e: Exception) {
            try {
                enumValueOf<PaymentType>(paymentType)
            } catch (e: Exception) {
                try {
                    // If this third attempt also fails, the result is null, and the elvis turns it
                    // into ELSE.
                    enumValueOf<PaymentType>(camelToUpperSnakeCase(paymentType))
                } catch (e: Exception) {
                    null
                }
            }
        } ?: PaymentType.ELSE
        // A missing expiresAt leaves the payment expiry null instead of failing the conversion.
        return Appointment(
            info,
            PaymentInfo(
                type,
                paymentInfo.isNeedPayment,
                expiresAt?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.origin_iso_date_time_zone) }
            )
        )
    }
}
