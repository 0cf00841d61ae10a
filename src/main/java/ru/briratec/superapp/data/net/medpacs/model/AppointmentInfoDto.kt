package ru.briratec.superapp.data.net.medpacs.model

import java.lang.reflect.Field
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.AppointmentInfo
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
class AppointmentInfoDto(
    val id: String,
    val createdAt: String,
    val expirationDate: String,
    val referralType: String,
    val referralName: String? = null,
    val medicalDescription: String? = null,
    val canAppointmentBeEdited: Boolean
) {
    fun toDomain() : AppointmentInfo {
        return AppointmentInfo(
            id = this.id,
            createdAt = LocalDate.parse(this.createdAt, DateTimeFormatter.ISO_DATE_TIME),
            expirationDate = LocalDate.parse(this.expirationDate, DateTimeFormatter.ISO_DATE_TIME),
            referralType = parseReferralType(this.referralType) ?: MedPackReferralType.UNKNOWN,
            referralName = this.referralName,
            medicalDescription = this.medicalDescription,
            canAppointmentBeEdited = this.canAppointmentBeEdited
        )
    }

    // Resolves the constant by its @SerialName first, then by its name, then by the camelCase-to-UPPER_SNAKE name.
    private fun parseReferralType(value: String): MedPackReferralType? {
        // Only enum constants whose annotations yield a serial name are kept, and the Kotlin
        // constant name of the first exact match is taken, or null if none matches.
        val constantName = MedPackReferralType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { field: Field -> findSerialNameValue(field.declaredAnnotations) to field.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            .firstOrNull { it.first == value }
            ?.second
        return try {
            // When no serial name matched, the !! throws and the catch moves on to matching by
            // constant name.
            enumValueOf<MedPackReferralType>(constantName!!)
        } catch (e: Exception) {
            try {
                enumValueOf<MedPackReferralType>(value)
            } catch (e1: Exception) {
                try {
                    enumValueOf<MedPackReferralType>(camelToUpperSnakeCase(value))
                } catch (e2: Exception) {
                    null
                }
            }
        }
    }
}
