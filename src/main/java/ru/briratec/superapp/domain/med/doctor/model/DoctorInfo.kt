/*
 * Carries one doctor's profile and derives two display values from it: a photo URL and a
 * position-with-degree string.
 */
package ru.briratec.superapp.domain.med.doctor.model

import ru.briratec.superapp.domain.common.DoctorPositionDegreeFormatter
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.common.model.Cost
import ru.briratec.superapp.domain.common.model.ImageDescription

/**
 * Only gender and nearestScheduleItem have defaults, so callers must pass every other field.
 */
data class DoctorInfo(
    val id: Int,
    val name: String,
    val about: String?,
    val availableService: AvailableServices?,
    val clinics: List<ShortClinicInfo>,
    val educations: List<Education>,
    val experience: Experience?,
    val gender: Gender? = null,
    val images: List<ImageDescription>?,
    val minCostOfAppointment: Cost?,
    val specialities: List<DoctorShortSpeciality>,
    val scienceDegree: DegreeEnum?,
    val workExperience: WorkExperience?,
    val nearestScheduleItem: NearestScheduleItem? = null,
) {
    /**
     * Null when images is null or empty; otherwise the first image's URL.
     */
    val photo
        get() = images?.firstOrNull()?.url

    /**
     * A getter outside the constructor, so it is recomputed on each read and left out of equals,
     * hashCode and copy.
     */
    val fullPositionWithDegree
        get() = DoctorPositionDegreeFormatter.getAsString(specialities, scienceDegree)
}
