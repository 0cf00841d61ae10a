/*
 * Carries medcard filter lists received over the network and converts them into the domain
 * MedcardFilters; filterItems may be absent from the payload and then stays null.
 */
package ru.briratec.superapp.data.net.medcard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.doctor.model.php_medcard.DoctorShortSpecialityDto
import ru.briratec.superapp.domain.medcard.filters.model.MedcardFilters
import ru.briratec.superapp.domain.medcard.filters.model.MedcardPspFilter

@Serializable
data class MedcardFiltersDto(
    val diagnosticTypes: List<DiagnosticTypeDto>,
    val laboratoryTypes: List<LaboratoryTypeDto>,
    val specialities: List<DoctorShortSpecialityDto>,
    val filterItems: List<FilterItemDto>? = null,
) {
    /**
     * Only filter items whose type is exactly "psp" become MedcardPspFilter(value, name), and a
     * null filterItems gives an empty list; arguments are positional, so the psp filters go third,
     * ahead of specialities.
     */
    fun toDomain(): MedcardFilters = MedcardFilters(
        diagnosticTypes.map { it.toDomain() },
        laboratoryTypes.map { it.toDomain() },
        filterItems?.filter { it.type == "psp" }?.map { MedcardPspFilter(it.value, it.name) } ?: emptyList(),
        specialities.map { it.toDomain() },
    )
}
