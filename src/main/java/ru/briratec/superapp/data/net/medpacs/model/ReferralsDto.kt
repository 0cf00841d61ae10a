package ru.briratec.superapp.data.net.medpacs.model

import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ReferralsDto(
    val issuedReferrals: List<ReferralDto>
) {
    /**
     * Holds only a date pattern, not a formatter; each mapping builds a formatter from it for the
     * device's default locale.
     */
    private val FORMATTER = "dd MMMM yyyy"

    /**
     * createdAt must carry an offset, because ISO_OFFSET_DATE_TIME requires one, while
     * ISO_DATE_TIME accepts expirationDate with or without it. In both cases LocalDate.parse keeps
     * only the date fields.
     */
    fun toDomain(): List<MedPackReferral> {
        return issuedReferrals.map { dto ->
            MedPackReferral(
                id = dto.id,
                policyNumber = dto.policyNumber,
                createdAt = java.time.LocalDate.parse(dto.createdAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                expirationDate = java.time.LocalDate.parse(dto.expirationDate, DateTimeFormatter.ISO_DATE_TIME),
                givenByShort = tryPrepareGivenByShort(dto.doctor) ?: dto.roleName,
                givenBy = tryPrepareGivenBy(dto.doctor) ?: dto.roleName,
                role = dto.roleName,
                speciality = dto.referralName,
                photoUrl = dto.doctor?.imageUrl,
                expirationDateString = FORMATTER.let {
                    // Takes the date part as written and ignores any offset, unlike date,
                    // which goes through UtcDate.
                    java.time.LocalDate
                        .parse(dto.expirationDate, DateTimeFormatter.ISO_DATE_TIME)
                        .format(DateTimeFormatter.ofPattern(it, Locale.getDefault()))
                },
                date = UtcDate
                    .parseDate(dto.createdAt, UtcDate.DateParseFormat.origin_iso_date_time_zone)
                    .format(UtcDate.DateFormat.local_ddMMMMyyyy),
                time = UtcDate
                    .parseDate(dto.createdAt, UtcDate.DateParseFormat.origin_iso_date_time_zone)
                    .format(UtcDate.DateFormat.local_HHmm),
                referralType = dto.referralType.let { typeName ->
                    MedPackReferralType::class.java
                        .declaredFields
                        .filter { it.isEnumConstant }
                        .map { Pair<String?, String>(it.declaredAnnotations.findSerialNameValue(), it.name) } // Получаем SerialName из ENUM'а паттерн - имя_ENUM_константы
                        .filter { it.first != null }
                        .map { Pair(it.first!!, it.second) }.firstOrNull {
                            // Matches the raw type string against each constant's serial name,
                            // giving that constant's Kotlin name or null.
                            it.first == typeName
                        }?.second
                        .let {
                            // Try the serial name match, then the raw name, then its UPPER_SNAKE_CASE form
                            try {
                                // With no serial-name match, it is null, so the !! throws and is
                                // caught, moving on to the next attempt. If every attempt fails,
                                // the trailing !! throws for the whole mapping.
                                MedPackReferralType.valueOf(it!!)
                            } catch (e: Exception) {
                                try {
                                    MedPackReferralType.valueOf(typeName)
                                } catch (e: Exception) {
                                    try {
                                        MedPackReferralType.valueOf(typeName.camelToUpperSnakeCase())
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            }
                        }!!
                },
                description = dto.description,
                referralResourceUri = dto.referralResourceUri,
                medicalDescription = dto.medicalDescription,
                canAppointmentBeEdited = dto.canAppointmentBeEdited,
                hiddenByPatient = dto.hiddenByPatient
            )
        }
    }

    /**
     * Returns null for a missing doctor or blank last name, so the caller uses roleName instead.
     * For example, "Smith", "John", "Adam" gives "Smith John A", and a blank first name gives just
     * "Smith".
     */
    private fun tryPrepareGivenBy(doctor: ReferralDoctorDto?): String? {
        if (doctor == null) return null
        if (doctor.lastName.isBlank()) return null
        val builder = StringBuilder(doctor.lastName)
        if (doctor.firstName.isBlank()) return builder.toString()
        builder.append(' ').append(doctor.firstName)
        if (!doctor.middleName.isNullOrBlank()) {
            builder.append(' ').append(doctor.middleName.first().toString())
        }
        return builder.toString()
    }

    /**
     * Same fallbacks as tryPrepareGivenBy, but initials only, each followed by a dot. For example,
     * "Smith", "John", "Adam" gives "Smith J. A.", and with no middle name it gives "Smith J.".
     */
    private fun tryPrepareGivenByShort(doctor: ReferralDoctorDto?): String? {
        if (doctor == null) return null
        if (doctor.lastName.isBlank()) return null
        val builder = StringBuilder(doctor.lastName)
        if (doctor.firstName.isBlank()) return builder.toString()
        builder.append(' ').append(doctor.firstName.first()).append('.')
        if (!doctor.middleName.isNullOrBlank()) {
            builder.append(' ').append(doctor.middleName.first().toString()).append('.')
        }
        return builder.toString()
    }
}
