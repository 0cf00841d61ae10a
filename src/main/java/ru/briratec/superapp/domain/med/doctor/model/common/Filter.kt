/*
 * Builds one serializable filter from optional doctor search criteria: minimum experience, clinic
 * ids and genders. Each criterion turns into one or more OneFilter conditions. The conditions are
 * joined in experience, clinic, gender order. The first condition fills the root Filter's own
 * field, type and value, and any others go into operands under the "and" operator. The result is
 * null when no criterion leaves a condition.
 */
package ru.briratec.superapp.domain.med.doctor.model.common

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.toApiParams
import ru.briratec.superapp.domain.common.Gender

@Serializable
data class Filter(
    val field: String,
    val type: String,
    val value: String,
    val operator: String?,
    val operands: List<OneFilter>?
) {
    companion object {
        fun toFilter(
            experience: Int?,
            filteredClinicIds: List<Int>?,
            filteredGenders: List<Gender>?
        ): Filter? {
            // Ids equal to -1 are dropped after the emptiness check, so a list holding only -1
            // becomes an empty list and adds no clinic condition.
            val fClinicIds = filteredClinicIds?.takeIf { it.isNotEmpty() }?.filter { it != -1 }
            val fGenders = filteredGenders?.takeIf { it.isNotEmpty() }

            val experiencePath = "experience"
            val clinicPath = "clinics.id"
            val genderPath = "gender"

            val experienceFilters = mutableListOf<OneFilter>()
            val clinicFilters = mutableListOf<OneFilter>()
            val genderFilters = mutableListOf<OneFilter>()

            // Only null is skipped, so an experience of 0 still adds a condition; experience 5
            // gives experience greaterThan "5".
            if (experience != null) {
                experienceFilters.add(OneFilter(experiencePath, "greaterThan", experience.toString()))
            }

            fClinicIds?.forEach {
                // Each clinic id adds its own condition, and all conditions end up joined by
                // "and".
                clinicFilters.add(OneFilter(clinicPath, value =  it.toString()))
            }

            fGenders?.map { it.toApiParams() }?.forEach {
                genderFilters.add(OneFilter(genderPath, value =  it))
            }

            // Example: experience 3, clinics [1, 2] and no genders give three conditions, with
            // experience as the root and the two clinic conditions as its operands.
            val filter = (experienceFilters + clinicFilters + genderFilters).takeIf { it.isNotEmpty() }

            if (filter == null) return null

            // The first condition becomes the root, the rest are joined to it with "and"
            return if (filter.size == 1) {
                Filter(
                    field = filter.first().field,
                    type = filter.first().type,
                    value = filter.first().value,
                    operator = null,
                    operands = null
                )
            } else {
                // The operands are a subList view over the combined list, from the second
                // condition to the end.
                Filter(
                    field = filter.first().field,
                    type = filter.first().type,
                    value = filter.first().value,
                    operator = "and",
                    operands = filter.subList(1, filter.size)
                )
            }
        }
    }
}
