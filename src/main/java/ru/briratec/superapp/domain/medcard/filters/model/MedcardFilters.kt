/*
 * Holds the choices offered when filtering the medical card, grouped into four independent lists.
 */
package ru.briratec.superapp.domain.medcard.filters.model

import ru.briratec.superapp.domain.med.doctor.model.DoctorShortSpeciality

data class MedcardFilters(
    val diagnosticTypes: List<MedcardDiagnosticType>,
    val laboratoryTypes: List<MedcardLaboratoryType>,
    val pspFilters: List<MedcardPspFilter>,
    val specialities: List<DoctorShortSpeciality>
)
