package ru.briratec.superapp.data.net.php_medcard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.doctor.model.php_medcard.AvailableServicesDto
import ru.briratec.superapp.data.net.doctor.model.php_medcard.DoctorShortSpecialityDto
import ru.briratec.superapp.data.net.doctor.model.php_medcard.ShortClinicInfoDto
import ru.briratec.superapp.domain.appointment.model.AppointmentDoctorInfo
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.common.model.ImageDescription
import ru.briratec.superapp.domain.med.doctor.model.AvailableServices
import ru.briratec.superapp.domain.med.doctor.model.DegreeEnum
import ru.briratec.superapp.domain.med.doctor.model.Experience
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class AppointmentDoctorInfoDto(
    val id: Int,
    val name: String,
    val firstName: String,
    val secondName: String? = null,
    val lastName: String,
    val availableService: AvailableServicesDto? = null,
    val image: String? = null,
    val gender: String? = null,
    val scienceDegree: String? = null,
    val experience: Int? = null,
    val specialities: List<DoctorShortSpecialityDto>,
    val clinics: List<ShortClinicInfoDto>? = null,
) {
    /**
     * A null secondName becomes an empty string, and a missing availableService becomes
     * AvailableServices.default(). An image string is wrapped as a single ImageDescription with a
     * fixed MIME type, index and size label. A null clinics list stays null.
     */
    fun toDomain(): AppointmentDoctorInfo = AppointmentDoctorInfo(
        id,
        name,
        firstName,
        secondName.orEmpty(),
        lastName,
        availableService?.let { it.toDomain() } ?: AvailableServices.default(),
        image?.let { listOf(
            ImageDescription(
                "image/png",
                1,
                "xs",
                it,
            )
        ) },
        gender?.let { enumValueOrNull<Gender>(it) },
        scienceDegree?.let {
            // An unrecognised degree string maps to ELSE, but a null scienceDegree stays null.
            enumValueOrNull<DegreeEnum>(it) ?: DegreeEnum.ELSE
        },
        experience?.let {
            // Experience arrives as total months: 30 gives Experience(2, 6).
            Experience(it / YEAR_MONTHS, it % YEAR_MONTHS)
        },
        specialities.map { it.toDomain() },
        clinics?.map { it.toDomain() },
    )

    companion object {
        private const val YEAR_MONTHS = 12

        // Resolves an enum constant by its serial name, then by its name, then by its upper snake case name.
        private inline fun <reified T : Enum<T>> enumValueOrNull(value: String): T? {
            // Only enum constants that carry a serial name are kept, and the first one whose
            // serial name equals the input wins.
            val constantName = T::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                .firstOrNull { it.first == value }
                ?.second
            return try {
                // When no serial name matched, constantName is null, so this throws and control
                // falls to the plain-name lookup.
                enumValueOf<T>(constantName!!)
            } catch (e: Exception) {
                try {
                    enumValueOf<T>(value)
                } catch (e: Exception) {
                    try {
                        enumValueOf<T>(value.camelToUpperSnakeCase())
                    } catch (e: Exception) {
                        // Every lookup failed, so the caller receives null rather than an
                        // exception.
                        null
                    }
                }
            }
        }
    }
}
