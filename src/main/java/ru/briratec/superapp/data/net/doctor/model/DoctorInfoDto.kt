package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.appointment.model.AppointmentDoctorInfo
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.common.model.ImageDescription
import ru.briratec.superapp.domain.med.doctor.model.AvailableServices
import ru.briratec.superapp.domain.med.doctor.model.DegreeEnum
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.Experience
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Divisor that splits experience into whole twelves and a remainder; 27 gives Experience(2, 3),
 * and 0 gives Experience(0, 0).
 */
private const val YEAR_MONTHS = 12

/**
 * Raw scienceDegree value that is dropped before the enum lookup, so it maps to a null degree
 * rather than to DegreeEnum.ELSE.
 */
private const val NO_DEGREE_VALUE = "noDegree"

/**
 * Fields without a default (id, the four name fields, clinics, specialities) must be present in
 * the JSON or kotlinx decoding fails; every other field may be absent and then stays null.
 */
@Serializable
data class DoctorInfoDto(
    val id: Int,
    val name: String,
    val firstName: String,
    val secondName: String,
    val lastName: String,
    val about: String? = null,
    val availableServices: AvailableServicesDto? = null,
    val clinics: List<ClinicDto>,
    val experience: Int? = null,
    val educations: List<EducationDto>? = null,
    val gender: String? = null,
    val image: String? = null,
    val minCostOfAppointment: AppointmentCostDto? = null,
    val specialities: List<SpecialityDto>,
    val scienceDegree: String? = null,
    val workExperience: WorkExperienceDto? = null,
    val nearestScheduleItem: NearestScheduleItemDto? = null
) {
    /**
     * Builds the full profile; absent educations become an empty list, while the other absent
     * optional parts stay null in the result.
     */
    fun toDomain(): DoctorInfo {
        val availableServices = this.availableServices?.toDomain()
        val domainClinics = this.clinics.map { it.toDomain() }
        val domainEducations = this.educations?.map { it.toDomain() } ?: emptyList()
        val domainExperience = this.experience?.let {
            Experience(it / YEAR_MONTHS, it % YEAR_MONTHS)
        }
        val domainGender = this.gender?.let { gender ->
            // Enum constant name whose @SerialName matches the raw value
            val constantName = Gender::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
                .firstOrNull { it.first == gender }
                ?.second
            // Three lookups in turn: the constant whose @SerialName equals the raw value, then a
            // constant named exactly like the raw value, then one named by its
            // camelToUpperSnakeCase form. When no serial name matches, constantName is null and
            // the !! throws, which the catch treats as a miss; if all three fail, the gender is
            // null rather than an error.
            try {
                enumValueOf<Gender>(constantName!!)
            } catch (e: Exception) {
                try {
                    enumValueOf<Gender>(gender)
                } catch (e: Exception) {
                    try {
                        enumValueOf<Gender>(gender.camelToUpperSnakeCase())
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
        // The image string becomes a one-element list with the fixed "image/png", 1 and "xs"
        // values; a null image gives a null list, not an empty one.
        val domainImage = this.image?.let {
            listOf(ImageDescription("image/png", 1, "xs", it))
        }
        val minCost = this.minCostOfAppointment?.toDomain()
        val domainSpecialities = this.specialities.map { it.toDomain() }

        // A null or "noDegree" value yields null; any other value goes through the same three
        // lookups as gender, and a value that none of them resolves falls back to DegreeEnum.ELSE
        // instead of null.
        val scienceDegree = this.scienceDegree?.takeIf { it != NO_DEGREE_VALUE }?.let { degree ->
            // Enum constant name whose @SerialName matches the raw value
            val constantName = DegreeEnum::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
                .firstOrNull { it.first == degree }
                ?.second
            try {
                enumValueOf<DegreeEnum>(constantName!!)
            } catch (e: Exception) {
                try {
                    enumValueOf<DegreeEnum>(degree)
                } catch (e: Exception) {
                    try {
                        enumValueOf<DegreeEnum>(degree.camelToUpperSnakeCase())
                    } catch (e: Exception) {
                        null
                    }
                }
            } ?: DegreeEnum.ELSE
        }
        val workExperience = this.workExperience?.toDomain()
        val nearestScheduleItem = this.nearestScheduleItem?.toDomain()

        return DoctorInfo(
            id = this.id,
            name = this.name,
            about = this.about,
            availableService = availableServices,
            clinics = domainClinics,
            educations = domainEducations,
            experience = domainExperience,
            gender = domainGender,
            images = domainImage,
            minCostOfAppointment = minCost,
            specialities = domainSpecialities,
            scienceDegree = scienceDegree,
            workExperience = workExperience,
            nearestScheduleItem = nearestScheduleItem
        )
    }

    /**
     * Builds the appointment view: it keeps the first, second and last names, but leaves out
     * about, educations, the minimum cost, work experience and the nearest schedule item.
     */
    fun toAppointmentDoctorInfo(): AppointmentDoctorInfo {
        val availableServices = this.availableServices?.toDomain()
            ?: AvailableServices(false, false, false)

        val domainClinics = this.clinics.map { it.toDomain() }

        val domainExperience = this.experience?.let {
            Experience(it / YEAR_MONTHS, it % YEAR_MONTHS)
        }

        val domainGender = this.gender?.let { gender ->
            // Enum constant name whose @SerialName matches the raw value
            val constantName = Gender::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
                .firstOrNull { it.first == gender }
                ?.second
            try {
                enumValueOf<Gender>(constantName!!)
            } catch (e: Exception) {
                try {
                    enumValueOf<Gender>(gender)
                } catch (e: Exception) {
                    try {
                        enumValueOf<Gender>(gender.camelToUpperSnakeCase())
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

        val domainImage = this.image?.let {
            listOf(ImageDescription("image/png", 1, "xs", it))
        }

        val domainSpecialities = this.specialities.map { it.toDomain() }

        val scienceDegree = this.scienceDegree?.takeIf { it != NO_DEGREE_VALUE }?.let { degree ->
            // Enum constant name whose @SerialName matches the raw value
            val constantName = DegreeEnum::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
                .firstOrNull { it.first == degree }
                ?.second
            try {
                enumValueOf<DegreeEnum>(constantName!!)
            } catch (e: Exception) {
                try {
                    enumValueOf<DegreeEnum>(degree)
                } catch (e: Exception) {
                    try {
                        enumValueOf<DegreeEnum>(degree.camelToUpperSnakeCase())
                    } catch (e: Exception) {
                        null
                    }
                }
            } ?: DegreeEnum.ELSE
        }


        return AppointmentDoctorInfo(
            id = this.id,
            name = this.name,
            firstName = this.firstName,
            secondName = this.secondName,
            lastName = this.lastName,
            availableService = availableServices,
            images = domainImage,
            gender = domainGender,
            scienceDegree = scienceDegree,
            experience = domainExperience,
            specialities = domainSpecialities,
            clinics = domainClinics,
        )
    }
}
