/*
 * Converts a cancellation response into the domain CancelAppointment. The invoice id is passed
 * through unchanged, and the refund status string is resolved to a RefundStatus constant, with
 * unmatched strings becoming ELSE.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.appointment.model.CancelAppointment
import ru.briratec.superapp.domain.appointment.model.RefundStatus
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class CancelledAppointmentDto(
    val invoiceId: String? = null,
    val refundStatus: String? = null
) {
    fun toDomain(): CancelAppointment {
        return CancelAppointment(
            invoiceId = invoiceId,
            refundStatus = refundStatus?.let { value ->
                // Match the @SerialName of an enum constant first, then the constant name, then its snake-case form
                val constantName = RefundStatus::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                    .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                    .firstOrNull { it.first == value }
                    ?.second
                // If no serial name matches, constantName is null and the !! throws, so the catch
                // moves on to the next lookup; each failed enumValueOf is caught the same way.
                val parsed: RefundStatus? = try {
                    enumValueOf<RefundStatus>(constantName!!)
                } catch (e: Exception) {
                    try {
                        enumValueOf<RefundStatus>(value)
                    } catch (e: Exception) {
                        try {
                            enumValueOf<RefundStatus>(value.camelToUpperSnakeCase())
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                // A null status stays null, while a non-null status that fits none of the three
                // lookups becomes ELSE.
                parsed ?: RefundStatus.ELSE
            }
        )
    }
}
